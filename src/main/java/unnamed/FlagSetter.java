/*
 * Runnable that sets the shared AtomicBoolean to true when run. Both branches of the kind switch
 * do the same thing, so kind does not change the effect.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetter implements Runnable {
    public final int kind;
    public final AtomicBoolean flag;

    public FlagSetter(AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        // Setting is idempotent, so running more than once still leaves the flag true.
        switch (this.kind) {
            case 0:
                this.flag.set(true);
                break;
            default:
                this.flag.set(true);
                break;
        }
    }
}
