package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

/**
 * Passes everything to delegate, except that key down for delete (67) and forward delete (112) is
 * first offered to BackendRequest.handleKeyEvent.
 */
public final class KeyListenerWrapper implements KeyListener {
    public final KeyListener delegate;

    public KeyListenerWrapper(KeyListener keyListener) {
        this.delegate = keyListener;
    }

    @Override
    public final void clearMetaKeyState(View view, Editable editable, int i) {
        this.delegate.clearMetaKeyState(view, editable, i);
    }

    @Override
    public final int getInputType() {
        return this.delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable editable, int i, KeyEvent keyEvent) {
        boolean zHandleKeyEvent;
        if (i != 67) {
            if (i == 112) {
                // true marks a forward delete; backspace at 616 passes false.
                zHandleKeyEvent = BackendRequest.handleKeyEvent(editable, keyEvent, true);
            } else {
                zHandleKeyEvent = false;
            }
        } else {
            zHandleKeyEvent = BackendRequest.handleKeyEvent(editable, keyEvent, false);
        }
        // Meta state is advanced only when the key was handled here. Otherwise the delegate
        // manages it.
        if (zHandleKeyEvent) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // The delegate sees the key only when it was not handled here.
        return zHandleKeyEvent || this.delegate.onKeyDown(view, editable, i, keyEvent);
    }

    @Override
    public final boolean onKeyOther(View view, Editable editable, KeyEvent keyEvent) {
        return this.delegate.onKeyOther(view, editable, keyEvent);
    }

    @Override
    public final boolean onKeyUp(View view, Editable editable, int i, KeyEvent keyEvent) {
        return this.delegate.onKeyUp(view, editable, i, keyEvent);
    }
}
