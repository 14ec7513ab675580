/*
 * BaseWrapper subclass that adds nothing; its constructor only forwards the source.
 */
package unnamed;

public final class RetainedWrapper extends BaseWrapper {
   public RetainedWrapper(WrapperSource source) {
      super(source);
   }
}
