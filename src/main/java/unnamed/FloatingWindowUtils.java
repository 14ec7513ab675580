package unnamed;

import android.content.Context;

import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import kotlin.Result;

public abstract class FloatingWindowUtils {
    public static final String[] SIZE_NAMES = {"Small", "Medium", "Large", "Extra Large"};

    // Can't compile: t44 is Compose foundation's LazyLayoutPinnableItem, a private class of foundation 1.7.0
    // (its index, pinsCount, parentHandle and _parentPinnableContainer, the fields c, d, e and g read here, are
    // private too); the public LazyLayoutPinnableItemKt.LazyLayoutPinnableItem is this method. Nothing calls it.
    // // Keeps the remembered handle attached to the parent taken from the composition local.
    // public static final void drawPanel(Object key, int index, u44 itemList, o51 content, w61 composer, int changed) {
    //     p33 composerImpl = (p33) composer;
    //     composerImpl.Y(872548579);
    //     int dirty = (composerImpl.h(key) ? 4 : 2) | changed | (composerImpl.d(index) ? 32 : 16) | (composerImpl.h(itemList) ? 256 : 128);
    //     if (composerImpl.N(dirty & 1, (dirty & 0x493) != 1170)) {
    //         boolean keyChanged = composerImpl.f(key);
    //         boolean anyChanged = composerImpl.f(itemList) | keyChanged;
    //         Object remembered = composerImpl.K();
    //         n82 empty = v61.a;
    //         if (anyChanged || remembered == empty) {
    //             remembered = new t44(key, itemList);
    //             composerImpl.g0(remembered);
    //         }
    //         t44 handle = (t44) remembered;
    //         handle.c = index;
    //         zc5 state = handle.g;
    //         l72 local = ti5.a;
    //         t44 parent = (t44) composerImpl.j(local);
    //         or6 snapshot = mnd.b();
    //         d23 observer = snapshot != null ? snapshot.e() : null;
    //         or6 previous = mnd.c(snapshot);
    //         try {
    //             if (parent != ((t44) state.getValue())) {
    //                 state.setValue(parent);
    //                 if (handle.d > 0) {
    //                     t44 oldParent = handle.e;
    //                     if (oldParent != null) {
    //                         oldParent.b();
    //                     }
    //                     if (parent != null) {
    //                         parent.a();
    //                     } else {
    //                         parent = null;
    //                     }
    //                     handle.e = parent;
    //                 }
    //             }
    //         } finally {
    //             mnd.e(snapshot, previous, observer);
    //         }
    //         boolean handleChanged = composerImpl.f(handle);
    //         Object remembered2 = composerImpl.K();
    //         if (handleChanged || remembered2 == empty) {
    //             remembered2 = new jt1(handle, (byte) 24);
    //             composerImpl.g0(remembered2);
    //         }
    //         av9.a(handle, (d23) remembered2, composerImpl);
    //         wxd.a(local.a(handle), content, composerImpl, 56);
    //     } else {
    //         composerImpl.Q();
    //     }
    //     kw5 scope = composerImpl.r();
    //     if (scope != null) {
    //         scope.d = new bg(key, index, itemList, content, changed);
    //     }
    // }

    public static final FloatingWindowShowMode getFloatingShowMode(SettingsActivity settingsActivity) {
        int i = SharedPrefsHelper.ZERO;
        String string = SharedPrefsHelper.getString2(settingsActivity, "floating_window_show_mode", "AFTER_APP_EXIT", "default");
        Object result;
        try {
            result = FloatingWindowShowMode.valueOf(string);
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        return (FloatingWindowShowMode) (result instanceof Result.Failure ? FloatingWindowShowMode.AFTER_APP_EXIT : result);
    }

    public static final ShortcutAction getShortcutAction(Context context) {
        int i = SharedPrefsHelper.ZERO;
        String string = SharedPrefsHelper.getString2(context, "shortcut_action", "OpenApp", "default");
        return ShortcutAction.valueOf(string != null ? string : "OpenApp");
    }

    public static ArrayList parseRecords(ByteBuffer buffer) {
        ByteBuffer buffer2 = buffer.asReadOnlyBuffer();
        ArrayList records = new ArrayList();

        while (buffer2.hasRemaining()) {
            ByteBuffer slice1 = buffer2.duplicate();
            int idx;
            int size;

            try {
                byte tag = buffer2.get();
                idx = tag >> 3;

                // Skip one extra header byte when bit 2 is set.
                if ((tag >> 2 & 1) != 0) {
                    buffer2.get();
                }

                // Size is an explicit varint when bit 1 is set, else the rest of the buffer.
                if ((tag >> 1 & 1) != 0) {
                    size = readVarint(buffer2);
                } else {
                    size = buffer2.remaining();
                }
            } catch (BufferUnderflowException efe) {
                return records;
            }

            if (buffer2.position() + size > buffer2.limit()) {
                break;
            }

            slice1.limit(buffer2.position());
            ByteBuffer slice = buffer2.duplicate();
            slice.limit(buffer2.position() + size);

            records.add(new h5c(slice, idx & 0xf));

            // seek past the record's payload
            buffer2.position(buffer2.position() + size);
        }

        return records;
    }

    // Reads at most 8 bytes, 7 bits each, least significant group first.
    public static int readVarint(ByteBuffer buffer) {
        int result = 0;
        int shift = 0;
        
        while (shift < 56) {
            byte b = buffer.get();
            result |= (b & 0x7F) << (shift);
            if ((b & 0x80) == 0) {
                return result;
            }

            shift += 7;
        }

        return result;
    }
}
