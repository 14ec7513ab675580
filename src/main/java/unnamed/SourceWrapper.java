/*
 * SourceContract implementation that only holds a ClipViewHolder as its source.
 */
package unnamed;

public final class SourceWrapper implements SourceContract {
    public final ClipViewHolder source;

    public SourceWrapper(ClipViewHolder clipViewHolder) {
        this.source = clipViewHolder;
    }
}
