/*
 * Mutable typeface-loading state on a NodeBase, with fields set directly by callers.
 */
package unnamed;

public final class TypefaceConfig extends NodeBase {
    public long lastUpdateTime;
    public boolean loaded;
    public Source typefaceState;
}
