/*
 * Guards a task owned by the thread that constructs it, keeping its state in an int field swapped
 * through Unsafe at an offset resolved once at class load. cancel interrupts the owner only if it
 * wins the swap out of 0. dispose either wins that swap and disposes the attached handle, or waits
 * out a running cancel and then clears the calling thread's interrupt flag.
 */
package unnamed;

import sun.misc.Unsafe;

// State 0 is pending; cancel moves it through 2 to 3, dispose moves it to 1.
public final class CancellableTask extends AbstractCancellable {

    static {
        try {
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(
                    CancellableTask.class.getDeclaredField("_state$volatile"));
        } catch (java.lang.Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Always throws, so the default branches that call it never fall through.
     */
    public static void illegalState(int state) {
        throw new IllegalStateException((new StringBuilder()).append("Illegal state ").append(state).toString().toString());
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void cancel(java.lang.Throwable cause) {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = STATE_OFFSET;
            int state = unsafe.getIntVolatile(this, offset);
            if (state != 0) {
                switch (state) {
                    case 1:
                    case 2:
                    case 3:
                        return;
                    default:
                        illegalState(state);
                }

            } else if (unsafe.compareAndSwapInt(this, STATE_OFFSET, state, 2)) {
                // The interrupt is sent while the state is 2, so a concurrent dispose spins
                // instead of returning before the interrupt has landed.
                this.owner.interrupt();
                unsafe.putIntVolatile(this, offset, 3);
                return;
            }
        }
    }

    public final void dispose() {
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long offset = STATE_OFFSET;
            int state = unsafe.getIntVolatile(this, offset);
            if (state != 0) {
                switch (state) {
                    case 2:
                        // Cancel is between its swap and its store of 3, so re-read until the
                        // interrupt has been sent.
                        continue;
                    case 3:
                        // Clears the calling thread's interrupt flag, so when the caller is the
                        // owner the cancel's interrupt does not outlive dispose.
                        java.lang.Thread.interrupted();
                        return;
                    default:
                        // State 1 lands here, so a second dispose throws IllegalStateException.
                        illegalState(state);
                }
            }

            if (unsafe.compareAndSwapInt(this, offset, state, 1)) {
                DisposableHandle handle = this.disposable;
                if (handle != null) {
                    handle.dispose();
                }

                return;
            }
        }
    }

    public final java.lang.Thread owner = Thread.currentThread();
    private volatile int _state$volatile;
    public DisposableHandle disposable;

    public static final long STATE_OFFSET;

    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }

}
