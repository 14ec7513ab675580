package unnamed;

/** ActionDispatcher case 9's failure (kind 16): no settings screen opened, the steps' state is read again. */
public final class PermissionFailureCallback implements Runnable {
    public final RecentClipsTileHelper helper;
    public final byte kind;

    public PermissionFailureCallback(RecentClipsTileHelper helper, byte kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        helper.refreshState();
    }
}
