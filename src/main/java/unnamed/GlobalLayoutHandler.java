/*
 * Responds to a view tree's global layout pass for one of six target kinds picked by mode. Modes
 * 0, 2 and 4 act once and detach themselves from the observer. Mode 1, mode 3 and the default case
 * check again whether their popup's anchor is still usable. They then re-show the popup or dismiss
 * it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class GlobalLayoutHandler implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final byte mode;

    public GlobalLayoutHandler(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                PopupSpinner spinner = (PopupSpinner) target;
                // The spinner's popup is shown with its current text direction and alignment only
                // if the internal popup is not already showing.
                if (!spinner.getInternalPopup().isShowing()) {
                    spinner.popup.show(spinner.getTextDirection(), spinner.getTextAlignment());
                }

                ViewTreeObserver observer = spinner.getViewTreeObserver();
                if (observer != null) {
                    // Removing the listener makes this a one-shot handler; a null observer skips
                    // the removal.
                    observer.removeOnGlobalLayoutListener(this);
                }

                return;
            case 1:
                AnchoredPopup anchoredPopup = (AnchoredPopup) target;
                View anchorView = anchoredPopup.anchorView;
                // The anchor must be attached and have a visible on-screen rectangle, which
                // getGlobalVisibleRect writes into visibleRect; otherwise the popup is dismissed.
                if (anchorView.isAttachedToWindow() && anchorView.getGlobalVisibleRect(anchoredPopup.visibleRect)) {
                    anchoredPopup.refreshLayout();
                    anchoredPopup.show();
                } else {
                    anchoredPopup.dismiss();
                }

                return;
            case 2:
                ObservedViewHost observedHost = (ObservedViewHost) target;
                // This mode only detaches itself, using the older removeGlobalOnLayoutListener
                // name.
                observedHost.hostView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            case 3:
                MultiLevelPopup multiLevelPopup = (MultiLevelPopup) target;
                ArrayList levels = multiLevelPopup.levels;
                // Nothing happens while the popup is hidden, has no levels, or its first level's
                // window is pinned.
                if (!multiLevelPopup.isShowing() || levels.size() <= 0 || ((PopupLevel) levels.get(0)).window.pinned) {
                    return;
                }

                View levelAnchor = multiLevelPopup.anchorView;
                // A missing or hidden anchor dismisses the whole multi-level popup instead of
                // re-showing its levels.
                if (levelAnchor == null || !levelAnchor.isShown()) {
                    multiLevelPopup.dismiss();
                    return;
                }

                // Every level window is shown again in list order, starting from index 0.
                for (PopupLevel level : (ArrayList<PopupLevel>) levels) {
                    level.window.show();
                }
                return;
            case 4:
                TrackedViewHost trackedHost = (TrackedViewHost) target;
                trackedHost.hostView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            default:
                SingleLevelPopup singlePopup = (SingleLevelPopup) target;
                PopupList window = singlePopup.window;
                if (!singlePopup.isShowing()) {
                    return;
                }

                // A pinned window is left as it is, whatever the state of its anchor.
                if (window.pinned) {
                    return;
                }

                View singleAnchor = singlePopup.anchorView;
                // A visible anchor re-shows the window; a null or hidden anchor falls through to
                // dismiss.
                if (singleAnchor != null && singleAnchor.isShown()) {
                    window.show();
                    return;
                }

                singlePopup.dismiss();
        }
    }
}
