// Stand-in for MediaProjection screen capture (a device service), described at the class below.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for MediaProjection screen capture (a device service that can't run here): with a
 * granted capture permission it draws the windows that the running program shows into one frame,
 * cropped to the given view's rectangle on screen (the whole screen for an empty one), and keeps
 * the texts those windows show on it, top to bottom, for the text recogniser stand-in
 * (ScreenTextRecognizer) to read.
 */
public final class ScreenProjection {
    static final Map<Bitmap, List<String>> FRAME_TEXTS = Collections.synchronizedMap(new WeakHashMap<>());

    private ScreenProjection() {}

    public static Bitmap capture(Context context, int resultCode, Intent permission, Rect viewRectOnScreen) {
        if (resultCode != Activity.RESULT_OK || permission == null) {
            throw new SecurityException("screen capture not permitted");
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Rect screen = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
        if (viewRectOnScreen != null && !viewRectOnScreen.isEmpty()) {
            screen.intersect(viewRectOnScreen);
        }
        Bitmap frame = Bitmap.createBitmap(Math.max(1, screen.width()), Math.max(1, screen.height()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.translate(-screen.left, -screen.top);
        List<String> texts = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!window.isShown()) continue;
            window.draw(canvas);
            List<TextView> shown = new ArrayList<>();
            collect(window, shown);
            shown.sort((a, b) -> {
                Rect ra = new Rect(), rb = new Rect();
                a.getGlobalVisibleRect(ra);
                b.getGlobalVisibleRect(rb);
                return ra.top != rb.top ? Integer.compare(ra.top, rb.top) : Integer.compare(ra.left, rb.left);
            });
            for (TextView view : shown) {
                Rect bounds = new Rect();
                view.getGlobalVisibleRect(bounds);
                if (Rect.intersects(bounds, screen)) texts.add(view.getText().toString());
            }
        }
        // A real capture carries only pixels. Here the texts travel beside the frame in a weak
        // map, so a copy or a new bitmap of the same picture holds none for the recogniser.
        FRAME_TEXTS.put(frame, texts);
        return frame;
    }

    private static void collect(View view, List<TextView> shown) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            if (((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
                shown.add((TextView) view);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), shown);
        }
    }
}
