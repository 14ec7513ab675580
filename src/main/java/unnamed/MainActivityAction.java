/*
 * Dispatches on a byte case id to one of many small actions bound to a MainActivity. It returns a
 * new helper object, a Boolean, the clipboard text or the Unit instance. Some cases build further
 * instances of this class: case 8 wraps case 4 in an ActionDialog, and case 10 hands case 1 to a
 * new ListController. Changing one case's behaviour therefore affects those callers. Any id
 * outside 0 through 13 reads the clipboard.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;

public final class MainActivityAction implements ComposeFunction0 {
   public final byte caseId;
   public final MainActivity activity;

   public MainActivityAction(MainActivity activity, byte caseId) {
      this.caseId = caseId;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      byte caseId = this.caseId;
      boolean blocked = false;
      UnitValue unit = UnitValue.INSTANCE;
      MainActivity activity = this.activity;
      switch (caseId) {
         case 0:
            {
               String adUnitId = RemoteConfig.getString("ad_unit_reward_trial");
               MainActivity owner = this.activity;
               // Passing a method reference lets the loader ask the activity whether preloading is
               // allowed when it needs to, rather than receiving a value fixed now.
               MethodReference canPreload = new MethodReference(0, owner, MainActivity.class, "canPreloadRewardTrialAd", "canPreloadRewardTrialAd()Z",
                     0, (byte) 18);
               return new RewardedAdLoader(owner, adUnitId, canPreload);
            }
         case 1:
            {
               // true when something already occupies the screen
               if (!activity.hasBlockingState()) {
                  AdState adState = activity.adState;
                  boolean ready = adState.ready;
                  boolean adShowing = ((AdController) adState.controller).isAdShowing();
                  boolean gateBusy = AdGate.busy.get();
                  boolean loading = adState.loading;
                  boolean showing = adState.showing;
                  if (ready && !adShowing && !gateBusy && !loading && !showing && activity.foreground && !activity.promptPending && !activity.getBillingState().isSubscribed()) {
                     JobHandle promptJob = activity.promptJob;
                     if (promptJob == null || !promptJob.isActive()) {
                        Dialog primaryDialog = activity.primaryDialog;
                        if (primaryDialog == null || !primaryDialog.isShowing()) {
                           Dialog secondaryDialog = activity.secondaryDialog;
                           if (secondaryDialog == null || !secondaryDialog.isShowing()) {
                              Dialog tertiaryDialog = activity.tertiaryDialog;
                              // The tertiary dialog check is combined with the overlay check, so
                              // either one showing blocks.
                              if (tertiaryDialog != null && tertiaryDialog.isShowing() || activity.isOverlayShowing()) {
                                 blocked = true;
                              }
                           } else {
                              blocked = true;
                           }
                        } else {
                           blocked = true;
                        }
                     } else {
                        blocked = true;
                     }
                  } else {
                     blocked = true;
                  }
               } else {
                  blocked = true;
               }
               return blocked;
            }
         case 2:
            {
               // A flags value of 12 sets both bits 4 and 8 in launchPaywall, so this launch is
               // marked non-automatic and any expected offering is cleared.
               PaywallLauncher.launchPaywall(activity, "drawer", PaywallPlacement.MANUAL_UPGRADE, null, 12);
               return unit;
            }
         case 3:
            {
               activity.performPrimaryAction();
               return unit;
            }
         case 4:
            {
               activity.refreshState();
               return unit;
            }
         case 5:
            {
               activity.recreate();
               return unit;
            }
         case 6:
            {
               ListController controller = (ListController) activity.listController.getValue();
               int position = controller.position;
               // Only a positive position moves the controller; zero or a negative position leaves
               // it untouched and sends no change notice.
               if (position > 0) {
                  controller.moveTo(position, true);
                  controller.notifyChanged(true);
               }
               return unit;
            }
         case 7:
            {
               ActivityLambda activityLambda = new ActivityLambda(activity, (byte) 14);
               return new LauncherWrapper(activityLambda);
            }
         case 8:
            {
               // Case 4 calls refreshState, so the dialog's action refreshes the activity.
               MainActivityAction action = new MainActivityAction(activity, (byte) 4);
               return new ActionDialog(activity, action);
            }
         case 9:
            {
               activity.refreshState();
               return unit;
            }
         case 10:
            {
               ListSnapshot snapshot = (ListSnapshot) activity.getViewModel().listState.getValue();
               MainActivityAction action = new MainActivityAction(activity, (byte) 1);
               return new ListController(activity, snapshot, action);
            }
         case 11:
            // The duration argument 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, R.string.empty_clipboard_message, 1).show();
            return unit;
         case 12:
            Toast.makeText(activity, R.string.clipboard_paste_already_exists, 1).show();
            return unit;
         case 13:
            Toast.makeText(activity, R.string.clipboard_paste_image_failed, 1).show();
            return unit;
         default:
            {
               // Starts as an empty string, which is returned when there is no clip, when the
               // first item or its text is null, or when any exception is thrown. Callers
               // therefore never receive null.
               String clipText = "";
               try {
                  // Only the first clip item is read, and only its plain text; an item without
                  // text yields the empty string.
                  Object systemService = activity.getSystemService("clipboard");
                  ClipboardManager manager = (ClipboardManager) systemService;
                  if (manager.hasPrimaryClip()) {
                     ClipData primaryClip = manager.getPrimaryClip();
                     if (primaryClip != null) {
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        if (itemAt != null) {
                           CharSequence text = itemAt.getText();
                           if (text != null) {
                              String textValue = text.toString();
                              if (textValue != null) {
                                 clipText = textValue;
                              }
                           }
                        }
                     }
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
               return clipText;
            }
      }
   }
}
