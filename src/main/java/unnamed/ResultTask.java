/*
 * Forwards the untyped result, cast to TaskResult, to the setResult variant that takes that type;
 * a value of another type throws ClassCastException.
 */
package unnamed;

public abstract class ResultTask extends ScheduledTask {
    public ResultTask(TaskScheduler taskScheduler, TaskFactory taskFactory) {
        super(taskScheduler, taskFactory);
    }

    @Override
    public final void setResult(Object result) {
        setResult((TaskResult) result);
    }
}
