/*
 * One method takes the packed bits and a callback to report through.
 */
package unnamed;

/** What ActionDispatcher case 10 finds under ClipKeys.LOOKUP: it processes the packed position. */
public interface ClipMatch {
    void process(long bits, ClipCallback callback);
}
