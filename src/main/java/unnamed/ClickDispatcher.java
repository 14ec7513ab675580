/*
 * Routes view clicks to one of fourteen numbered handlers or a default, chosen by a byte fixed at
 * construction, so one listener class serves many screens. Each instance holds two untyped objects
 * whose meaning depends on that byte, and onClick casts them to the types its case expects, so a
 * mismatched pair throws ClassCastException only when clicked. The handlers launch activities
 * through result launchers, hide or show views, invoke callbacks, copy text, start sign-in or a
 * trial flow, or switch themes. Nothing is shared between instances beyond the objects passed in.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.firebase.ui.auth.ui.idp.WelcomeBackIdpPrompt;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseUser;
import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.database.AppDatabase;
import com.ralrofen.ship.clipboard.ui.activity.ClipActivity;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.SelectTagsActivity;
import com.ralrofen.ship.clipboard.ui.activity.SignInActivity;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch case in onClick; values 0 to 13 have their own case and any other value
     * falls to the default.
     */
    public final byte type;
    /**
     * Receiver for the chosen case, such as the callback, activity, dialog, adapter or button the
     * handler acts on; second carries its payload or partner object.
     */
    public final Object first;
    public final Object second;

    /**
     * Arguments are stored as first and second with the type byte last, and nothing checks that
     * the two objects suit the type.
     */
    public ClickDispatcher(Object component1, Object component2, byte type) {
        this.type = type;
        this.first = component1;
        this.second = component2;
    }

    /** Runs the click handler chosen by {@code type}. */
    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: {
                DayClickCallback callback = (DayClickCallback)first;
                CalendarDay day = (CalendarDay)second;
                // Hands the clicked day to the callback's action.
                callback.action.invoke(day);
                return;
            }
            case 1: {
                ClipActivity clipActivity = (ClipActivity)first;
                // The clip travels as the extra named clip, and the intent goes out through the
                // activity's cameraLauncher, so the tag picker's result reaches whatever callback
                // that launcher was registered with.
                Intent intent = new Intent(clipActivity, SelectTagsActivity.class);
                Clip clip = (Clip)second;
                intent.putExtra("clip", clip);
                ActivityResultLauncher launcher = clipActivity.cameraLauncher;
                launcher.launch(intent);
                return;
            }
            case 2: {
                TemplateView adView = (TemplateView)first;
                ClipActivity clipActivity = (ClipActivity)second;
                // The ad view and the close-ad control are both hidden, so the close button
                // disappears together with the ad.
                adView.setVisibility(View.GONE);
                ActivityClipBinding clipBinding = clipActivity.binding;
                // binding is a late-initialized property; a click before it is set throws
                // UninitializedPropertyAccessException instead of hiding the control.
                if (clipBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                clipBinding.closeAd.setVisibility(View.GONE);
                return;
            }
            case 3: {
                ClipFlowFragment fragment = (ClipFlowFragment)first;
                Folder folder = (Folder)second;
                fragment.selectFolder(folder, false);
                return;
            }
            case 4: {
                RecycleBinAdapter adapter = (RecycleBinAdapter)first;
                RecycleBinViewHolder holder = (RecycleBinViewHolder)second;
                int position = holder.getPosition();
                // A negative position means the holder has no adapter slot, and returning here
                // keeps the list lookup below from being indexed with it.
                if (position < 0) {
                    return;
                }
                // Both the clip at that position and the position itself go to delegate2.
                adapter.delegate2.invoke((Clip)adapter.requireAdapter().getItems().get(position), position);
                return;
            }
            case 5: {
                ClipListFragment fragment = (ClipListFragment)first;
                // Waits: nothing in the tree makes this case; ApplyFilterTask stands nowhere.
                // Map allTags = (Map)second;
                // Coroutines.launch(AppScope.INSTANCE, null, null, new ApplyFilterTask(fragment, allTags, null, (byte)1), 3);
                return;
            }
            case 6: {
                ClipListFragment fragment = (ClipListFragment)first;
                Clip clip = (Clip)second;
                // Waits: nothing in the tree makes this case; ClipActionTask stands nowhere.
                // Coroutines.launch(AppScope.INSTANCE, null, null, new ClipActionTask(fragment, clip, null, (byte)2), 3);
                return;
            }
            case 7: {
                Button button = (Button)first;
                String text = (String)second;
                Context context = button.getContext();
                ClipboardUtils.copyText(context, text);
                // Below API 33 a short toast confirms the copy; from API 33 on, no toast is shown
                // here.
                if (Build.VERSION.SDK_INT < 33) {
                    context = button.getContext();
                    ToastUtils.showShortResId(context, R.string.item_copy_toast);
                    return;
                }

                return;
            }
            case 8: {
                FirebaseUser result = (FirebaseUser)first;
                DesktopTrialDialogFragment dialog = (DesktopTrialDialogFragment)second;
                // With no signed-in user the sign-in screen is launched through the dialog's
                // loginLauncher and the click ends there.
                if (result == null) {
                    ActivityResultLauncher launcher = dialog.loginLauncher;
                    int marker = SignInActivity.classMarker;
                    Context context = dialog.requireContext();
                    Intent signInIntent = new Intent(context, SignInActivity.class);
                    launcher.launch(signInIntent);
                    return;
                }

                String authEmail = result.getEmail();
                // Clicks are ignored while a send is already in progress or when the signed-in
                // email differs from the account email the dialog was opened for.
                if (dialog.sending || !authEmail.equals(dialog.accountEmail)) {
                    return;
                }

                AccountDeletionGuard guard = AccountDeletionGuard.INSTANCE;
                // When the guard reports no pending deletion for this email, the dialog shows the
                // desktop_trial_failed message and stops.
                if (!guard.isPendingDeletionFor(authEmail)) {
                    dialog.errorResId = R.string.desktop_trial_failed;
                    dialog.updateDialog();
                    return;
                }

                // sending is set before the arguments check, so from here on repeat clicks are
                // refused by the check above.
                dialog.sending = true;
                dialog.errorResId = null;
                dialog.updateDialog();
                BaseBundle arguments = dialog.getArguments();
                if (arguments != null) {
                    String enrollment = arguments.getString("enrollment");
                    // A missing enrollment value becomes the empty string.
                    String enrollmentId = enrollment != null ? enrollment : "";
                    ClipRepository repository = AppDatabase.getInstance(dialog.requireContext()).clipDao();
                    // Not built: CoroutineTask (kind 5, the send) stays out: some 160 names its cases use stand nowhere,
                    // among them case 5's send step DesktopTrialSendBlock (request, URL, body).
                    // Coroutines.launch(LifecycleScopes.lifecycleScope(dialog), null, null, new CoroutineTask(dialog, enrollmentId, repository, arguments, authEmail, null, (byte)5), 3);
                    return;
                }

                // A dialog with no arguments ends here, after sending was already set true
                // (requireArguments throws "Fragment ... does not have any arguments.").
                dialog.requireArguments();
                return;
            }
            case 9: {
                SignInFragment fragment = (SignInFragment)first;
                String email = (String)second;
                // The trouble-signing-in screen gets the email under extra_email and is shown
                // through the fragment's host under its class-name tag.
                FragmentHost host = fragment.host;
                TroubleSigningInFragment troubleFragment = new TroubleSigningInFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_email", email);
                troubleFragment.setArguments(bundle);
                host.showFragment(troubleFragment, "TroubleSigningInFragment", true, true);
                return;
            }
            case 10: {
                AlertDialog dialog = (AlertDialog)first;
                HalloweenThemeDiscovery discovery = (HalloweenThemeDiscovery)second;
                // Logs the try-now event, closes the discovery dialog, then applies the Halloween
                // theme with a ThemeAction bound to the discovery object.
                AnalyticsLogger.logEvent("halloween_theme_discovery_try_now");
                dialog.dismiss();
                ThemeManager.applyTheme(discovery.getActivity(), AppTheme.HALLOWEEN, new ThemeAction(discovery, (byte)28));
                return;
            }
            case 11: {
                AlertDialog dialog = (AlertDialog)first;
                MainActivity mainActivity = (MainActivity)second;
                int marker = MainActivity.classMarker;
                // Same flow as the Halloween case, but for the E-ink theme, with a callback bound
                // to the main activity.
                AnalyticsLogger.logEvent("eink_theme_discovery_try_now");
                dialog.dismiss();
                ThemeManager.applyTheme(mainActivity, AppTheme.E_INK, new ActivityCallback(mainActivity, (byte)5));
                return;
            }
            case 12: {
                ClipItemAdapter adapter = (ClipItemAdapter)first;
                ClipItemViewHolder holder = (ClipItemViewHolder)second;
                List items = adapter.requireAdapter().getItems();
                int position = holder.getPosition();
                Object item = ListUtils.getOrNull(position, items);
                Clip clip = null;
                // Only a Clip item is acted on; any other item, or null, leaves the row unchanged.
                if (item instanceof Clip) {
                    clip = (Clip)item;
                }

                if (clip != null) {
                    ((AppCompatImageView)holder.getBinding().getCopy()).setTag(clip);
                    ((AppCompatImageView)holder.getBinding().getCopy()).setVisibility(View.INVISIBLE);
                    // The copy icon keeps the clip as its tag and is hidden while the done
                    // animation is shown in its place.
                    LottieAnimationView animation = (LottieAnimationView)holder.getBinding().getDone();
                    animation.setVisibility(View.VISIBLE);
                    // The animation starts only when not already running, so quick repeat clicks
                    // don't restart it.
                    if (!animation.isAnimating()) {
                        animation.playAnimation();
                    }
                }

                return;
            }
            case 13: {
                Snackbar loadingState = (Snackbar)first;
                View.OnClickListener listener = (View.OnClickListener)second;
                // Forwards the same clicked view to the wrapped listener.
                listener.onClick(it);
                // Can't compile: LoadingState is Material's Snackbar (its action click) and setState its
                // dispatchDismiss, which is protected.
                // loadingState.setState(1);
                return;
            }
            // Any type other than 0 to 13 lands here and passes the provider string on to the
            // prompt.
            default: {
                WelcomeBackIdpPrompt prompt = (WelcomeBackIdpPrompt)first;
                String provider = (String)second;
                int marker = WelcomeBackIdpPrompt.M;
                prompt.I.e(prompt.x().b, prompt, provider);
                return;
            }
        }
    }
}
