/*
 * Wraps a java.util.regex Pattern that is compiled once in the constructor, so a bad expression
 * throws PatternSyntaxException there. findAll runs the pattern over one input and collects every
 * match at once into a MatchSequence.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A compiled regular expression (kotlin.text.Regex). */
public final class RegexPattern {
    private final Pattern pattern;

    public RegexPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    /** Every match in input, in order (Regex.findAll). */
    public static MatchSequence findAll(RegexPattern regex, CharSequence input) {
        List<java.util.regex.MatchResult> matches = new ArrayList<>();
        Matcher matcher = regex.pattern.matcher(input);
        while (matcher.find()) {
            // toMatchResult takes a snapshot of the current match, which is needed because the
            // next find moves the same matcher on. find steps past a zero-length match, so the
            // loop still ends.
            matches.add(matcher.toMatchResult());
        }
        return new MatchSequence(matches);
    }
}
