package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackWrapper implements OnBackInvokedCallback {
    public final byte kind;
    public final Object target;

    public BackCallbackWrapper(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ComposeFunction0 composeFunction0 = (ComposeFunction0) obj;
                if (composeFunction0 != null) {
                    composeFunction0.invoke();
                }
                return;
            case 1:
                ((BackCallback) obj).onBack();
                return;
            case 2:
                ((BackDispatcher) obj).handleBack();
                return;
            case 3:
                ((BackListener) obj).onBackPressed();
                return;
            default:
                ((BackTask) obj).run();
                return;
        }
    }
}
