/*
 * Shows an agent screen as a Compose-based bottom sheet and reports analytics around it. onCreate
 * stores the launch source on the view model. onStart logs one view event and expands the sheet to
 * most of the screen height. onCancel and onDismiss together report how the sheet closed and at
 * which stage. The dismissReason field carries state from onCancel to onDismiss, so the reason is
 * only reported as "back_or_gesture" when cancellation runs before dismissal.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.text.StringsKt;

public final class AgentSheetFragment extends BottomSheetDialogFragment {
   /**
    * Set on the first onStart, so later restarts of the same instance do not log the view again.
    */
   public boolean viewLogged;
   public final ViewModelLazy viewModel;
   /**
    * Stays "system" unless onCancel replaced it, and onDismiss sends whatever value it holds at
    * that moment.
    */
   public String dismissReason;

   public AgentSheetFragment() {
      // The owner is resolved lazily without thread synchronization, and the view model itself is
      // only built on the first getValue.
      Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(new OwnerFactory(this,
            (byte) 1), (byte) 3));
      this.viewModel = new ViewModelLazy(ClassRefs.of(AgentViewModel.class).kClass,
            new StoreAccessor(owner, (byte) 2), new ViewModelFactoryProducer(this, owner, (byte) 1), new StoreAccessor(owner, (byte) 3));
      this.dismissReason = "system";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AgentViewModel model = (AgentViewModel) this.viewModel.getValue();
      BaseBundle args = this.getArguments();
      String source = args == null ? null : args.getString("source");
      if (source == null) {
         source = "";
      }
      // A missing argument becomes "" and a blank one such as "  " becomes "unknown", so sourceTag
      // is never empty or whitespace.
      model.sourceTag = StringsKt.isBlank(source) ? "unknown" : source;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ComposeView container2 = new ComposeView(this.requireContext(), (AttributeSet) null, 0);
      container2.setViewCompositionStrategy(ViewCompositionStrategy.Companion.getDefault());
      container2.setContent((kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(2002291329, true, new AgentSheetContent(this, (byte) 0)));
      return (View) container2;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // the view event is reported only once per fragment instance
      if (!this.viewLogged) {
         this.viewLogged = true;
         AgentViewModel model = (AgentViewModel) this.viewModel.getValue();
         BaseBundle args = this.getArguments();
         // getLong yields 0 for an absent key, so a missing, zero or negative clip id counts as
         // clipboard mode.
         boolean singleClip = args != null && args.getLong("context_clip_id") > 0L;
         EventParam sourceParam = new EventParam("source", model.sourceTag);
         String mode = singleClip ? "single_clip" : "clipboard";
         AnalyticsLogger.logEvent("agent_sheet_view", sourceParam, new EventParam("mode", mode));
      }

      Dialog dialog = this.getDialog();
      // Without a BottomSheetDialog, the sheet styling below is skipped.
      BottomSheetDialog sheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog
               : null;
      if (sheetDialog != null) {
         BottomSheetBehavior sheetBehavior = sheetDialog.getBehavior();
         // State 3 is BottomSheetBehavior.STATE_EXPANDED, and skipping the collapsed state keeps
         // the sheet from resting half-open.
         sheetBehavior.setState(3);
         sheetBehavior.setSkipCollapsed(true);
         sheetBehavior.setDraggable(true);
         Window window = sheetDialog.getWindow();
         if (window != null) {
            window.setDimAmount(0.48F);
         }

         View sheet = sheetDialog.findViewById(com.ralrofen.ship.clipboard.R.id.design_bottom_sheet);
         if (sheet != null) {
            // Color 0 is fully transparent, so only what the Compose content draws is visible as
            // the sheet.
            sheet.setBackgroundColor(0);
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            // The height is 92% of the screen height, e.g. a 2400 px screen gives
            // roundToInt(2208.0) = 2208.
            params.height = kotlin.math.MathKt.roundToInt((float) sheet.getResources().getDisplayMetrics().heightPixels * 0.92F);
            sheet.setLayoutParams(params);
         }
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // Returning a BottomSheetDialog is what lets the instanceof check in onStart apply the sheet
      // styling.
      return (Dialog) (new BottomSheetDialog(this.requireContext(), com.ralrofen.ship.clipboard.R.style.AppTheme_BottomSheet));
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // A cancellation such as a back press reaches here before onDismiss, so the dismiss event
      // carries this reason instead of the default.
      this.dismissReason = "back_or_gesture";
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      AgentViewModel model = (AgentViewModel) this.viewModel.getValue();
      String reason = this.dismissReason;
      ToggleSelectionState state = (ToggleSelectionState) model.uiState.getValue();
      // Checks run in priority order, so a state with both a result and executing set reports
      // "result", and only a state with none of these flags or values reports "welcome".
      String stage = state.result != null ? "result"
               : (state.executing ? "executing"
                        : (state.planning ? "planning"
                                 : (state.accessChecking ? "access_checking"
                                          : (state.blockedReason != null ? "blocked"
                                                   : (state.reviewPlan != null ? "review"
                                                            : "welcome")))));
      AnalyticsLogger.logEvent("agent_dismiss", new EventParam[] {
            new EventParam("source", model.sourceTag),
            new EventParam("stage", stage),
            new EventParam("reason", reason)
      });
      // The event is logged before the superclass handles the dismissal.
      super.onDismiss(dialog);
   }
}
