/*
 * Shows onboarding as a bottom-sheet dialog whose Compose content runs in WIZARD or GUIDE mode,
 * read from the arguments. The open event is logged once per fragment, with the flag carried
 * through saved state so recreation does not repeat it. onResume applies the sheet's size and
 * behavior, and finishOnboarding records completion or a skip before dismissing. onDismiss then
 * persists wizard completion and notifies a callback or the host activity. Both steps are skipped
 * when the host is only changing configuration.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;
import kotlin.text.StringsKt;
import kotlin.Result;

public final class OnboardingSheetFragment extends BottomSheetDialogFragment {

    /**
     * Refreshed on every onStart and onResume so the steps reflect the current state.
     */
    public final RecentClipsTileHelper stepController = new RecentClipsTileHelper(this);
    /**
     * Ensures the open event is logged once, including across recreation, since it is saved and
     * restored.
     */
    public boolean hasLoggedOpen;
    /**
     * Set by finishOnboarding so onDismiss does not log a second, dismiss-based skip event.
     */
    public boolean completedExplicitly;
    /**
     * When set, replaces the host-activity notifications that onDismiss would otherwise send.
     */
    public kotlin.jvm.functions.Function0 dismissCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.hasLoggedOpen = savedInstanceState.getBoolean("state_has_logged_open", false);
            this.completedExplicitly = savedInstanceState.getBoolean("state_completed_explicitly", false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(requireContext(), null, 0);
        // The composition is disposed when the view tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        Object modeValue;
        // A missing or unknown arg_mode makes Enum.valueOf throw, which becomes a Failure and so
        // GUIDE. "WIZARD" gives WIZARD, and an absent value ("") gives GUIDE; onResume and
        // onDismiss repeat this parse.
        try {
            BaseBundle args = this.getArguments();
            String argMode = args != null ? args.getString("arg_mode") : null;
            if (argMode == null) {
                argMode = "";
            }
            modeValue = OnboardingMode.valueOf(argMode);
        } catch (Throwable e) {
            modeValue = new Result.Failure(e);
        }
        OnboardingMode onboardingMode = modeValue instanceof Result.Failure ? OnboardingMode.GUIDE : (OnboardingMode) modeValue;
        BaseBundle args = this.getArguments();
        // The start step is clamped to 0..2, so 5 becomes 2 and -1 becomes 0.
        int defaultStartStep = args != null ? kotlin.ranges.RangesKt.coerceIn(args.getInt("arg_start_step", 0), 0, 2) : 0;
        StepContentBlock content = new StepContentBlock(this, onboardingMode, defaultStartStep, (byte) 0);
        composeView.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1238560023, true, content));
        return composeView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.stepController.refreshState();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("state_has_logged_open", this.hasLoggedOpen);
        outState.putBoolean("state_completed_explicitly", this.completedExplicitly);
    }

    @Override
    public final void onResume() {

        super.onResume();
        this.stepController.refreshState();

        Object modeValue;
        try {
            BaseBundle args = this.getArguments();
            String argMode = args != null ? args.getString("arg_mode") : null;
            if (argMode == null) {
                argMode = "";
            }
            modeValue = OnboardingMode.valueOf(argMode);
        } catch (Throwable e) {
            modeValue = new Result.Failure(e);
        }
        OnboardingMode onboardingMode = modeValue instanceof Result.Failure ? OnboardingMode.GUIDE : (OnboardingMode) modeValue;
        BaseBundle args = this.getArguments();
        String source = args != null ? args.getString("arg_source") : null;
        if (source == null) {
            source = "";
        }

        // A null or blank source is logged as "unknown".
        if (StringsKt.isBlank(source)) {
            source = "unknown";
        }

        // The wizard and guide log different event names, each once.
        if (!this.hasLoggedOpen) {
            this.hasLoggedOpen = true;
            if (onboardingMode == OnboardingMode.WIZARD) {
                AnalyticsLogger.logEvent("onboarding_wizard_shown", new EventParam(
                        "source",
                        source
                ));
            } else {
                AnalyticsLogger.logEvent("onboarding_guide_opened", new EventParam(
                        "source",
                        source
                ));
            }
        }
        // This runs on every resume, so the sheet settings are reapplied each time the fragment
        // returns.
        BottomSheetDialog bottomSheetDialog = getDialog() instanceof BottomSheetDialog ? (BottomSheetDialog) getDialog() : null;
        if (bottomSheetDialog != null) {

            BottomSheetBehavior behavior = bottomSheetDialog.getBehavior();
            // 3 is BottomSheetBehavior.STATE_EXPANDED; with collapsing skipped, the sheet opens
            // fully.
            behavior.setState(3);
            behavior.setSkipCollapsed(true);
            // Only GUIDE mode can be dragged down or cancelled by an outside touch; the wizard
            // must be left through its own controls.
            behavior.setDraggable(onboardingMode == OnboardingMode.GUIDE);
            bottomSheetDialog.setCanceledOnTouchOutside(onboardingMode == OnboardingMode.GUIDE);

            Window window = bottomSheetDialog.getWindow();
            if (window != null) window.setDimAmount(0.48f);

            View bottomSheet = bottomSheetDialog.findViewById(com.ralrofen.ship.clipboard.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                bottomSheet.setBackgroundColor(Color.TRANSPARENT);

                ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
                // The sheet takes 92% of the display height, so a 2000 px screen gives 1840 px.
                lp.height = kotlin.math.MathKt.roundToInt(bottomSheet.getResources().getDisplayMetrics().heightPixels * 0.92f);
                bottomSheet.setLayoutParams(lp);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(
                this.requireContext(),
                com.ralrofen.ship.clipboard.R.style.AppTheme_BottomSheet
        );
        return bottomSheetDialog;
    }

    public final void finishOnboarding(boolean completed) {

        // Set before dismiss() triggers onDismiss, which then skips its "dismiss" skip event.
        this.completedExplicitly = true;
        Context context = getContext();
        if (context != null) {
            // Written here in both modes; onDismiss writes the same values again only in WIZARD
            // mode.
            AppSettings.putValue(context, "onboarding_pending_v1", Boolean.FALSE);
            AppSettings.putValue(context, "onboarding_completed_v1", Boolean.TRUE);
        }

        if (completed) {
            AnalyticsLogger.logEvent("onboarding_wizard_completed");
        } else {
            AnalyticsLogger.logEvent("onboarding_wizard_skipped", new EventParam("method", "skip_button"));
        }

        this.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Context context = getContext();
        Object modeValue;
        try {
            BaseBundle args = this.getArguments();
            String argMode = args != null ? args.getString("arg_mode") : null;
            if (argMode == null) {
                argMode = "";
            }
            modeValue = OnboardingMode.valueOf(argMode);
        } catch (Throwable e) {
            modeValue = new Result.Failure(e);
        }
        OnboardingMode onboardingMode = modeValue instanceof Result.Failure ? OnboardingMode.GUIDE : (OnboardingMode) modeValue;

        Activity activity2 = getActivity();
        // During a configuration change the fragment is recreated, so settings, the skip event and
        // notifications below are all suppressed.
        boolean changing = activity2 != null && activity2.isChangingConfigurations();
        boolean isConfigurationChange = changing;

        if (context != null) {
            if (onboardingMode == OnboardingMode.WIZARD) {
                if (!isConfigurationChange) {
                    AppSettings.putValue(context, "onboarding_pending_v1", Boolean.FALSE);
                    AppSettings.putValue(context, "onboarding_completed_v1", Boolean.TRUE);
                    if (!this.completedExplicitly) {
                        AnalyticsLogger.logEvent("onboarding_wizard_skipped", new EventParam("method", "dismiss"));
                    }
                }
            }
        }

        super.onDismiss(dialog);

        if (!isConfigurationChange) {
            // With no callback, the host is notified by type: MainActivity gets notifyTabFragments
            // and SettingsActivity gets refreshAutoPasteStatus. Any other host gets nothing.
            kotlin.jvm.functions.Function0 callback = this.dismissCallback;
            if (callback != null) {
                callback.invoke();
            } else {
                Activity host = getActivity();
                MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;

                if (mainActivity != null) {
                    mainActivity.notifyTabFragments();
                }

                host = getActivity();
                SettingsActivity settingsActivity = host instanceof SettingsActivity ? (SettingsActivity) host : null;

                if (settingsActivity != null) {
                    settingsActivity.refreshAutoPasteStatus();
                }
            }
        }
    }
}
