/*
 * Adapts one database write of a ConstraintsWork value into a one-argument callback. invoke
 * receives the Database, and kind picks whether the WorkRepository's insert adapter or its update
 * adapter writes operation into it. It always returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionRouter implements OneArgCallback {
    public final int kind;
    public final WorkRepository owner;
    public final ConstraintsWork operation;

    public ActionRouter(WorkRepository worker, ConstraintsWork workSpecId, int i) {
        this.kind = i;
        this.owner = worker;
        this.operation = workSpecId;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.kind;
        ConstraintsWork operation = this.operation;
        WorkRepository owner = this.owner;
        Database database = (Database) obj;
        // Kind 0 inserts; any other value, including negatives, updates. getClass throws
        // NullPointerException on a null argument before either adapter runs.
        switch (i) {
            case 0:
                database.getClass();
                owner.insertAdapter.insert(database, operation);
                return unit;
            default:
                database.getClass();
                owner.updateAdapter.handle(database, operation);
                return unit;
        }
    }
}
