/*
 * Menu callbacks for a ClipFlowFragment. Creation inflates menu_main, preparation hides the
 * premium entry for premium users, and selection dispatches on the item id. Handled branches log
 * an analytics event (the premium one only when it can show the sheet) and return true. They open
 * a sort dialog, a subscription sheet, settings, multi-select mode, a clear-all confirmation or
 * the folder list. Any other id returns false.
 */
package unnamed;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrofen.ship.clipboard.R;
import com.ralrofen.ship.clipboard.ui.activity.FolderListActivity;
import com.ralrofen.ship.clipboard.ui.activity.SettingsActivity;

import java.util.ArrayList;

public final class MainMenuProvider implements MenuCallbacks {

    public final ClipFlowFragment fragment;

    public MainMenuProvider(ClipFlowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        // The entry is visible only while PremiumState.isPremium() is false.
        menu.findItem(R.id.action_premium).setVisible(!PremiumState.isPremium());
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_sort) {
            AnalyticsEvents.logEvent("sort");
            int theme = ApiCompat.getDialogThemeRes(this.fragment.requireContext());
            AlertBuilder builder = new AlertBuilder(this.fragment.requireContext(), theme);
            String title = this.fragment.getString(R.string.action_sort);
            ((DialogParams) builder.params).title = title;
            // The checked entry starts at the fragment's scrollPosition value, and the chosen
            // entry is handled by FragmentDialogListener in mode 1.
            builder.setSingleChoiceItems((CharSequence[]) this.fragment.getResources().getStringArray(R.array.sort_items), this.fragment.scrollPosition, new FragmentDialogListener(this.fragment, 1));
            builder.show();
            return true;
        } else if (itemId == R.id.action_premium) {
            HostActivity activity = this.fragment.getActivity();
            // Without an activity or a fragment manager, nothing is logged or shown, yet the click
            // is still reported as handled.
            if (activity != null) {
                FragmentRegistry manager = activity.getSupportFragmentManager();
                if (manager != null) {
                    AnalyticsEvents.logEvent("upgrade_click", new EventParam("source", "clip_flow_menu"));
                    new SubscriptionSheet().show(manager, "SubscriptionFragment");
                }
            }
            return true;
        } else if (itemId == R.id.action_setting) {
            AnalyticsEvents.logEvent("setting_click", new EventParam("source", "menu"));
            this.fragment.startActivity(new Intent(this.fragment.getContext(), SettingsActivity.class));
            return true;
        } else if (itemId == R.id.action_multiple_select) {
            AnalyticsEvents.logEvent("multiple_select_click", new EventParam("source", "menu"));
            ((RecyclerView)this.fragment.recyclerViewLazy.getValue()).startActionMode((SelectionActionCallback) this.fragment.actionModeCallbackLazy.getValue());
            ClipAdapter adapter = this.fragment.getClipAdapter();
            adapter.selectionMode = ListMode.SELECTION;
            adapter.getSelectionState().reset();
            return true;
        } else if (itemId == R.id.action_clear_all) {
            AnalyticsEvents.logEvent("clear_click", new EventParam("source", "menu"));
            int theme = ApiCompat.getDialogThemeRes(this.fragment.requireContext());
            AlertBuilder builder = new AlertBuilder(this.fragment.requireContext(), theme);
            builder.setTitle(R.string.dialog_title_drop_all);
            builder.setMessage(R.string.dialog_message_drop_all);
            // Confirming goes to FragmentDialogListener in mode 0; cancelling goes to
            // DismissListener.
            builder.setPositiveButton(R.string.confirm, new FragmentDialogListener(this.fragment, 0));
            builder.setCancelButton(new DismissListener(0));
            builder.show();
            return true;
        } else if (itemId == R.id.action_folder) {
            AnalyticsEvents.logEvent("folder_click", new EventParam("source", "menu"));
            int flags = FolderListActivity.stableFlags;
            // The folder list is opened with a new, empty list.
            FolderListLauncher.start(this.fragment.getContext(), new ArrayList<>());
            return true;
        } else {
            // Ids not matched above are reported as unhandled.
            return false;
        }
    }
}
