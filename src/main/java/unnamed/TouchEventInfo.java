/*
 * Summarises one pointer event for a list of pointer changes. It records the classification,
 * button state, meta state and an action type code, reading them from the platform MotionEvent
 * when the source carries one. The action type comes from the masked action, and swipe and pinch
 * classifications on API 34 and up get their own codes. Without a MotionEvent the type is derived
 * from the pointer changes instead.
 */
package unnamed;

import android.os.Build;
import android.view.MotionEvent;

import androidx.compose.ui.input.pointer.InternalPointerEvent;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.List;

public final class TouchEventInfo {

    public final List pointers;
    /**
     * The only mutable field; the constructor sets it to a code between 0 and 12.
     */
    public byte actionType;
    public final int classification;
    public final int buttonState;
    public final int metaState;
    public final InternalPointerEvent source;

    public TouchEventInfo(List list, InternalPointerEvent pointerInput) {
        pointers = list;
        source = pointerInput;
        int sdk = Build.VERSION.SDK_INT;
        int classificationValue = 0;
        // Classification is read only from API 29 on; below that, or when there is no event, it
        // stays 0.
        if (sdk >= 29) {
            MotionEvent motionEvent = getEvent();
            if (motionEvent != null) {
                classificationValue = motionEvent.getClassification();
            }
        }
        classification = classificationValue;
        MotionEvent event = getEvent();
        buttonState = event != null ? event.getButtonState() : 0;
        MotionEvent event2 = getEvent();
        metaState = event2 != null ? event2.getMetaState() : 0;
        int type = 0;
        MotionEvent event3 = getEvent();
        if (event3 != null) {
            // Both flags are false below API 34, so on older releases the swipe codes (10 to 12)
            // and pinch codes (7 to 9) never appear.
            boolean isSwipe = sdk >= 34 && event3.getClassification() == 3;
            boolean isPinch = sdk >= 34 && event3.getClassification() == 5;
            switch (event3.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // For example, a down during a swipe gives 10 and an ordinary down gives 1.
                    type = isSwipe ? 10 : 1;
                    break;
                case MotionEvent.ACTION_UP:
                    type = isSwipe ? 12 : 2;
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_HOVER_MOVE:
                    // Hover move shares the move codes, so outside a swipe or pinch it gives 3.
                    type = isSwipe ? 11 : (isPinch ? 8 : 3);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    type = isSwipe ? 10 : (isPinch ? 7 : 1);
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    type = isSwipe ? 12 : (isPinch ? 9 : 2);
                    break;
                case MotionEvent.ACTION_SCROLL:
                    type = 6;
                    break;
                case MotionEvent.ACTION_HOVER_ENTER:
                    type = 4;
                    break;
                case MotionEvent.ACTION_HOVER_EXIT:
                    type = 5;
                    break;
                // Any action not listed above, such as cancel, gives 0.
                default:
                    type = 0;
                    break;
            }
        } else {
            // Without a platform event, the first pointer that went up or down decides the type.
            type = 3;
            // Defaults to 3, meaning a move, when no pointer changed to up or down; an up found
            // first gives 2 even if a later pointer went down.
            int size = list.size();
            for (int index = 0; index < size; index++) {
                PointerInputChange change = (PointerInputChange) list.get(index);
                if (PointerEventKt.changedToUp(change)) {
                    type = 2;
                    break;
                }
                if (PointerEventKt.changedToDown(change)) {
                    type = 1;
                    break;
                }
            }
        }
        actionType = (byte) type;
    }

    /**
     * Returns the MotionEvent behind the source, or null when there is no source, so every caller
     * checks for null.
     */
    public final MotionEvent getEvent() {
        InternalPointerEvent input = this.source;
        if (input != null) {
            return input.getPointerInputEvent().getMotionEvent();
        }
        return null;
    }
}
