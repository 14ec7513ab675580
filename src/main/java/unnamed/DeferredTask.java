/*
 * Runnable that, when run, submits its stored request to the owner's queue. The priority byte is
 * stored, but the zero case and every other value reach the same submit call.
 */
package unnamed;

public final class DeferredTask implements Runnable {

    public final byte priority;

    public final TaskOwner owner;
    public final TaskRequest request;

    public DeferredTask(TaskOwner owner, TaskRequest request, byte priority) {
        this.priority = priority;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        byte priority = this.priority;
        TaskRequest request = this.request;
        TaskOwner owner = this.owner;
        switch (priority) {
            case 0:
                owner.getQueue().submit(request);
                return;
            default:
                owner.getQueue().submit(request);
                return;
        }
    }
}
