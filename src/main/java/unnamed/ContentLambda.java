/*
 * Captures fifteen values at construction and, when invoked with a composer, forwards them with
 * that composer to ComposeContent.show, returning UnitResult.INSTANCE. The second invoke argument
 * is ignored, and only the two flag ints are changed on the way through.
 */
package unnamed;

public final class ContentLambda implements Lambda2 {
   public final ComposeFunction0 navController;
   public final Lambda2 contentScope;
   public final ModifierRef theme;
   public final Callback onClick;
   public final Lambda2 modifier;
   public final Callback onDismiss;
   public final Lambda2 content;
   public final LayoutOptions layoutOptions;
   /**
    * The four long fields reach show in declaration order, and because they share a type a swapped
    * order still compiles, so keep the constructor, the fields and the call aligned.
    */
   public final long timeoutMillis;
   public final long delayMillis;
   public final long animationMillis;
   public final long durationMillis;
   public final ThemeColors colors;
   public final int flags;
   public final int flags2;

   public ContentLambda(ComposeFunction0 navController, Lambda2 contentScope, ModifierRef theme, Callback onClick, Lambda2 modifier, Callback onDismiss, Lambda2 content, LayoutOptions layoutOptions, long timeoutMillis, long delayMillis, long animationMillis, long durationMillis, ThemeColors colors, int flags, int flags2) {
      this.navController = navController;
      this.contentScope = contentScope;
      this.theme = theme;
      this.onClick = onClick;
      this.modifier = modifier;
      this.onDismiss = onDismiss;
      this.content = content;
      this.layoutOptions = layoutOptions;
      this.timeoutMillis = timeoutMillis;
      this.delayMillis = delayMillis;
      this.animationMillis = animationMillis;
      this.durationMillis = durationMillis;
      this.colors = colors;
      this.flags = flags;
      this.flags2 = flags2;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // A composer that is not a Context2 throws ClassCastException here.
      Context2 context = (Context2)composer;
      // Bit 0 of flags is forced on before masking, so flags 4 becomes 5, while flags2 is masked
      // as given.
      int flagsMask = MessagesKt.mask(this.flags | 1);
      int flags2Mask = MessagesKt.mask(this.flags2);
      ComposeContent.show(this.navController, this.contentScope, this.theme, this.onClick, this.modifier, this.onDismiss, this.content, this.layoutOptions, this.timeoutMillis, this.delayMillis, this.animationMillis, this.durationMillis, this.colors, context, flagsMask, flags2Mask);
      return UnitResult.INSTANCE;
   }
}
