/*
 * Runnable over a CompatDelegate with two modes. Mode 0 flushes pending panel menu invalidations,
 * which are recorded as bits in pendingMenuFeatures. Any other mode shows the mode popup and fades
 * its view in, or shows it at once when the decor view is not ready.
 */
package unnamed;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int mode;
    public final CompatDelegate popup;

    public PopupRunnable(CompatDelegate popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Bit 1 maps to panel 0 and bit 4096 to panel 108, e.g. a mask of 4097 invalidates
                // both.
                if ((this.popup.pendingMenuFeatures & 1) != 0) {
                    this.popup.invalidatePanelMenu(0);
                }
                if ((this.popup.pendingMenuFeatures & 4096) != 0) {
                    this.popup.invalidatePanelMenu(108);
                }
                // Clearing the posted flag and the mask afterwards means each recorded bit is
                // handled once.
                this.popup.menuInvalidationPosted = false;
                this.popup.pendingMenuFeatures = 0;
                break;
            default: {
                this.popup.modePopup.showAtLocation(this.popup.modeView, 55, 0, 0);

                // A running fade is cancelled before a new one starts.
                ViewAnimation animation = this.popup.fadeAnimation;
                if (animation != null) {
                    animation.cancel();
                }

                // Fading needs the decor installed and laid out; otherwise the view is made opaque
                // and visible immediately.
                if (this.popup.decorInstalled && this.popup.decorView != null && this.popup.decorView.isLaidOut()) {
                    this.popup.modeView.setAlpha(0.0F);
                    ViewAnimation createAnimation = ViewAnimations.animate(this.popup.modeView);
                    createAnimation.alpha(1.0F);
                    this.popup.fadeAnimation = createAnimation;
                    createAnimation.setListener(new PopupFadeListener(this, 0));
                } else {
                    this.popup.modeView.setAlpha(1.0F);
                    this.popup.modeView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
