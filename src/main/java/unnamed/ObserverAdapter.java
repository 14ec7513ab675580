package unnamed;

import androidx.lifecycle.Observer;

/** A LiveData observer that hands each value to a callback. */
public final class ObserverAdapter implements Observer<Object> {
    public final Callback3 callback;
    public final byte kind;

    public ObserverAdapter(Callback3 callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        callback.invoke(value);
    }
}
