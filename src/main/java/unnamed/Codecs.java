/*
 * Holds one shared Codec, created once when the class loads.
 */
package unnamed;

public abstract class Codecs {
   public static final Codec DEFAULT_CODEC;

   static {
      CodecFactory factory = new CodecFactory(27);
      DEFAULT_CODEC = new Codec(factory);
   }
}
