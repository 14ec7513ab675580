/*
 * ResultBase that carries only the Source it was built from.
 */
package unnamed;

public final class SourceResult extends ResultBase {
    public final Source source;

    public SourceResult(Source source) {
        this.source = source;
    }
}
