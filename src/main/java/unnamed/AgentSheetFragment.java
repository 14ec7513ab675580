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

import androidx.compose.ui.platform.ComposeView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class AgentSheetFragment extends BaseBottomSheetFragment {
   public boolean viewLogged;
   public final ViewModelHolder viewModel;
   public String dismissReason;

   public AgentSheetFragment() {
      LazyValue owner = Lazies.create(LazyMode.NONE, new s8(new s8(this,
            (byte) 0), (byte) 1));
      this.viewModel = new ViewModelHolder(ClassRefs.of(AgentViewModel.class),
            new t8(owner, (byte) 0), new u8(this, owner, (byte) 0), new t8(owner, (byte) 1));
      // Stays "system" unless onCancel overwrites it before onDismiss reads it.
      this.dismissReason = "system";
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AgentViewModel model = (AgentViewModel) this.viewModel.getValue();
      BaseBundle args = this.arguments;
      String source = args == null ? null : args.getString("source");
      if (source == null) {
         source = "";
      }
      // A missing or blank source argument is tagged "unknown".
      model.sourceTag = StringTrimmer.isBlank(source) ? "unknown" : source;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      ComposeView container2 = new ComposeView(this.requireContext(), (AttributeSet) null, 6);
      container2.setViewCompositionStrategy(CompositionStrategies.DEFAULT);
      container2.setContent(new ComposableLambdaHolder(2002291329, true, new q8(this, (byte) 0)));
      return (View) container2;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // the view event is reported only once per fragment instance
      if (!this.viewLogged) {
         this.viewLogged = true;
         AgentViewModel model = (AgentViewModel) this.viewModel.getValue();
         BaseBundle args = this.arguments;
         // A missing clip id reads as 0, which selects "clipboard" mode; only a positive id means
         // a single clip.
         boolean singleClip = args != null && args.getLong("context_clip_id") > 0L;
         EventParam sourceParam = new EventParam("source", model.sourceTag);
         String mode = singleClip ? "single_clip" : "clipboard";
         AnalyticsLogger.logEvent("agent_sheet_view", sourceParam, new EventParam("mode", mode));
      }

      Dialog dialog = this.dialog;
      // Without a SheetDialog, the sheet styling below is skipped.
      SheetDialog sheetDialog = dialog instanceof SheetDialog ? (SheetDialog) dialog
               : null;
      if (sheetDialog != null) {
         BottomSheetBehavior sheetBehavior = sheetDialog.getBehavior();
         sheetBehavior.P(3);
         sheetBehavior.K = true;
         sheetBehavior.L = true;
         Window window = sheetDialog.getWindow();
         if (window != null) {
            window.setDimAmount(0.48F);
         }

         View sheet = sheetDialog.findViewById(com.ralrofen.ship.clipboard.R.id.design_bottom_sheet);
         if (sheet != null) {
            // Color 0 is fully transparent, so only the composed content is drawn.
            sheet.setBackgroundColor(0);
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            // Height is 92% of the screen height; for example, 2000 px gives 1840 px.
            params.height = Rounding.roundToInt((float) sheet.getResources().getDisplayMetrics().heightPixels * 0.92F);
            sheet.setLayoutParams(params);
         }
      }
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      return (Dialog) (new SheetDialog(this.requireContext(), com.ralrofen.ship.clipboard.R.style.AppTheme_BottomSheet));
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      // Android calls onCancel before onDismiss, so this reason is set in time to be logged.
      this.dismissReason = "back_or_gesture";
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      AgentViewModel model = (AgentViewModel) this.viewModel.getValue();
      String reason = this.dismissReason;
      AgentUiState state = (AgentUiState) model.state.getValue();
      // The first true check wins, so a result outranks executing, executing outranks planning,
      // and so on down to "welcome".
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
      // The dismiss event is logged before the superclass handles the dismissal.
      super.onDismiss(dialog);
   }
}
