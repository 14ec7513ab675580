package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Only toString depends on kind; all other members behave the same for every instance.
 */
public class CrashlyticsHelper implements zo7, kh6, ar4, we7, ot, rt, ig0, fh1, h71, uy4, xh6, yp5, lu6 {
    public static final z80 BOTTOM_CENTER = new z80(0.0f, 1.0f);
    public static final z80 BOTTOM_END = new z80(1.0f, 1.0f);
    public static final z80 BOTTOM_START = new z80(-1.0f, 1.0f);
    public static final z80 CENTER = new z80(0.0f, 0.0f);
    public static final z80 CENTER_END = new z80(1.0f, 0.0f);
    public static final z80 CENTER_START = new z80(-1.0f, 0.0f);
    public static final y80 CENTER_HORIZONTALLY = new y80(0.0f);
    public static final x80 CENTER_VERTICALLY = new x80(0.0f);
    public static final bi6 EMPTY_CONFIGS = new bi6(null, null, null, null, null);
    public static final y80 END = new y80(1.0f);
    public static final sf NONE = new sf(0);
    public static final sf SPACED = new sf(1);
    public static final y80 START = new y80(-1.0f);
    public static final x80 TOP = new x80(-1.0f);
    public static final x80 BOTTOM = new x80(1.0f);
    public static final z80 TOP_CENTER = new z80(0.0f, -1.0f);
    public static final z80 TOP_END = new z80(1.0f, -1.0f);
    public static final z80 TOP_START = new z80(-1.0f, -1.0f);
    public static final sf WRAPPED = new sf(2);
    /**
     * NaN in every field marks the bounds as not yet set.
     */
    public static final xw5 UNSET_BOUNDS = new xw5(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

    public static final CrashlyticsHelper TYPE_FOUR = new CrashlyticsHelper((byte)4);
    public static final CrashlyticsHelper TYPE_FIVE = new CrashlyticsHelper((byte)5);
    public static final CrashlyticsHelper TYPE_SIX = new CrashlyticsHelper((byte)6);
    public static final CrashlyticsHelper TYPE_SEVEN = new CrashlyticsHelper((byte)7);
    public static final CrashlyticsHelper TYPE_EIGHT = new CrashlyticsHelper((byte)8);
    public static final CrashlyticsHelper TYPE_NINE = new CrashlyticsHelper((byte)9);

    public static CrashlyticsHelper instance;
    public final byte kind;

    public CrashlyticsHelper(byte kind) {
        this.kind = kind;
    }

    public static boolean showOnboardingSheet(h03 parentFragmentManager, OnboardingMode mode,
                                              String source, int startStep, b23 onDismiss) {
        // When S() reports true, no sheet is shown and false is returned.
        if (parentFragmentManager.S()) return false;

        // The lookup uses the same tag as the show call below, so a second request reuses the open
        // sheet.
        mz2 existing = parentFragmentManager.F("OnboardingSheetDialogFragment");
        OnboardingSheetFragment existingSheet = (existing instanceof OnboardingSheetFragment) ? (OnboardingSheetFragment) existing : null;
        if (existingSheet != null) {
            // Only the dismiss callback is replaced; the mode, source and step of the first
            // request stay.
            existingSheet.onDismissCallback = onDismiss;
            return true;
        }

        OnboardingSheetFragment fragment = new OnboardingSheetFragment();
        Bundle args = new Bundle();
        // The mode is stored by constant name, so renaming an OnboardingMode constant breaks
        // reading back saved arguments.
        args.putString("arg_mode", mode.name());
        args.putString("arg_source", source);
        args.putInt("arg_start_step", startStep);
        fragment.X(args);
        fragment.onDismissCallback = onDismiss;
        fragment.e0(parentFragmentManager, "OnboardingSheetDialogFragment");
        return true;
    }

    @Override
    public final float getDefaultFloat() {
        return 0.0f;
    }

    @Override
    public final Object apply(Object o) {
        // Any value that is not a byte[] throws ClassCastException.
        return (byte[])o;
    }

    @Override
    public final Class getStreamClass() {
        return InputStream.class;
    }

    @Override
    public final void writeTypeAndValue(int type, Serializable value) {

    }

    public final boolean isLoggable(int level) {
        // INFO (4) and above always log; lower levels log only when the tag is enabled through
        // Log.isLoggable.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    @Override
    public final Object getEmptyConfigs() {
        return EMPTY_CONFIGS;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Object wrapStream(byte[] value) {
        // The stream reads the given array directly, so later changes to the array show through.
        return new ByteArrayInputStream(value);
    }

    @Override
    public final void placeChildren(DensityRef density, int totalSize, int[] resultSizes, LayoutDirection layoutDirection, int[] targetOffsets) {
        // Only Ltr passes false; every other direction passes true.
        if (layoutDirection == LayoutDirection.Ltr) {
            om4.b(totalSize, resultSizes, targetOffsets, false);
            return;
        }

        om4.b(totalSize, resultSizes, targetOffsets, true);
    }

    @Override
    public final void reset() {

    }

    @Override
    public final boolean accepts(Object obj) {
        return true;
    }

    public final void logDebug(String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null);
        }
    }

    @Override
    public final int getTypeId(Object obj) {
        // Every object gets type id 5.
        return 5;
    }

    @Override
    public final zq4 getMeasurePolicy(ric scope) {
        return tl7.b;
    }

    @Override
    public final StackTraceElement[] trimRepeatedFrames(StackTraceElement[] stackTraceElementArr) {
        // Maps each frame to the index where it was last seen, so a repeat is measured from its
        // most recent occurrence.
        HashMap stateHolder = new HashMap();
        StackTraceElement[] tempStackTraceElementArr = new StackTraceElement[stackTraceElementArr.length];
        int i = 0;
        // Number of consecutive copies of the current cycle kept so far, counting the first
        // occurrence.
        int count = 1;
        int index = 0;
        // A run that repeats the frames since the previous occurrence is dropped once ten consecutive copies are kept.
        while (i < stackTraceElementArr.length) {
            StackTraceElement stackTraceElement = stackTraceElementArr[i];
            Integer innerStackTraceIdx = (Integer) stateHolder.get(stackTraceElement);
            int next = i;
            boolean repeated = false;

            if (innerStackTraceIdx != null) {
                int idx = innerStackTraceIdx;
                int innerStackTraceLen = i - idx;
                // The length check keeps the comparison inside the array. For A B repeated 15
                // times (30 frames), 10 copies are kept and 20 frames are returned.
                if ((innerStackTraceLen + i <= stackTraceElementArr.length) && startsWith(stackTraceElementArr, idx, innerStackTraceLen, i)) {
                    int skipped = i - idx;
                    if (count < 10) {
                        System.arraycopy(stackTraceElementArr, i, tempStackTraceElementArr, index, skipped);
                        index += skipped;
                        count++;
                    }

                    // Jumps past the whole matched cycle; the minus one offsets the increment at
                    // the end of the loop.
                    next = (i + skipped) - 1;
                    repeated = true;
                }
            }

            if (!repeated) {
                tempStackTraceElementArr[index] = stackTraceElementArr[i];
                index++;
                // Any frame that does not continue a cycle restarts the copy count.
                count = 1;
            }
            stateHolder.put(stackTraceElement, i);
            i = next + 1;
        }

        StackTraceElement[] finalStackTraceElementArr = new StackTraceElement[index];
        System.arraycopy(tempStackTraceElementArr, 0, finalStackTraceElementArr, 0, index);
        // When nothing was dropped, including for an empty array, the same input array is returned
        // rather than a copy.
        if (index < stackTraceElementArr.length) {
            return finalStackTraceElementArr;
        } else {
            return stackTraceElementArr;
        }
    }

    @Override
    public final Object readSessionConfigs(FileInputStream stream) throws yh1 {
        try {
            dv3 json = dv3.d;
            // Any read or parse failure surfaces as yh1 with the original cause attached.
            String text = eqd.c(stream);
            text = ry6.i(text);
            return json.b(bi6.Companion.serializer(), text);
        } catch (Exception exc) {
            throw new yh1("Cannot parse session configs", exc);
        }
    }

    @Override
    public final void writeSessionConfigs(Object data, to4 stream) throws IOException {
        bi6 configs = (bi6)data;
        dv3 json = dv3.d;
        byte[] versionContent = json.d(bi6.Companion.serializer(), configs).getBytes(mo0.a);
        ((FileOutputStream) stream.b).write(versionContent);
    }

    @Override
    public final int writeBytes(a2 container, int size, Object bytes, int offset) {
        byte[] byteData = (byte[])bytes;
        container.w(byteData, offset, size);
        // Returns the offset just after the written bytes; for example, offset 4 with size 10
        // gives 14.
        return offset + size;
    }

    @Override
    public final void placeChildrenAligned(DensityRef density, int totalSize, int[] resultSizes, int[] targetOffsets) {
        // Always passes false, whatever the layout direction.
        om4.b(totalSize, resultSizes, targetOffsets, false);
    }

    public boolean isRichText(CharSequence text) {
        return text instanceof pm5;
    }

    @Override
    public final void shutdown() {

    }

    @Override
    public final Object applyWeight(dx3 modifier, float weight) {
        return nx3.b(modifier, weight);
    }

    public final void logVerbose(String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }
    }

    public final void logWarning(Exception exception, String msg) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, exception);
        }
    }

    private boolean startsWith(StackTraceElement[] stackTraceElements, int index, int length, int otherIndex) {
        for (int i = 0; i < length; i++) {
            if (!stackTraceElements[index + i].equals(stackTraceElements[otherIndex + i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 10:
                // Only kind 10 has its own text; other kinds fall back to the inherited toString.
                return "Arrangement#Center";

            default:
                return super.toString();
        }
    }
}
