/*
 * Adapts a list of matches to a Kotlin Sequence that can be iterated more than once, each iterator
 * walking the same list from the start; later changes to that list show up in later iterations.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

/** The matches of RegexPattern.findAll, as a sequence of java.util.regex.MatchResult. */
public final class MatchSequence implements Sequence<Object> {
    private final List<? extends Object> matches;

    public MatchSequence(List<? extends Object> matches) {
        this.matches = matches;
    }

    @Override
    public Iterator<Object> iterator() {
        return ((List<Object>) matches).iterator();
    }
}
