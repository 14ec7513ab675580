/*
 * Captures every argument of one ButtonContent.draw call, including both change-flag words, so the
 * call can be replayed. invoke casts its first argument to the composer, adjusts the flags through
 * ChangedFlags.update, and redraws with the stored values. It ignores its second argument and
 * returns the Unit instance.
 */
package unnamed;

public final class ComposeLambdaWrapper2 implements ComposeFunction2 {
   public final ValueWithSource layoutState;
   public final Callback3 leadingStyle;
   public final ModifierRef contentPadding;
   public final IconSource iconSource;
   public final ButtonStyle buttonStyle;
   public final Callback3 trailingStyle;
   public final Stream textStyle;
   public final ShapeProvider shapeProvider;
   public final boolean enabled;
   public final int elevation;
   public final byte alphaBits;
   public final ColorScheme colorScheme;
   public final Typography typography;
   public final boolean visible;
   public final ShadowSpec shadow;
   /**
    * Change flags from the original call, with one bit group per argument; they are replayed on
    * each invoke.
    */
   public final int changedFlags;
   public final int changedFlags1;

   public ComposeLambdaWrapper2(ValueWithSource layoutState, Callback3 leadingStyle, ModifierRef contentPadding, IconSource iconSource, ButtonStyle buttonStyle, Callback3 trailingStyle, Stream textStyle, ShapeProvider shapeProvider, boolean enabled, int elevation, int alphaBits, ColorScheme colorScheme, Typography typography, boolean visible, ShadowSpec shadow, int changedFlags, int changedFlags1) {
      this.layoutState = layoutState;
      this.leadingStyle = leadingStyle;
      this.contentPadding = contentPadding;
      this.iconSource = iconSource;
      this.buttonStyle = buttonStyle;
      this.trailingStyle = trailingStyle;
      this.textStyle = textStyle;
      this.shapeProvider = shapeProvider;
      this.enabled = enabled;
      this.elevation = elevation;
      // The int is narrowed to a byte, so values outside -128 to 127 wrap; for example, 200 is
      // stored as -56.
      this.alphaBits = (byte)alphaBits;
      this.colorScheme = colorScheme;
      this.typography = typography;
      this.visible = visible;
      this.shadow = shadow;
      this.changedFlags = changedFlags;
      this.changedFlags1 = changedFlags1;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      ComposeScope $composer = (ComposeScope)composer;
      // Bit 0 is forced on in the first flags word only; the second word is passed to the update
      // as stored.
      int changed = ChangedFlags.update(this.changedFlags | 1);
      int changed1 = ChangedFlags.update(this.changedFlags1);
      ButtonContent.draw(this.layoutState, this.leadingStyle, this.contentPadding, this.iconSource, this.buttonStyle, this.trailingStyle, this.textStyle, this.shapeProvider, this.enabled, this.elevation, this.alphaBits, this.colorScheme, this.typography, this.visible, this.shadow, $composer, changed, changed1);
      return UnitValue.INSTANCE;
   }
}
