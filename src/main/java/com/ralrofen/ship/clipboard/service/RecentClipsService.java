/*
 * Builds the overlay once in onCreate and adds it to the window straight away, still empty. It
 * then fills the list from a database read on a plain thread that posts back to the main looper.
 * Taps on rows go to pick, and the header views go to RecentClipsClickListener. dismiss only
 * raises hidden and stops the service; onDestroy is where the view leaves the window. hidden is
 * the state shared between the background load and that teardown.
 */
package com.ralrofen.ship.clipboard.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;

import java.util.List;

import unnamed.Clip;
import unnamed.ClipboardUtils;
import unnamed.RecentClipsAdapter;
import unnamed.RecentClipsClickListener;
import unnamed.SharedPrefsHelper;

/**
 * The recent-clips popup, started by the floating shortcut (ClickDispatcher2 case 9) and the
 * quick-settings tile: an overlay window with the newest clips of the database. A picked clip is
 * copied, and pasted into the focused field through ClipboardAccessibilityService when auto paste
 * is on; the header's buttons run RecentClipsClickListener. The popup stops itself when dismissed.
 */
public class RecentClipsService extends Service {
    public static int initToken;

    public final RecentClipsAdapter adapter = new RecentClipsAdapter();
    /**
     * Raised before the view is removed, so a database result that arrives after dismissal is
     * dropped instead of touching a removed window.
     */
    public boolean hidden;
    public WindowManager windowManager;
    public View floatingView;
    public WindowManager.LayoutParams layoutParams;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        floatingView = LayoutInflater.from(this).inflate(R.layout.recent_clips_popup, null);
        // The three header views share one listener class; the byte tells it which view it serves.
        floatingView.findViewById(R.id.recent_clips_open_app).setOnClickListener(new RecentClipsClickListener(this, (byte) 0));
        floatingView.findViewById(R.id.recent_clips_close).setOnClickListener(new RecentClipsClickListener(this, (byte) 1));
        View tip = floatingView.findViewById(R.id.recent_clips_auto_paste_tip);
        tip.setOnClickListener(new RecentClipsClickListener(this, (byte) 2));
        // Both keys default to false, so the tip shows when neither is stored. Once auto paste is
        // on or the tip was dismissed, it keeps the layout's own visibility.
        if (!SharedPrefsHelper.getBooleanFromDefault(this, "auto_paste_from_popup", false, 8)
                && !SharedPrefsHelper.getBooleanFromDefault(this, "auto_paste_tip_dismissed", false, 8)) {
            tip.setVisibility(View.VISIBLE);
        }
        ListView list = floatingView.findViewById(R.id.recent_clips_list);
        list.setAdapter(adapter);
        // The position indexes the adapter's current items, so the adapter must hold the list the
        // rows were drawn from.
        list.setOnItemClickListener((parent, view, position, id) -> pick(adapter.getItem(position)));

        // Wrap-content lets the window follow the list's size. FLAG_NOT_FOCUSABLE leaves input
        // focus with the window underneath, so the field focused there keeps its focus while a
        // clip is picked.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.CENTER;
        windowManager.addView(floatingView, layoutParams);

        Handler main = new Handler(Looper.getMainLooper());
        // The query runs off the main thread. The result is posted back because the adapter and
        // the window may only be touched on the main looper.
        new Thread(() -> {
            List<Clip> clips = AppDatabase.getInstance(this).clipDao().getLatestClips(20);
            main.post(() -> {
                // An empty result leaves the popup as inflated, with no relayout. A result
                // arriving after dismiss is discarded.
                if (!hidden && !clips.isEmpty()) {
                    adapter.items = clips;
                    adapter.refresh();
                    // updateViewLayout re-measures the wrap-content window now that the list has
                    // rows.
                    relayout();
                }
            });
        }).start();
    }

    /** A picked clip is copied; with auto paste on it is also pasted into the focused field. */
    public final void pick(Clip clip) {
        // The copy comes first, so the paste action below finds the clip already on the clipboard.
        ClipboardUtils.copyText(this, clip.getContent());
        ClipboardAccessibilityService service = ClipboardAccessibilityService.instance;
        // Pasting needs both a connected accessibility service and auto_paste_from_popup; without
        // either the clip is only copied. The paste's result is ignored, and the popup closes
        // either way.
        if (service != null && SharedPrefsHelper.getBooleanFromDefault(this, "auto_paste_from_popup", false, 8)) {
            service.pasteIntoFocusedField();
        }
        dismiss();
    }

    public final void relayout() {
        windowManager.updateViewLayout(floatingView, layoutParams);
    }

    public final void dismiss() {
        // stopSelf leads to onDestroy, which removes the view. hidden is raised first so that a
        // pending load is discarded.
        hidden = true;
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Raised here too, because onDestroy can run without dismiss having been called.
        hidden = true;
        windowManager.removeView(floatingView);
        super.onDestroy();
    }
}
