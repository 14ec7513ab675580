/*
 * Forwards a few zyd callbacks to a tqa dispatcher. K1 and y3 both post xp8.f, but the shared
 * finished flag lets only the first of them post it. zzh posts hp8.e on every call, and every
 * other callback is empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackPresenter implements zyd {
    public final tqa dispatcher;
    /**
     * Set only by y3, whatever its argument; no shown method reads it.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean finished = new AtomicBoolean(false);

    public CallbackPresenter(tqa dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void C2() {
    }

    @Override
    public final void E1() {
    }

    @Override
    public final void K1() {
        if (!this.finished.get()) {
            this.finished.set(true);
            this.dispatcher.M0(xp8.f);
        }
    }

    @Override
    public final void M1() {
    }

    @Override
    public final void R0() {
    }

    @Override
    public final void Y0() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void n1() {
    }

    @Override
    public final void r0() {
    }

    @Override
    public final void y3(int i) {
        this.started.set(true);
        if (!this.finished.get()) {
            this.finished.set(true);
            this.dispatcher.M0(xp8.f);
        }
    }

    @Override
    public final void zzh() {
        this.dispatcher.M0(hp8.e);
    }
}
