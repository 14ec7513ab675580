/*
 * Static helpers that wrap newer Android platform calls. Each one either forwards to a single API
 * or picks the typed or untyped overload by checking Build.VERSION.SDK_INT. The back-navigation
 * helpers cast an Object or find a dispatcher, then register a BackCallbackWrapper at priority
 * 1000000; to remove it later, callers must pass the same wrapper instance. The process helpers
 * list running processes that share the app's uid as ProcessDetails and pick the current process
 * from that list. Other helpers unpack a Google ID credential from a Bundle, collect image Uris
 * from share intents, and forward text-layout, locale, accessibility and input-method settings.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.LocaleManager;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.EditorBoundsInfo;
import android.widget.AbsListView;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;

import com.google.android.gms.common.util.ProcessUtils;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException;
import com.google.firebase.sessions.ProcessDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ApiCompat {
    /**
     * obj must be an OnBackInvokedDispatcher, or the cast throws ClassCastException. The value
     * 1000000 matches the platform's PRIORITY_OVERLAY, so this callback is offered the back event
     * before callbacks registered at the default priority.
     */
    public static void registerBackCallback(Object obj, BackCallbackWrapper backCallbackWrapper) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, backCallbackWrapper);
    }

    /**
     * Pass the wrapper instance that was registered; removing it means the dispatcher stops
     * delivering back events to it.
     */
    public static void unregisterBackCallback(Object obj, BackCallbackWrapper backCallbackWrapper) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback(backCallbackWrapper);
    }

    /**
     * Behaves exactly like unregisterBackCallback, with the same cast requirement on obj.
     */
    public static void unregisterBackCallbackAlt(Object obj, BackCallbackWrapper backCallbackWrapper) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback(backCallbackWrapper);
    }

    /**
     * Reads the id, token, name parts, picture Uri and phone number from the bundle. Only the id
     * and the token are required; the other fields may be null.
     */
    public static GoogleIdTokenCredential createGoogleIdCredential(Bundle bundle) throws GoogleIdTokenParsingException {
        try {
            String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
            String idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
            String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
            String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
            String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
            // From API 33 the class-checked getParcelable is used. Older versions use the untyped
            // call with a cast, which throws ClassCastException for a non-Uri value; the catch
            // below handles that.
            Uri parcelable = Build.VERSION.SDK_INT >= 33 ? bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class) : (Uri) bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
            String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
            // A missing id or token makes requireNonNull throw NullPointerException, which the
            // catch turns into a parsing exception.
            String stringNonNull = Objects.requireNonNull(id);
            String stringNonNull2 = Objects.requireNonNull(idToken);
            Uri uri = parcelable;
            return new GoogleIdTokenCredential(stringNonNull, stringNonNull2, displayName, familyName, givenName, uri, phoneNumber);
        } catch (Exception e) {
            // Every failure, including runtime exceptions from the bundle reads, reaches callers
            // as GoogleIdTokenParsingException with the original exception as its cause.
            throw new GoogleIdTokenParsingException(e);
        }
    }

    /**
     * The dispatcher is found through the toolbar's view hierarchy and can be null, so callers
     * should check the result, as addBackCallback does.
     */
    public static OnBackInvokedDispatcher getToolbarBackDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    /**
     * Builds ProcessDetails for every running process whose uid equals this app's uid. A missing
     * ActivityManager or a null process list gives an empty result instead of an exception.
     */
    public static ArrayList getSameUidProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        if (runningAppProcesses == null) {
            runningAppProcesses = EmptyList.INSTANCE;
        }
        // The cast relies on filterNotNull returning an ArrayList; the call drops any null entries
        // from the platform list.
        ArrayList<ActivityManager.RunningAppProcessInfo> arrayList = (ArrayList<ActivityManager.RunningAppProcessInfo>) CollectionsKt.filterNotNull(runningAppProcesses);
        ArrayList<ActivityManager.RunningAppProcessInfo> arrayList2 = new ArrayList<>();
        Iterator<ActivityManager.RunningAppProcessInfo> it = arrayList.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = it.next();
            if ((next).uid == uid) {
                arrayList2.add(next);
            }
        }
        // collectionSizeOrDefault returns the size of arrayList2 because it is a Collection, so
        // the result list starts at the exact capacity it needs.
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator<ActivityManager.RunningAppProcessInfo> it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            ActivityManager.RunningAppProcessInfo next2 = it2.next();
            // A null processName throws NullPointerException. The last flag is true only for the
            // process whose name equals the application's default process name.
            arrayList3.add(new ProcessDetails(Objects.requireNonNull(next2.processName), (next2).pid, (next2).importance, Intrinsics.areEqual((next2).processName, processName)));
        }
        return arrayList3;
    }

    /**
     * Returns MediaStore's picker limit where that API exists: API 33 and up, or API 30 and up
     * with extension level 2 for R. On any other device it returns Integer.MAX_VALUE, meaning no
     * limit.
     */
    public static int getPickImagesLimit() {
        return (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
    }

    /**
     * Prefers the entry from getSameUidProcesses whose pid matches this process. If no entry
     * matches, it builds one with importance 0 and the flag false, using the best name source for
     * the SDK level.
     */
    public static ProcessDetails getCurrentProcessInfo(Context context) {
        String processName;
        int pid = android.os.Process.myPid();
        Iterator iterator = getSameUidProcesses(context).iterator();
        ProcessDetails processInfo = null;
        while (iterator.hasNext()) {
            ProcessDetails candidate = (ProcessDetails) iterator.next();
            if (candidate.getPid() == pid) {
                processInfo = candidate;
                break;
            }
        }
        if (processInfo != null) {
            return processInfo;
        }
        // Above 33 the name comes from Process.myProcessName. From 28 to 33 it comes from
        // Application.getProcessName. Below 28, or when that call returns null, ProcessUtils is
        // used, and an empty string if that is null too.
        if (Build.VERSION.SDK_INT > 33) {
            processName = android.os.Process.myProcessName();
        } else if (Build.VERSION.SDK_INT < 28 || (processName = Application.getProcessName()) == null) {
            processName = ProcessUtils.getMyProcessName();
            if (processName == null) {
                processName = "";
            }
        }
        return new ProcessDetails(processName, pid, 0, false);
    }

    public static OnBackInvokedDispatcher getActivityBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Uses the API 33 PackageInfoFlags overload with no flags. It throws NameNotFoundException
     * when the app's own package cannot be resolved.
     */
    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * Uses the API 33 class-checked overload, so a value that is not of type cls is not returned
     * as that type.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class cls) {
        return bundle.getParcelable(key, cls);
    }

    /**
     * Reads a list of Clip objects stored under key, using the typed API 33 overload.
     */
    public static ArrayList getParcelableArrayListCompat(String key, Bundle bundle) {
        return bundle.getParcelableArrayList(key, Clip.class);
    }

    public static String getUniqueIdCompat(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    /**
     * Passes true for fallback line spacing and no metrics object to reuse. It returns a new
     * Metrics when the text fits on one boring line, or null when it does not.
     */
    public static final BoringLayout.Metrics getBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static final boolean isFallbackLineSpacingBoring(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }

    public static final boolean isFallbackLineSpacingStatic(StaticLayout staticLayout) {
        return staticLayout.isFallbackLineSpacingEnabled();
    }

    public static boolean isSelectedChildViewEnabled(AbsListView viewSelectionHost) {
        return viewSelectionHost.isSelectedChildViewEnabled();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * obj must be a LocaleManager; any other object causes a ClassCastException.
     */
    public static LocaleList getApplicationLocales2(Object obj) {
        return ((LocaleManager) obj).getApplicationLocales();
    }

    /**
     * Same cast rule as getApplicationLocales2; the list passed in replaces the app's per-app
     * locale setting.
     */
    public static void setApplicationLocales2(Object obj, LocaleList localeList) {
        ((LocaleManager) obj).setApplicationLocales(localeList);
    }

    /**
     * Does nothing when the wrapper is null or the view has no dispatcher. Otherwise it registers
     * the wrapper at the same 1000000 priority as registerBackCallback.
     */
    public static final void addBackCallback(View backDispatcherOwner, BackCallbackWrapper backCallbackWrapper) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher;
        if (backCallbackWrapper == null || (findOnBackInvokedDispatcher = backDispatcherOwner.findOnBackInvokedDispatcher()) == null) {
            return;
        }
        findOnBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallbackWrapper);
    }

    /**
     * Mirrors addBackCallback: nothing happens for a null wrapper or a missing dispatcher, so a
     * removal after the view loses its dispatcher is skipped.
     */
    public static final void removeBackCallback(View backDispatcherOwner, BackCallbackWrapper backCallbackWrapper) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher;
        if (backCallbackWrapper == null || (findOnBackInvokedDispatcher = backDispatcherOwner.findOnBackInvokedDispatcher()) == null) {
            return;
        }
        findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallbackWrapper);
    }

    /**
     * Returns an empty list unless the intent is a SEND or SEND_MULTIPLE action whose content is
     * judged to be images. A null intent also gives an empty list.
     */
    public static List<Uri> getSharedImageUris(Intent intent) {
        List list = EmptyList.INSTANCE;
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND") || Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.SEND_MULTIPLE")) {
            String type = intent.getType();
            if (type == null || !StringsKt.startsWith(type, "image/", true)) {
                ClipData clipData = intent.getClipData();
                if (clipData == null) {
                    return list;
                }
                ClipDescription description = clipData.getDescription();
                if (description == null || !description.hasMimeType("image/*")) {
                    return list;
                }
            }
            // SEND_MULTIPLE reads a list of Uris from EXTRA_STREAM, and SEND reads a single Uri. A
            // missing extra leaves the list empty.
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SEND_MULTIPLE")) {
                if (Build.VERSION.SDK_INT >= 33) {
                    List parcelableArrayListExtra = intent.getParcelableArrayListExtra("android.intent.extra.STREAM", Uri.class);
                    if (parcelableArrayListExtra != null) {
                        list = parcelableArrayListExtra;
                    }
                } else {
                    List parcelableArrayListExtra = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    if (parcelableArrayListExtra != null) {
                        list = parcelableArrayListExtra;
                    }
                }
            } else {
                Uri parcelableExtra;
                if (Build.VERSION.SDK_INT >= 33) {
                    parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
                } else {
                    parcelableExtra = (Uri) intent.getParcelableExtra("android.intent.extra.STREAM");
                }
                if (parcelableExtra != null) {
                    list = CollectionsKt.listOf(parcelableExtra);
                }
            }
            // Every non-null Uri from the ClipData items is collected in addition to the stream
            // extras.
            Set uriSet = SetsKt.createSetBuilder();
            ClipData clipData2 = intent.getClipData();
            if (clipData2 != null) {
                int i = 0;
                int itemCount = clipData2.getItemCount();
                while (i < itemCount) {
                    Uri uri = clipData2.getItemAt(i).getUri();
                    if (uri != null) {
                        uriSet.add(uri);
                    }
                    i++;
                }
            }
            // Concatenating the two and passing them through toSet drops duplicates while keeping
            // order. For example, stream [a, b] and clip {b, c} give [a, b, c].
            return CollectionsKt.toList(CollectionsKt.toSet(CollectionsKt.plus(list, SetsKt.build(uriSet))));
        }
        return list;
    }

    /**
     * Returns the registered wrapper so the same instance can later be unregistered.
     */
    // Can't compile: BackCallback is AppCompat's AppCompatDelegateImpl (this is its
    // Api33Impl.registerOnBackPressedCallback), a class that is not public; see the README.
    // public static BackCallbackWrapper registerBackCallbackFor(Object obj, BackCallback backCallback) {
    //     BackCallbackWrapper backCallbackWrapper = new BackCallbackWrapper(backCallback, (byte) 1);
    //     ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, backCallbackWrapper);
    //     return backCallbackWrapper;
    // }

    public static final void applyEditorBounds(CursorAnchorInfo.Builder builder, Rect textFieldBounds) {
        // The same rectangle becomes both the editor bounds and the handwriting bounds.
        builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(RectHelper_androidKt.toAndroidRectF(textFieldBounds)).setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(textFieldBounds)).build());
    }

    /**
     * Identical to applyEditorBounds; both bounds are set from textFieldBounds.
     */
    public static final void applyEditorBoundsAlt(CursorAnchorInfo.Builder builder, Rect textFieldBounds) {
        builder.setEditorBoundsInfo(new EditorBoundsInfo.Builder().setEditorBounds(RectHelper_androidKt.toAndroidRectF(textFieldBounds)).setHandwritingBounds(RectHelper_androidKt.toAndroidRectF(textFieldBounds)).build());
    }

    /**
     * Both int arguments are passed unchanged to LineBreakConfig, so they must be values that its
     * style setters accept.
     */
    public static final void setLineBreakStyles(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
    }

    public static void setSelectedChildViewEnabled(AbsListView viewSelectionHost, boolean enabled) {
        viewSelectionHost.setSelectedChildViewEnabled(enabled);
    }

    public static void startStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.startStylusHandwriting(view);
    }
}
