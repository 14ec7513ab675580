/*
 * Contract for a component that gathers interaction signals from the UI. It receives view-attach,
 * touch, size-change and stack-trace callbacks, and answers queries for a device id, package name,
 * label, title and click label given a Context, optionally the calling View and Activity, and a
 * default label.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface InteractionSignalSource {

    String getDeviceId(Context context);

    String getPackageName(Context context);

    void onSizeChanged(int width, int height, int bottom);

    void onTouchEvent(MotionEvent motionEvent);

    void onViewAttached(View rootView);

    String getLabel(Context context, String defaultLabel, View caller);

    String getTitle(Context context, View caller, Activity activity);

    String getClickLabel(
            Context context, String defaultClickLabel, View caller, Activity activity);

    void onStackTrace(StackTraceElement[] stackTrace);
}
