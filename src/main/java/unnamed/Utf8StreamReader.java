/*
 * Decodes byte chunks with a CharsetDecoder from a shared supplier and appends the text to buffer.
 * decode reports success, and a decoding error returns false and leaves buffer unchanged. result
 * wraps everything appended so far in a new DecodedText.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;

public final class Utf8StreamReader implements StreamDecoder {
   public static final LocalSupplier decoderSupplier = new LocalSupplier((byte) 2);
   /**
    * Not initialised in this class; it must be assigned before decode or result is called.
    */
   public StringBuilder buffer;

   @Override
   public boolean decode(byte[] bytes) {
      String res = null;
      try {
		ByteBuffer src = ByteBuffer.wrap(bytes);
		// Each chunk is decoded on its own as complete input, so its bytes must form whole
		// characters.
		res = ((CharsetDecoder) decoderSupplier.get()).decode(src).toString();
      } catch (CharacterCodingException e) {
      }

      if (res != null) {
         buffer.append(res);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public DecodedText result() {
      String text = this.buffer.toString();
      DecodedText decoded = new DecodedText();
      decoded.text = text;
      return decoded;
   }
}
