/*
 * Turns a byte array into a SignalMessage. The data is split into 255-byte chunks, and each chunk
 * is padded into a fixed-size block, run through twelve table rounds and, if a key is given, XORed
 * with a key-derived stream. A hash of the whole input is then attached. Hashing uses a static
 * MessageDigest under HASH_LOCK and reads it only after the SEED_READY latch opens; startSeeding
 * launches the background task that precedes this.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class CryptoUtils {
    public static final Object HASH_LOCK = new Object();
    public static final Object SEED_LOCK = new Object();
    public static final CountDownLatch SEED_READY = new CountDownLatch(1);
    public static MessageDigest digest;
    /**
     * Set once under SEED_LOCK, so later calls start no second thread.
     */
    public static boolean seeded;

    public static void startSeeding() {
        synchronized (SEED_LOCK) {
            if (!seeded) {
                seeded = true;
                new Thread(new BackgroundTask((byte) 7)).start();
            }
        }
    }

    public static SignalMessageBuilder encryptToMessage(String key, byte[] data) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        int length = data.length;
        Vector vector;
        // split the input into chunks of at most 255 bytes
        chunking:
        {
            // Empty input skips chunking and ends in a null return. Adding 254 before dividing by
            // 255 rounds up: 600 bytes give 854/255 = 3 chunks, covering 0-255, 255-510 and
            // 510-600.
            if (length > 0) {
                length += 254;
                vector = new Vector<>();
                int i = 0;
                while (true) {
                    if (i >= length / 255) {
                        break chunking;
                    }
                    int start = i * 255;
                    try {
                        int end = data.length;
                        if (end - start > 255) {
                            end = start + 255;
                        }
                        vector.add(Arrays.copyOfRange(data, start, end));
                        i++;
                    } catch (IndexOutOfBoundsException ignored) {
                        // This plain break leaves only the while loop, so the vector is then set
                        // to null and the method returns null.
                        break;
                    }
                }
            }
            vector = null;
        }
        if (vector == null || vector.isEmpty()) {
            return null;
        }
        SignalMessageBuilder construct = SignalMessage.newBuilder();
        for (int i2 = 0; i2 < vector.size(); i2++) {
            // Each chunk is encoded without a hash, which gives a 256-byte block that is copied in
            // full.
            LiteralByteBlock chunk = ByteBlock.copyFrom(encodeBlock(key, false, (byte[]) vector.get(i2)), 0, 256);
            construct.copyOnWrite();
            ((SignalMessage) construct.instance).addChunk(chunk);
        }
        // The hash covers the original unsplit data, not the encoded blocks.
        byte[] computeHash = computeHash(data);
        LiteralByteBlock hash = ByteBlock.copyFrom(computeHash, 0, computeHash.length);
        construct.copyOnWrite();
        ((SignalMessage) construct.instance).setHash(hash);
        return construct;
    }

    public static byte[] computeHash(byte[] data) throws NoSuchAlgorithmException {
        byte[] hash;
        synchronized (HASH_LOCK) {
            startSeeding();
            MessageDigest messageDigest = null;
            try {
                // Waits at most two seconds for the seeding task. A timeout or an interruption
                // leaves messageDigest null, which raises NoSuchAlgorithmException.
                if (SEED_READY.await(2L, TimeUnit.SECONDS)) {
                    messageDigest = digest;
                }
            } catch (InterruptedException ignored) {
            }
            if (messageDigest == null) {
                throw new NoSuchAlgorithmException("Cannot compute hash");
            }
            // reset clears leftover state, because the digest instance is shared across calls.
            messageDigest.reset();
            messageDigest.update(data);
            hash = digest.digest();
        }
        return hash;
    }

    public static byte[] encodeBlock(String key, boolean withHash, byte[] data) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        int limit;
        // With a hash, the block is 240 bytes so that it still fits in 256 once the hash is put in
        // front; this needs a hash of at most 16 bytes.
        if (true != withHash) {
            limit = 255;
        } else {
            limit = 239;
        }
        // Payloads that do not fit are replaced by a serialized OversizeMessage that carries the
        // size 4096 instead of the data.
        if (data.length > limit) {
            OversizeMessageBuilder oversize = OversizeMessage.newBuilder();
            oversize.setSize(4096L);
            data = ((OversizeMessage) oversize.build()).toByteArray();
        }
        byte[] block;
        // length byte, payload, then random padding up to limit + 1 bytes
        if (data.length < limit) {
            SecureRandom secureRandom = new SecureRandom();
            byte[] padding = new byte[limit - data.length];
            secureRandom.nextBytes(padding);
            // For example, 100 bytes without a hash give 1 length byte, 100 data bytes and 155
            // random bytes, 256 in all. The length byte lets the payload be told apart from the
            // padding.
            block = ByteBuffer.allocate(limit + 1).put((byte) data.length).put(data).put(padding).array();
        } else {
            block = ByteBuffer.allocate(limit + 1).put((byte) data.length).put(data).array();
        }
        if (true == withHash) {
            byte[] computeHash = computeHash(block);
            block = ByteBuffer.allocate(256).put(computeHash).put(block).array();
        }
        byte[] output = new byte[256];
        BlockScrambler[] scramblers = (BlockScrambler[]) new ScramblerTable((byte) 0).scramblers;
        // Runs twelve rounds in order; each is given the block and the one shared 256-byte output
        // array.
        for (int round = 0; round < 12; round++) {
            scramblers[round].apply(block, output);
        }
        if (key != null && key.length() > 0) {
            // Only the first 32 characters of the key are used, before UTF-8 encoding.
            if (key.length() > 32) {
                key = key.substring(0, 32);
            }
            // XOR the output with an RC4 keystream keyed by the key
            KeyStreamState keyStream = new KeyStreamState(key.getBytes("UTF-8"));
            int i = 0;
            int i2 = 0;
            for (int i3 = 0; i3 < 256; i3++) {
                byte[] state = (byte[]) keyStream.state;
                i = (i + 1) & 255;
                byte b = state[i];
                // Byte values are signed, so masking with 255 keeps every index within 0 to 255.
                i2 = (i2 + b) & 255;
                state[i] = state[i2];
                state[i2] = b;
                output[i3] ^= state[(state[i] + b) & 255];
            }
        }
        return output;
    }
}
