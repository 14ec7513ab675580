/*
 * Growable buffer of shorts whose used length is size; readObject wraps a copy cut to size, and
 * setInt grows capacity without changing size.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends Accessor {
    public int size;
    public short[] buffer;

    @Override
    public final Object readObject() {
        short[] array = Arrays.copyOf(this.buffer, this.size);

        return new ShortArrayWrapper(array);
    }

    @Override
    public final void setInt(int capacity) {
        short[] buffer = this.buffer;
        // Grows to the larger of double the length and the request: length 8 gives 16 for a
        // request of 10, and 40 for 40.
        if (buffer.length < capacity) {
            int newSize = buffer.length * 2;
            this.buffer = Arrays.copyOf(buffer, capacity < newSize ? newSize : capacity);
        }
    }

    @Override
    public final int readInt() {
        return this.size;
    }
}
