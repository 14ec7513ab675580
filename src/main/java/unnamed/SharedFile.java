/*
 * Shares one RandomAccessFile among readers opened at given positions. The lock guards the reader
 * count and the closed flag, while the object's monitor serializes direct file operations. While
 * readers remain open, close only marks the file closed; otherwise it closes the file at once.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class SharedFile implements Closeable {
    public final RandomAccessFile file;
    public final ReentrantLock lock;
    public int readers;
    public boolean closed;

    public SharedFile(RandomAccessFile file) {
        this.file = file;
        this.lock = new ReentrantLock();
    }

    /**
     * The reader is counted under the lock, so a concurrent close cannot close the file before
     * this reader is registered. After close, opening a reader fails with IllegalStateException.
     */
    public final SharedFileReader openReader(long position) {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            ++this.readers;
        } finally {
            lock.unlock();
        }

        return new SharedFileReader(this, position);
    }

    @Override
    public final void close() {
        try {
            ReentrantLock lock = this.lock;
            lock.lock();

            try {
                if (this.closed) {
                    return;
                }

                this.closed = true;
                // While readers are open, the file stays open and only the closed flag is set
                // here.
                if (this.readers != 0) {
                    return;
                }
            } finally {
                lock.unlock();
            }

            synchronized (this) {
                this.file.close();
            }
        } catch (Throwable thrown) {
            // Exceptions from closing, including IOException, are rethrown unchanged even though
            // close declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final long size() throws IOException {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            // The closed check runs under the lock, but the length is read afterwards under the
            // monitor.
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.file.length();
        }
        return length;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
