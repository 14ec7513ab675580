/*
 * Decorates a KeyListener so that delete keys can first be handled by EmojiCompat, which can
 * remove a whole emoji span. When EmojiCompat consumes the key, meta state is updated and the
 * delegate is never called.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;
import androidx.emoji2.text.EmojiCompat;

/**
 * Passes everything to delegate, except that key down for delete (67) and forward delete (112) is
 * first offered to EmojiCompat.handleOnKeyDown.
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
                // The key code 112 marks a forward delete; backspace (67) is a plain delete.
                zHandleKeyEvent = EmojiCompat.handleOnKeyDown(editable, i, keyEvent);
            } else {
                zHandleKeyEvent = false;
            }
        } else {
            zHandleKeyEvent = EmojiCompat.handleOnKeyDown(editable, i, keyEvent);
        }
        // Clears one-shot meta states such as shift, just as a normally handled key press would.
        if (zHandleKeyEvent) {
            MetaKeyKeyListener.adjustMetaAfterKeypress(editable);
        }
        // The delegate runs only when EmojiCompat did not consume the key. For example, backspace
        // over a plain letter returns false from EmojiCompat, so the delegate deletes the
        // character.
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
