// Stand-in for a renamed library callback interface told of a task's result or failure.
package unnamed;

public interface TaskCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
