/*
 * Stores the arguments of one of two deferred drawing calls and replays that call when invoked
 * with a composer; kind picks which call. The two constructors fill the same ten fields in
 * different slot orders, and invoke's casts depend on that exact layout. On invoke, the first
 * argument is cast to ComposerHandle. The stored changed value gets its lowest bit set and passes
 * through ChangedFlags.update. The call then goes to Flags.drawColumn for kind 0 or to
 * Resolver.drawImage otherwise. The second invoke argument is not used, and the result is always
 * UnitValue.INSTANCE.
 */
package unnamed;

public final class ComposableWrapper implements BinaryOperation {
   /**
    * Set only by the constructors, to 0 for the first and 1 for the second; invoke treats every
    * nonzero value like 1.
    */
   public final int kind;
   public final Object arg0;
   public final UiModifier arg1;
   public final Object arg2;
   public final Object arg3;
   public final float arg4;
   public final Object arg5;
   public final Object arg6;
   public final int changed;
   public final int defaults;

    public ComposableWrapper(ComposableLambda composable, UiModifier horizontalAlignment, ComposableLambda columnContent, SelectionStore contentPadding, float verticalArrangement, LayoutSpec modifier, StyleSpec options, int flags, int tag) {
        this.kind = 0;
        this.arg0 = composable;
        this.arg1 = horizontalAlignment;
        this.arg2 = columnContent;
        this.arg3 = contentPadding;
        this.arg4 = verticalArrangement;
        this.arg5 = modifier;
        this.arg6 = options;
        this.changed = flags;
        this.defaults = tag;
    }

    /**
     * Slots differ from parameter order: contentDescription goes to arg2 and modifier to arg1.
     * That keeps arg1 as the UiModifier passed third in both branches, and arg4 as the float in
     * both.
     */
    public ComposableWrapper(ImagePainter composable, String contentDescription, UiModifier modifier, ContentAlignment horizontalAlignment, ScaleMode contentScale, float alpha, TintFilter colorFilter, int changed, int defaults) {
        this.kind = 1;
        this.arg0 = composable;
        this.arg2 = contentDescription;
        this.arg1 = modifier;
        this.arg3 = horizontalAlignment;
        this.arg5 = contentScale;
        this.arg4 = alpha;
        this.arg6 = colorFilter;
        this.changed = changed;
        this.defaults = defaults;
    }


    @Override
  public final Object invoke(Object applier, Object slots) {
      switch(kind) {
          case 0: {
              ComposerHandle composer = (ComposerHandle) applier;
              // OR with 1 sets the lowest bit and keeps the rest, e.g. 6 becomes 7 and 7 stays 7,
              // before ChangedFlags.update sees it.
              int tag = changed | 1;
          
              int arg15 = defaults;
          
              ComposableLambda column = (ComposableLambda) arg0;
              ComposableLambda arg12 = (ComposableLambda) arg2;
              SelectionStore contentPadding = (SelectionStore) arg3;
              LayoutSpec modifier = (LayoutSpec) arg5;
              StyleSpec clipboardRef = (StyleSpec) arg6;
              int i = ChangedFlags.update(tag);
              Flags.drawColumn(column, arg1, arg12, contentPadding, arg4, modifier, clipboardRef, composer, i, arg15);
          
              UnitValue u = UnitValue.INSTANCE;
              return u;
          }
          default: {
              ComposerHandle composer = (ComposerHandle) applier;
              int i = changed | 1;
              
              int arg25 = defaults;
          
              ImagePainter button = (ImagePainter) arg0;
              String arg13 = (String) arg2;
              String label = arg13;
              ContentAlignment icon = (ContentAlignment) arg3;
              ScaleMode bounds = (ScaleMode) arg5;
              TintFilter gameArena = (TintFilter) arg6;
              int j = ChangedFlags.update(i);
              Resolver.drawImage(button, label, arg1, icon, bounds, arg4, gameArena, composer, j, arg25);
              UnitValue u = UnitValue.INSTANCE;
              return u;
          }
      }
  }
}
