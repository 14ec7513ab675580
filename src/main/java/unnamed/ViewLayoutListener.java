/*
 * On each global layout pass, re-checks the popup or animation it was built for and then shows,
 * repositions, dismisses or restarts it to match the new layout. After acting, the spinner branch
 * unregisters this listener and the animation branch unregisters the one kept in its v field. The
 * other popup branches stay registered and run on every pass.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.lottiefiles.welverio.core.widget.WelveRioAnimation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One global-layout listener shared by several owners. kind picks the branch, and target must be
 * the matching type or the cast throws: 0 PopupSpinner, 1 AnchoredPopup, 2 CascadingPopup, 3
 * WelveRioAnimation, anything else StandardPopup.
 */
public final class ViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public ViewLayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                PopupSpinner spinner = (PopupSpinner) obj;
                // Shows the spinner's popup with its text direction and alignment only when the
                // internal popup is not already showing. It then unregisters, so this happens
                // once.
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            case 1:
                AnchoredPopup popup = (AnchoredPopup) obj;
                View view = popup.anchorView;
                if (view.isAttachedToWindow()) {
                    // getGlobalVisibleRect fills visibleRect and returns false when no part of the
                    // anchor is visible, so a detached or fully hidden anchor dismisses the popup.
                    if (view.getGlobalVisibleRect(popup.visibleRect)) {
                        popup.updatePosition();
                        popup.show();
                        return;
                    }
                }
                popup.dismiss();
                return;
            case 2:
                CascadingPopup cascadingPopup = (CascadingPopup) obj;
                ArrayList arrayList = cascadingPopup.shownMenus;
                // Nothing is done when the popup is closed, has no menus, or its first menu window
                // is pinned.
                if (!cascadingPopup.isShowing() || arrayList.size() <= 0 || ((ShownMenuInfo) arrayList.get(0)).window.pinned) {
                    return;
                }
                View view2 = cascadingPopup.anchorView;
                if (view2 == null || !view2.isShown()) {
                    cascadingPopup.dismiss();
                    return;
                }
                // Each shown menu window gets show() called again on every layout pass while the
                // anchor is visible.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ShownMenuInfo info = (ShownMenuInfo) it.next();
                    info.window.show();
                }
                return;
            case 3:
                WelveRioAnimation welveRioAnimation = (WelveRioAnimation) obj;
                // This branch waits until both b and c are positive; until then the listener stays
                // registered.
                if (welveRioAnimation.b <= 0 || welveRioAnimation.c <= 0) {
                    return;
                }
                CoroutineJob coroutineJob = welveRioAnimation.u;
                // Cancelling the earlier job first keeps at most one such job alive from this
                // path.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                welveRioAnimation.u = CoroutineBuilders.launch(welveRioAnimation.e, null, null, new CoroutineTask(welveRioAnimation, null, 7), 3);
                ViewLayoutListener viewLayoutListener = welveRioAnimation.v;
                if (viewLayoutListener != null) {
                    // Removing a listener from a dead ViewTreeObserver throws
                    // IllegalStateException, hence the isAlive check. The v field is cleared
                    // either way.
                    if (welveRioAnimation.getViewTreeObserver().isAlive()) {
                        welveRioAnimation.getViewTreeObserver().removeOnGlobalLayoutListener(viewLayoutListener);
                    }
                    welveRioAnimation.v = null;
                    return;
                }
                return;
            default:
                StandardPopup standardPopup = (StandardPopup) obj;
                PopupListWindow listWindow = standardPopup.popupWindow;
                // Same pattern for a single list window: skip when closed or pinned, dismiss when
                // the anchor is gone or hidden, and otherwise show it again.
                if (!standardPopup.isShowing() || listWindow.pinned) {
                    return;
                }
                View view3 = standardPopup.anchorView;
                if (view3 == null || !view3.isShown()) {
                    standardPopup.dismiss();
                    return;
                } else {
                    listWindow.show();
                    return;
                }
        }
    }
}
