/*
 * An output stream that discards everything written to it and only adds up in byteCount how many
 * bytes it was given. The mode byte selects one of four switch branches, but every branch counts
 * the same way, so the mode does not change the result.
 */
package unnamed;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public final byte mode;
    public long byteCount;

    public CountingOutputStream(byte b) {
        this.mode = b;
    }

    @Override
    public final void write(int i) {
        switch (this.mode) {
            case 0:
                // A single-byte write always counts one byte, whatever value is passed.
                this.byteCount += 1;
                return;
            case 1:
                this.byteCount++;
                return;
            case 2:
                this.byteCount++;
                return;
            default:
                this.byteCount++;
                return;
        }
    }

    @Override
    public final void write(byte[] bArr) {
        switch (this.mode) {
            case 0:
                // A null array fails with NullPointerException when its length is read, before
                // anything is counted.
                this.byteCount += bArr.length;
                return;
            case 1:
                this.byteCount += bArr.length;
                return;
            case 2:
                this.byteCount += bArr.length;
                return;
            default:
                this.byteCount += bArr.length;
                return;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        switch (this.mode) {
            case 0:
                // Rejects ranges that fall outside the array; for example, offset 3 with length 5
                // on a 6-byte array ends at 8 and throws. The i + i2 < 0 test catches int overflow
                // when both values are large. Nothing is counted when it throws.
                if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.byteCount += i2;
                return;
            case 1:
                if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.byteCount += i2;
                return;
            case 2:
                if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.byteCount += i2;
                return;
            default:
                if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.byteCount += i2;
                return;
        }
    }
}
