/*
 * Gathers many unrelated callback roles in one class: Compose alignment constants and centering
 * arrangements, a Glide loader factory and byte-array converter that yield an InputStream,
 * severity gating for log calls under the FirebaseCrashlytics tag, trimming of repeated cycles in
 * stack traces, and a helper that shows or reuses the onboarding sheet fragment. Apart from
 * toString reading kind, no method reads a field, so each result depends only on the arguments.
 * logDebug, logVerbose and logWarning all route through isLoggable, and trimRepeatedFrames relies
 * on startsWith to confirm a cycle before it copies or skips it.
 */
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

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UnitModelLoader;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public class CrashlyticsHelper implements zo7, kh6, ModelLoaderFactory, ByteArrayLoader.Converter, Arrangement.HorizontalOrVertical, Arrangement.Vertical, ig0, CoroutineContext.Key, h71, uy4, xh6, yp5, lu6 {
    /**
     * BiasAlignment takes a horizontal bias and then a vertical one: -1 is the start or top edge,
     * 0 the center and 1 the end or bottom edge. The two-axis constants cover all nine pairings,
     * and the Horizontal and Vertical ones fix a single axis.
     */
    public static final BiasAlignment BOTTOM_CENTER = new BiasAlignment(0.0f, 1.0f);
    public static final BiasAlignment BOTTOM_END = new BiasAlignment(1.0f, 1.0f);
    public static final BiasAlignment BOTTOM_START = new BiasAlignment(-1.0f, 1.0f);
    public static final BiasAlignment CENTER = new BiasAlignment(0.0f, 0.0f);
    public static final BiasAlignment CENTER_END = new BiasAlignment(1.0f, 0.0f);
    public static final BiasAlignment CENTER_START = new BiasAlignment(-1.0f, 0.0f);
    public static final BiasAlignment.Horizontal CENTER_HORIZONTALLY = new BiasAlignment.Horizontal(0.0f);
    public static final BiasAlignment.Vertical CENTER_VERTICALLY = new BiasAlignment.Vertical(0.0f);
    // can't compile: the session configs' default (firebase-sessions' SessionConfigs) belongs to the DataStore serializer below,
    //     which can't compile.
    // public static final bi6 EMPTY_CONFIGS = new bi6(null, null, null, null, null);
    public static final BiasAlignment.Horizontal END = new BiasAlignment.Horizontal(1.0f);
    public static final sf NONE = new sf(0);
    public static final sf SPACED = new sf(1);
    public static final BiasAlignment.Horizontal START = new BiasAlignment.Horizontal(-1.0f);
    public static final BiasAlignment.Vertical TOP = new BiasAlignment.Vertical(-1.0f);
    public static final BiasAlignment.Vertical BOTTOM = new BiasAlignment.Vertical(1.0f);
    public static final BiasAlignment TOP_CENTER = new BiasAlignment(0.0f, -1.0f);
    public static final BiasAlignment TOP_END = new BiasAlignment(1.0f, -1.0f);
    public static final BiasAlignment TOP_START = new BiasAlignment(-1.0f, -1.0f);
    public static final sf WRAPPED = new sf(2);
    /**
     * All four edges are NaN, so any ordering or == test on these coordinates is false, and
     * arithmetic on them stays NaN.
     */
    public static final Rect UNSET_BOUNDS = new Rect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

    /**
     * These shared instances differ only in kind. Because toString has a label only for kind 10,
     * all of them print in Object's default form.
     */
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

    /**
     * Shows the onboarding sheet under the fixed tag OnboardingSheetDialogFragment, or reuses one
     * that is already attached. It returns false only when the manager has saved its state, and
     * true when a sheet is shown or reused.
     */
    public static boolean showOnboardingSheet(FragmentManager parentFragmentManager, OnboardingMode mode,
                                              String source, int startStep, Function0 onDismiss) {
        // Once state is saved, committing the show transaction would throw IllegalStateException,
        // so the method returns early and onDismiss is never registered.
        if (parentFragmentManager.isStateSaved()) return false;

        // A sheet found under the tag only receives the new onDismiss, which replaces its earlier
        // callback. Its mode, source and start step stay as they were, and no second sheet is
        // added.
        Fragment existing = parentFragmentManager.findFragmentByTag("OnboardingSheetDialogFragment");
        OnboardingSheetFragment existingSheet = (existing instanceof OnboardingSheetFragment) ? (OnboardingSheetFragment) existing : null;
        if (existingSheet != null) {
            existingSheet.dismissCallback = onDismiss;
            return true;
        }

        OnboardingSheetFragment fragment = new OnboardingSheetFragment();
        Bundle args = new Bundle();
        // Arguments go in the Bundle so they come back if the framework recreates the fragment.
        // The enum is stored as its name() string.
        args.putString("arg_mode", mode.name());
        args.putString("arg_source", source);
        args.putInt("arg_start_step", startStep);
        fragment.setArguments(args);
        fragment.dismissCallback = onDismiss;
        fragment.show(parentFragmentManager, "OnboardingSheetDialogFragment");
        return true;
    }

    // can't compile: Arrangement's spacing getter (getSpacing-D9Ej5fM, a Dp) has a mangled name that Java can't declare; the
    //     interface's own default (0.dp) answers the same.
    // @Override
    // public final float getDefaultFloat() {
    //     return 0.0f;
    // }

    @Override
    public final Object apply(Object o) {
        // Passes the object through as a byte array; anything else throws ClassCastException.
        return (byte[])o;
    }

    @Override
    public final Class getDataClass() {
        // This matches convert, which wraps the bytes in a ByteArrayInputStream, so the produced
        // data type is InputStream.
        return InputStream.class;
    }

    @Override
    public final void writeTypeAndValue(int type, Serializable value) {

    }

    public final boolean isLoggable(int level) {
        // Level 4 is Log.INFO, so INFO, WARN, ERROR and ASSERT always pass, and DEBUG (3) and
        // VERBOSE (2) pass only if the platform enables that level for the tag. For example,
        // logDebug tests 4 <= 3, which fails, so the answer comes from Log.isLoggable.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    // can't compile: DataStore's Serializer (getDefaultValue, with readFrom and writeTo below); the class can't implement it from
    //     Java in this shape, as readFrom and writeTo are suspend functions.
    // @Override
    // public final Object getEmptyConfigs() {
    //     return EMPTY_CONFIGS;
    // }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Object convert(byte[] value) {
        return new ByteArrayInputStream(value);
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] resultSizes, LayoutDirection layoutDirection, int[] targetOffsets) {
        // Both branches center the items. For right-to-left layouts the reverse flag is set, so
        // placement order is mirrored.
        if (layoutDirection == LayoutDirection.Ltr) {
            Arrangement.INSTANCE.placeCenter$foundation_layout_release(totalSize, resultSizes, targetOffsets, false);
            return;
        }

        Arrangement.INSTANCE.placeCenter$foundation_layout_release(totalSize, resultSizes, targetOffsets, true);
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
        return 5;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory scope) {
        // Every model gets UnitModelLoader, which hands the model itself back as the data.
        return UnitModelLoader.getInstance();
    }

    /**
     * A cycle is detected when a frame last seen at idx is followed by the same i - idx frames
     * that followed idx. For example, a two-frame cycle A B repeated 15 times (30 frames) keeps
     * the first pass plus nine copies, so 20 frames come back.
     */
    @Override
    public final StackTraceElement[] trimRepeatedFrames(StackTraceElement[] stackTraceElementArr) {
        // Maps each frame to the index where it was last recorded. Frames inside a jumped-over
        // cycle are never recorded.
        HashMap stateHolder = new HashMap();
        StackTraceElement[] tempStackTraceElementArr = new StackTraceElement[stackTraceElementArr.length];
        int i = 0;
        // count is how many consecutive copies of the current cycle are kept, starting at 1 for
        // the first pass; index is the next free slot in the temp array.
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
                // The bound check keeps the comparison inside the array. Near the tail, a cycle
                // that would run past the end is kept as ordinary frames; for example, with A B A,
                // the last A has L = 2 but 2 + 2 > 3.
                if ((innerStackTraceLen + i <= stackTraceElementArr.length) && startsWith(stackTraceElementArr, idx, innerStackTraceLen, i)) {
                    int skipped = i - idx;
                    if (count < 10) {
                        System.arraycopy(stackTraceElementArr, i, tempStackTraceElementArr, index, skipped);
                        index += skipped;
                        count++;
                    }

                    // Moves to the last frame of the matched cycle, so i = next + 1 lands just
                    // after it whether the copy was kept or dropped.
                    next = (i + skipped) - 1;
                    repeated = true;
                }
            }

            if (!repeated) {
                tempStackTraceElementArr[index] = stackTraceElementArr[i];
                index++;
                // Any unmatched frame ends the run, so a later repetition starts counting again
                // from 1.
                count = 1;
            }
            // Only the frame at i is recorded, which for a match is the start of the cycle; the
            // next cycle is then compared against this one.
            stateHolder.put(stackTraceElement, i);
            i = next + 1;
        }

        StackTraceElement[] finalStackTraceElementArr = new StackTraceElement[index];
        System.arraycopy(tempStackTraceElementArr, 0, finalStackTraceElementArr, 0, index);
        // When nothing was dropped, the caller gets the input array itself rather than a copy, and
        // that includes an empty input.
        if (index < stackTraceElementArr.length) {
            return finalStackTraceElementArr;
        } else {
            return stackTraceElementArr;
        }
    }

    // can't compile: DataStore's Serializer.readFrom and writeTo (line 226), suspend functions whose JVM forms take a
    //     Continuation; a Java class can't override them in this shape (nor implement Serializer without them).
    // @Override
    // public final Object readSessionConfigs(FileInputStream stream) throws yh1 {
    //     try {
    //         dv3 json = dv3.d;
    //         // Any read or parse failure surfaces as yh1 with the original cause attached.
    //         String text = eqd.c(stream);
    //         text = ry6.i(text);
    //         return json.b(bi6.Companion.serializer(), text);
    //     } catch (Exception exc) {
    //         throw new yh1("Cannot parse session configs", exc);
    //     }
    // }
    //
    // @Override
    // public final void writeSessionConfigs(Object data, to4 stream) throws IOException {
    //     bi6 configs = (bi6)data;
    //     dv3 json = dv3.d;
    //     byte[] versionContent = json.d(bi6.Companion.serializer(), configs).getBytes(mo0.a);
    //     ((FileOutputStream) stream.b).write(versionContent);
    // }
    @Override
    public final int writeBytes(a2 container, int size, Object bytes, int offset) {
        // Hands container.w the bytes, the offset and the size, then returns offset + size, the
        // position just past that span. For example, offset 8 and size 4 give 12.
        byte[] byteData = (byte[])bytes;
        container.w(byteData, offset, size);
        return offset + size;
    }

    @Override
    public final void arrange(Density density, int totalSize, int[] resultSizes, int[] targetOffsets) {
        // The vertical form has no layout direction, so items are centered in their given order.
        Arrangement.INSTANCE.placeCenter$foundation_layout_release(totalSize, resultSizes, targetOffsets, false);
    }

    public boolean isRichText(CharSequence text) {
        return text instanceof AnnotatedString;
    }

    @Override
    public final void teardown() {

    }

    @Override
    public final Object applyWeight(Modifier modifier, float weight) {
        // fill is passed as true, so the weighted child must take the whole width it is allotted.
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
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

    /**
     * Compares length frames starting at index with those starting at otherIndex, using equals. A
     * length of 0 gives true, and callers must keep otherIndex + length within the array.
     */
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
                return "Arrangement#Center";

            default:
                return super.toString();
        }
    }
}
