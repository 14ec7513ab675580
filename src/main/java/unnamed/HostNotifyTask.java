/*
 * Runnable that, by its kind byte, either posts a StatusEvent(3) to its TaskHost or walks from the
 * host's holder through the component wrapper to a ChangeNotifier and calls notifyChanged.
 */
package unnamed;

public final class HostNotifyTask implements Runnable {
    public final byte kind;
    public final TaskHost host;

    public HostNotifyTask(TaskHost taskHost, byte b) {
        this.kind = b;
        this.host = taskHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TaskHost taskHost = this.host;
        switch (i) {
            case 0:
                taskHost.post(new StatusEvent(3));
                return;
            // Every kind other than 0 takes this path and relies on the casts along the holder
            // chain matching the runtime types.
            default:
                ((ChangeNotifier) ((ComponentWrapper) ((ComponentHolder) taskHost.holder).component).delegate).notifyChanged();
                return;
        }
    }
}
