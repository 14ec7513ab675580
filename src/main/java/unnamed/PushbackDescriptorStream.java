/*
 * Input stream over a file-descriptor stream that allows one byte to be pushed back and tells the
 * callback in holder when it is closed.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

public final class PushbackDescriptorStream extends PushbackInputStream {
    public final TaggedHolder holder;

    public PushbackDescriptorStream(TaggedHolder taggedHolder, ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream) {
        super(autoCloseInputStream, 1);
        this.holder = taggedHolder;
    }

    @Override
    public final synchronized void close() throws IOException {
        ((CloseCallback) this.holder.value).onClosed();
        // onClosed runs first, so if it throws, the underlying stream is not closed.
        super.close();
    }
}
