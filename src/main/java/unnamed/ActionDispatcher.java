package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import androidx.collection.MutableScatterSet;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several callbacks, chosen by kind. Each case casts the receiver and the argument to
 * fixed types, so a kind paired with the wrong receiver throws ClassCastException.
 */
public final class ActionDispatcher extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final byte kind;

    public ActionDispatcher(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        // Any kind above 11 falls through to the key-event handler, which returns a Boolean
        // instead of unit.
        switch (this.kind) {
            case 0:
                boolean active = (Boolean) obj;
                SessionController sessionController = (SessionController) this.receiver;
                MutableScatterSet openHashSet = sessionController.items;
                // True starts monitoring. False launches cleanup for every stored item and the
                // selected item, but only while a session exists. It then clears the set and
                // selection and stops monitoring.
                if (active) {
                    sessionController.startMonitoring();
                } else {
                    if (sessionController.session != null) {
                        Object[] objArr = openHashSet.elements;
                        long[] jArr = openHashSet.metadata;
                        // Control words 0 through length are scanned. With fewer than two control
                        // words nothing is scanned, but the set is still cleared below.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i = 0;
                            // Scan each control-byte group; a byte below 0x80 marks an occupied slot
                            while (true) {
                                long j = jArr[i];
                                // A group is skipped only when all 8 bytes have the high bit set
                                // and the low bit clear. Such a group has no byte below 0x80, so
                                // no occupied slot is missed.
                                if ((~j << 7 & j & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // This is 8 for every group except the last (i == length),
                                    // which gives 7. With length 3, groups 0 to 2 check 8 slots
                                    // each and group 3 checks 7.
                                    int i2 = 8 - (~(i - length) >>> 31);
                                    for (int i3 = 0; i3 < i2; i3++) {
                                        if ((j & 255) < 128) {
                                            // The slot index is group * 8 + byte position, so
                                            // group 2, byte 3 is slot 19.
                                            Item item = (Item) objArr[(i << 3) + i3];
                                            // Each item gets its own cleanup coroutine. The loop
                                            // does not wait for them, and they hold the item even
                                            // after the set is cleared.
                                            Coroutines.launch(sessionController.getCoroutineScope(), null, null, new CleanupJob(sessionController, item, null, (byte) 0), 3);
                                        }
                                        j >>= 8;
                                    }
                                    // Only the last group checks fewer than 8 bytes, so this exits
                                    // after it.
                                    if (i2 != 8) {
                                        break;
                                    }
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                        Item item2 = sessionController.selected;
                        if (item2 != null) {
                            Coroutines.launch(sessionController.getCoroutineScope(), null, null, new CleanupJob(sessionController, item2, null, (byte) 1), 3);
                        }
                    }
                    // Clearing and dropping the selection also happen when there is no session, in
                    // which case no cleanup is launched.
                    openHashSet.clear();
                    sessionController.selected = null;
                    sessionController.stopMonitoring();
                }
                return unit;
            case 1:
                String goal = (String) obj;
                // A null goal throws here, before the view model is touched.
                goal.getClass();
                ((AgentViewModel) this.receiver).updateGoal(goal);
                return unit;
            case 2:
                ((EventHandler) this.receiver).handle((Event) obj);
                return unit;
            case 3:
                ((EventHandler) this.receiver).handle((Event) obj);
                return unit;
            case 4:
                // This kind returns the loader's result directly rather than unit.
                return ((Loader) ((Fetcher) this.receiver)).load((Continuation) obj);
            case 5:
                ((Set) obj).getClass();
                LockedMap lockedMap = (LockedMap) this.receiver;
                ReentrantLock reentrantLock = lockedMap.lock;
                // Only r11.a0 over the map values runs under the lock. Iteration happens after the
                // lock is released.
                reentrantLock.lock();
                Iterable iterable;
                try {
                    iterable = CollectionsKt.toList((Iterable) lockedMap.map.values());
                } finally {
                    reentrantLock.unlock();
                }
                Iterator it = iterable.iterator();
                if (it.hasNext()) {
                    Object next = it.next();
                    ((Subscriber) next).getClass();
                    throw null;
                }
                return unit;
            case 6:
                ((ErrorReporter) this.receiver).report((Throwable) obj);
                return unit;
            case 7:
                // can't compile: this is ktor-client-okhttp's OkHttpEngine.createOkHttpClient, whose engine config and
                // okHttpClientPrototype (ApiClient's configurator and CLIENT_LAZY) are private in ktor 2.3.x.
                return unit;
                // TimeoutConfig timeoutConfig = (TimeoutConfig) obj;
                // ClientConfigurator clientConfigurator = ((ApiClient) this.receiver).configurator;
                // clientConfigurator.getClass();
                // OkHttpClient.Builder builder = ((OkHttpClient) ApiClient.CLIENT_LAZY.getValue()).c();
                // // A fresh Dispatcher keeps this client's call queue and concurrency limits
                // // separate from the shared client it is built from.
                // builder.a = new Dispatcher();
                // // The customizer runs first, so the timeout values below override anything it set
                // // in those fields.
                // clientConfigurator.customizer.invoke(builder);
                // if (timeoutConfig != null) {
                //     Number number = timeoutConfig.connectMs;
                //     if (number != null) {
                //         long longValue = number.longValue();
                //         NumberConverter numberConverter = TimeConverter.bounds;
                //         // Long.MAX_VALUE is passed on as 0. Every other value, including
                //         // negatives, passes through unchanged.
                //         long j2 = longValue == Long.MAX_VALUE ? 0L : longValue;
                //         TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                //         timeUnit.getClass();
                //         builder.w = _UtilJvmKt.b(j2);
                //     }
                //     Number number2 = timeoutConfig.readMs;
                //     if (number2 != null) {
                //         long longValue2 = number2.longValue();
                //         NumberConverter numberConverter2 = TimeConverter.bounds;
                //         long j3 = longValue2 == Long.MAX_VALUE ? 0L : longValue2;
                //         TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                //         timeUnit2.getClass();
                //         builder.x = _UtilJvmKt.b(j3);
                //         // readMs fills two builder fields with the same value.
                //         builder.y = _UtilJvmKt.b(longValue2 == Long.MAX_VALUE ? 0L : longValue2);
                //     }
                // }
                // // With a null TimeoutConfig, only the fresh dispatcher and the customizer apply.
                // return new OkHttpClient(builder);
            case 8:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                RecentClipsTileHelper recentClipsTileHelper = (RecentClipsTileHelper) this.receiver;
                Context context = recentClipsTileHelper.host.getContext();
                // Without a context, the toggle is ignored and nothing is saved or logged.
                if (context != null) {
                    if (!booleanValue) {
                        SharedPrefsHelper.putValue(context, "show_notification", (Object) false, 24);
                        Object systemService = context.getSystemService("notification");
                        systemService.getClass();
                        ((NotificationManager) systemService).cancel(1001);
                        AnalyticsLogger.logEvent("onboarding_action_notification", new EventParam("enabled", false));
                        recentClipsTileHelper.refreshState();
                    } else if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                        recentClipsTileHelper.settingsLauncher.launch("android.permission.POST_NOTIFICATIONS");
                    } else {
                        SharedPrefsHelper.putValue(context, "show_notification", (Object) true, 24);
                        ComposeDispatch.enableNotifications(context);
                        AnalyticsLogger.logEvent("onboarding_action_notification", new EventParam("enabled", true));
                        recentClipsTileHelper.refreshState();
                    }
                }
                return unit;
            case 9:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                RecentClipsTileHelper recentClipsTileHelper2 = (RecentClipsTileHelper) this.receiver;
                Context context2 = recentClipsTileHelper2.host.getContext();
                if (context2 != null) {
                    if (!booleanValue2) {
                        SharedPrefsHelper.putValue(context2, "auto_paste_from_popup", (Object) false, 24);
                        AnalyticsLogger.logEvent("onboarding_action_auto_paste", new EventParam("enabled", false));
                        recentClipsTileHelper2.refreshState();
                    } else if (AccessibilityChecker.isServiceEnabled(context2)) {
                        SharedPrefsHelper.putValue(context2, "auto_paste_from_popup", (Object) true, 24);
                        AnalyticsLogger.logEvent("onboarding_action_auto_paste", new EventParam("enabled", true));
                        recentClipsTileHelper2.refreshState();
                    } else {
                        PermissionRequester.request(context2, new AutoPasteCallback(recentClipsTileHelper2, context2, (byte) 1), new PermissionFailureCallback(recentClipsTileHelper2, (byte) 16));
                    }
                }
                return unit;
            case 10:
                long j4 = ((FloatBits) obj).bits;
                ClipViewModel clipViewModel = (ClipViewModel) this.receiver;
                clipViewModel.getClass();
                ClipMatch clipMatch = (ClipMatch) ProtoUtils.find(clipViewModel, ClipKeys.LOOKUP);
                // Processing is launched only when a lookup match exists. Otherwise the bits are
                // dropped.
                if (clipMatch != null) {
                    ClipCallback clipCallback = new ClipCallback(clipViewModel, j4);
                    Coroutines.launch(ViewModelKt.getViewModelScope(clipViewModel), null, null, new ProcessClipJob(clipViewModel, j4, clipMatch, clipCallback, null), 3);
                }
                return unit;
            case 11:
                Callback3 callback3 = (Callback3) obj;
                ((OnboardingActions) this.receiver).defaultActions.run(callback3);
                return unit;
            default:
                // can't compile: Compose foundation's TextFieldKeyInput key handling; its dead-key combiner
                // (DeadKeyState.pendingDeadKey, line 250: DeadKeyCombiner.deadKeyCode), combiner and value are private
                // in foundation 1.7.0.
                // KeyEvent keyEvent = ((KeyEventHolder) obj).event;
                // InputHandler inputHandler = (InputHandler) this.receiver;
                // Composition composition = inputHandler.composition;
                // boolean z2 = inputHandler.commit;
                // Commit commit;
                // // Only key-down events (action 0) with a printable character can produce a commit.
                // if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                //     DeadKeyState deadKeyState = inputHandler.deadKeys;
                //     deadKeyState.getClass();
                //     int unicodeChar = keyEvent.getUnicodeChar();
                //     Integer codePoint;
                //     // getUnicodeChar sets the top bit (KeyCharacterMap.COMBINING_ACCENT) for an
                //     // accent. Masking with MAX_VALUE keeps the accent's code point.
                //     if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                //         // Dead key: remember it and combine it with the next character
                //         deadKeyState.pendingDeadKey = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                //         codePoint = null;
                //     } else {
                //         Integer num = deadKeyState.pendingDeadKey;
                //         if (num != null) {
                //             deadKeyState.pendingDeadKey = null;
                //             // getDeadChar returns 0 when the pair has no combined form. In that
                //             // case the plain character is used and the accent is dropped. A grave
                //             // accent followed by 'e' gives 'è'.
                //             int deadChar = KeyCharacterMap.getDeadChar(num.intValue(), unicodeChar);
                //             Integer valueOf = Integer.valueOf(deadChar);
                //             if (deadChar == 0) {
                //                 valueOf = null;
                //             }
                //             codePoint = valueOf != null ? Integer.valueOf(valueOf.intValue()) : Integer.valueOf(unicodeChar);
                //         } else {
                //             codePoint = Integer.valueOf(unicodeChar);
                //         }
                //     }
                //     if (codePoint != null) {
                //         // appendCodePoint writes supplementary characters as a surrogate pair, so
                //         // text may be two chars long.
                //         String text = new StringBuilder().appendCodePoint(codePoint.intValue()).toString();
                //         commit = new Commit(text, 1);
                //     } else {
                //         commit = null;
                //     }
                // } else {
                //     commit = null;
                // }
                // if (commit != null) {
                //     // When commit is off, a typed character is not consumed and the method returns
                //     // false. A dead key alone yields no commit and falls to the binding lookup.
                //     if (z2) {
                //         inputHandler.emit(s11.h(commit));
                //         composition.pending = null;
                //         z = true;
                //     }
                // } else if (KeyTypes.type(keyEvent) == 2) {
                //     KeyBinding lookup = KeyMaps.DEFAULT.lookup(keyEvent);
                //     // Repeatable bindings run only when commit is on.
                //     if (lookup != null && (!lookup.repeatable || z2)) {
                //         Flag flag = new Flag();
                //         flag.handled = true;
                //         KeyAction keyAction = new KeyAction(lookup, inputHandler, flag, (byte) 20);
                //         ValueWithSource current = inputHandler.current;
                //         Snapshot snapshot = new Snapshot(current, inputHandler.modifiers, inputHandler.host.snapshotState(), composition);
                //         keyAction.invoke(snapshot);
                //         // onChange fires only when one of the two comparisons reports a
                //         // difference.
                //         if (!v97.b(snapshot.composition, current.composition) || !Intrinsics.areEqual(snapshot.modifiers, current.modifiers)) {
                //             inputHandler.onChange.invoke(ValueWithSource.copy$default(current, snapshot.modifiers, snapshot.composition, 4));
                //         }
                //         // dirty is set even when onChange did not fire.
                //         inputHandler.state.dirty = true;
                //         // The action may clear flag.handled, so the returned value reflects the
                //         // action itself.
                //         return Boolean.valueOf(flag.handled);
                //     }
                // }
                return Boolean.valueOf(z);
        }
    }
}
