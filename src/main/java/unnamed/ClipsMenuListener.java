/*
 * Supplies the clip flow fragment's toolbar menu. onCreateMenu inflates the main menu, turns on
 * overflow icons and, on tablet layouts with enough width, pins the fragment's listed actions to
 * the bar. onPrepareMenu then sets each item's visibility from the fragment's reordering flag and
 * the premium and pro state. onMenuItemSelected logs an analytics event and routes each action to
 * the fragment, its host activity, a dialog or a bottom sheet. The fragment's reordering and
 * proSubscribed fields are the state shared between these callbacks.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.flow.StateFlow;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.FolderListActivity;
import com.ralrofen.ship.clipboard.ui.activity.MainActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.util.ArrayList;

public final class ClipsMenuListener implements MenuProvider {
   public final ClipFlowFragment clipflowFragment;

   public ClipsMenuListener(ClipFlowFragment clipflowFragment) {
      this.clipflowFragment = clipflowFragment;
   }

   @Override
   public final boolean onMenuItemSelected(MenuItem item) {
      // Returns false only for an unknown id. A known action that is skipped (while reordering,
      // with no host activity, or when the agent sheet is already open) falls through to the final
      // return true, so the click is still consumed.
      int itemId = item.getItemId();
      ClipFlowFragment fragment = this.clipflowFragment;
      if (itemId == R.id.action_search) {
         AnalyticsLogger.logEvent("nav_search");
         FragmentActivity host = fragment.getActivity();
         ((MainActivity) host).showSearchPage();
         return true;
      }
      if (itemId == R.id.action_reorder_done) {
         fragment.applySelectionChange();
         return true;
      }
      if (itemId == R.id.action_sort) {
         AnalyticsLogger.logEvent("sort");
         fragment.showSortDialog();
         return true;
      }
      if (itemId == R.id.action_premium) {
         AnalyticsLogger.logEvent("upgrade_click", new EventParam("source", "clip_flow_menu"));
         FragmentActivity host = fragment.getActivity();
         if (host != null) {
            PaywallLauncher.launchPaywall((BaseActivity) host, "clip_flow_menu", PaywallPlacement.MANUAL_UPGRADE, null, 12);
            return true;
         }
      } else {
         if (itemId == R.id.action_setting) {
            AnalyticsLogger.logEvent("setting_click", new EventParam("source", "menu"));
            fragment.startActivity(new Intent(fragment.getContext(), SettingsActivity.class));
            return true;
         }
         if (itemId == R.id.action_multiple_select) {
            if (!fragment.reordering) {
               AnalyticsLogger.logEvent("multiple_select_click", new EventParam("source", "menu"));
               fragment.startSelectionMode();
               return true;
            }
         } else if (itemId == R.id.action_clear_all) {
            if (!fragment.reordering) {
               AnalyticsLogger.logEvent("clear_click", new EventParam("source", "menu"));
               int theme = ThemeManager.dialogTheme(fragment.requireContext());
               AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), theme);
               builder.setTitle(R.string.dialog_title_drop_all);
               builder.setMessage(R.string.dialog_message_drop_all);
               builder.setPositiveButton(R.string.confirm, new DeleteConfirmAction(fragment, (byte) 1));
               builder.setNegativeButton(R.string.cancel, new DialogDismissAction((byte) 1));
               builder.show();
               return true;
            }
         } else {
            if (itemId == R.id.action_folder) {
               AnalyticsLogger.logEvent("folder_click", new EventParam("source", "menu"));
               int flags = FolderListActivity.FLAGS;
               FolderListLauncher.start(fragment.getContext(), new ArrayList<>());
               return true;
            }
            if (itemId == R.id.action_create_image_clip) {
               if (!fragment.reordering) {
                  AnalyticsLogger.logEvent("create_image_clip_click", new EventParam("source", "clip_flow_menu"));
                  fragment.launcher.launch(ImagePickRequests.create());
                  return true;
               }
            } else {
               if (itemId != R.id.action_ai_organize) {
                  return false;
               }

               AnalyticsLogger.logEvent("agent_open", new EventParam("source", "clip_flow_menu"));
               FragmentManager fragmentManager = fragment.getParentFragmentManager();
               // DialogFragment.show commits a transaction, which must not happen after the
               // manager has saved state. The tag lookup keeps repeated taps from stacking a
               // second sheet.
               if (!fragmentManager.isStateSaved() && fragmentManager.findFragmentByTag("AgentBottomSheet") == null) {
                  AgentSheetFragment sheet = new AgentSheetFragment();
                  Bundle arguments = new Bundle();
                  arguments.putLong("context_clip_id", 0L);
                  arguments.putString("initial_goal", "");
                  arguments.putString("source", "clip_flow_menu");
                  sheet.setArguments(arguments);
                  sheet.show(fragmentManager, "AgentBottomSheet");
               }
            }
         }
      }

      return true;
   }

   @Override
   public final void onCreateMenu(Menu menu, MenuInflater inflater) {
      inflater.inflate(R.menu.menu_main, menu);
      MenuBuilder optionsMenu;
      // Only a MenuBuilder can show icons for overflow items; any other Menu is left with default
      // icon behaviour.
      if (menu instanceof MenuBuilder) {
         optionsMenu = (MenuBuilder) menu;
      } else {
         optionsMenu = null;
      }

      if (optionsMenu != null) {
         optionsMenu.setOptionalIconsVisible(true);
      }

      ClipFlowFragment fragment = this.clipflowFragment;
      if (fragment.getResources().getBoolean(R.bool.use_tablet_layout)) {
         // Converts the drawer width from pixels to dp, then subtracts it from the screen width.
         // Example: 480 px at density 2.0 is 240 dp; with screenWidthDp 1000 that leaves 760 dp.
         float drawerWidthDp = fragment.getResources().getDimensionPixelSize(R.dimen.drawer_panel_width) / fragment.getResources().getDisplayMetrics().density;
         float availableWidthDp = fragment.getResources().getConfiguration().screenWidthDp - drawerWidthDp;
         int[] ids = fragment.menuItemIds;
         // Pin every listed action to the toolbar only when the remaining width fits all of them.
         if (availableWidthDp >= (ids.length + 1) * 48 + 32) {
            // The threshold gives 48 dp per action plus one extra slot and 32 dp of margin; with 5
            // ids that is 6*48+32 = 320 dp, so 760 dp pins all five.
            for (int id : ids) {
               MenuItem menuItem = menu.findItem(id);
               if (menuItem != null) {
                  // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS; ids the inflated menu lacks are skipped.
                  menuItem.setShowAsAction(2);
               }
            }
         }
      }

   }

   @Override
   public final void onPrepareMenu(Menu menu) {
      ClipFlowFragment fragment = this.clipflowFragment;
      boolean tabletLayout = fragment.getResources().getBoolean(R.bool.use_tablet_layout);
      MenuItem searchItem = menu.findItem(R.id.action_search);
      if (searchItem != null) {
         // Search shows only on tablet layouts, and never while reordering.
         searchItem.setVisible(tabletLayout && !fragment.reordering);
      }

      // Unlike search and AI organize, these items are not null-checked, so the inflated menu must
      // define them.
      menu.findItem(R.id.action_reorder_done).setVisible(fragment.reordering);
      boolean proActive = (Boolean) ClipSettings.proState.getValue();
      // Once pro is active, the fragment's proSubscribed flag is reset, so it no longer affects
      // the premium check below.
      if (fragment.proSubscribed && proActive) {
         fragment.proSubscribed = false;
      }

      boolean showPremium;
      // Example: not premium and not reordering, with proSubscribed true and proActive false,
      // gives (!true || false) = false, so premium is hidden. The same case with proActive true
      // shows it.
      if (!ClipSettings.isPremium() && !fragment.reordering && (!fragment.proSubscribed || proActive)) {
         showPremium = true;
      } else {
         showPremium = false;
      }

      menu.findItem(R.id.action_premium).setVisible(showPremium);
      // The tutorial is offered only while premium is visible, pro is active and the shared
      // tutorialShown flag is still false.
      if (showPremium && proActive && !ComposeDispatch.tutorialShown) {
         fragment.maybeShowTutorial();
      }

      MenuItem organizeItem = menu.findItem(R.id.action_ai_organize);
      if (organizeItem != null) {
         // Hidden on every prepare, whatever the state.
         organizeItem.setVisible(false);
      }

      menu.findItem(R.id.action_clear_all).setVisible(!fragment.reordering);
      menu.findItem(R.id.action_create_image_clip).setVisible(!fragment.reordering);
      menu.findItem(R.id.action_multiple_select).setVisible(!fragment.reordering);
   }
}
