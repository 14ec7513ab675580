// Stand-in for Firebase In-App Messaging's renamed RenewableTimer.Callback interface.
package unnamed;

public interface TimerCallback {
    void onTimerFinished();
}
