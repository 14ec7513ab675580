/*
 * Runnable that calls zzg() on one of two members of the holder's f field, cast to mjb, picked by
 * the kind byte.
 */
package unnamed;

public final class DelayedDispatchRunnable implements Runnable {
    public final byte kind;
    public final ic4 holder;

    public DelayedDispatchRunnable(ic4 holder, byte b) {
        this.kind = b;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.kind;
        ic4 holder = this.holder;
        switch (b) {
            // Kind 0 uses member e; every other kind uses member d.
            case 0:
                ((mjb) holder.f).e.zzg();
                break;
            default:
                ((mjb) holder.f).d.zzg();
                break;
        }
    }
}
