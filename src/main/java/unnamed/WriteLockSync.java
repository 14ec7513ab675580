/*
 * Write lock on a LockState's state field, held under its monitor: 0 means free and -1 means held
 * by a writer. tryLockWrite never waits, and unlockWrite always resets state to 0.
 */
package unnamed;

public final class WriteLockSync extends LockHelper {
    @Override
    public final boolean tryLockWrite(LockState lock) {
        synchronized (lock) {
            if (lock.state != 0) {
                return false;
            } else {
                lock.state = -1;
                return true;
            }
        }
    }

    @Override
    public final void unlockWrite(LockState lock) {
        synchronized (lock) {
            lock.state = 0;
        }
    }
}
