/*
 * Captures the arguments of one surface render so it can be run again later. invoke casts its
 * first argument to the composition scope and calls SurfaceLayout.render with the stored values
 * and recomputed change flags, then returns the void marker.
 */
package unnamed;

public final class SurfaceRenderCall implements TwoArgFunction {
    public final byte $$changed;
    public final Param $buttonText;
    public final Param $colors;
    public final Param $content;
    public final Param $elevation;
    public final LocalScope $interactionSource;
    public final Param $modifier;

    public SurfaceRenderCall(int changed, Param modifier, Param buttonText, Param colors, Param elevation, LocalScope interactionSource, Param content, int defaults) {
        // Only the low 8 bits of changed are kept; for example, 0x1FF is stored as the byte -1.
        this.$$changed = (byte)changed;
        this.$modifier = modifier;
        this.$buttonText = buttonText;
        this.$colors = colors;
        this.$elevation = elevation;
        this.$interactionSource = interactionSource;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        ComposeScope composer = (ComposeScope)scope;
        // Masking with 0xFF undoes sign extension, so a stored -1 becomes 255, and OR-ing in 1
        // leaves 255 before updateChanged.
        int flags = MessagesKt.updateChanged((this.$$changed & 0xFF) | 1);
        // The stored byte goes in the first argument slot, while the flags come from
        // updateChanged applied to the captured changed value with bit 1 set.
        SurfaceLayout.render(this.$$changed, this.$modifier, this.$buttonText, this.$colors, this.$elevation, this.$interactionSource, this.$content, composer, flags);
        return VoidResult.INSTANCE;
    }
}
