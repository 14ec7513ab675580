/*
 * Shows one folder's clips in a list with its own toolbar. Two lazily built values supply an int
 * applied as the settings' folder id (Integer.MIN_VALUE when absent) and the toolbar title. The
 * binding created in onCreateView is also handed to the base class, and it supplies the toolbar,
 * recycler view and empty view used by the later callbacks. A coroutine is launched on the
 * lifecycle scope at construction.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class FolderClipsFragment extends ClipListFragment {
   public FolderClipsBinding binding;
   /**
    * Its int value is what onActivityCreated writes into the settings as the folder id.
    */
   public final LazyHolder savedScrollPosition;
   /**
    * Supplies the toolbar title; an empty value falls back to the generic folder string.
    */
   public final LazyHolder folderName;

   public FolderClipsFragment() {
      this.savedScrollPosition = new LazyHolder(new FolderClipsValue(this, (byte) 0));
      this.folderName = new LazyHolder(new FolderClipsValue(this, (byte) 1));
      Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new Work(this, null, (byte) 14), 3);
   }

   @Override
   public final void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Integer.MIN_VALUE means no folder was given, so only a given folder is chosen for the list.
      if (((Number) this.savedScrollPosition.getValue()).intValue() != Integer.MIN_VALUE) {
         this.getSettings().setFolderId(((Number) this.savedScrollPosition.getValue()).intValue());
      }

      // Runs only after any given folder id has been written into the settings.
      this.loadSortType();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      FolderClipsBinding inflated = FolderClipsBinding.inflate(inflater, container);
      this.binding = inflated;
      // The base class reads the same binding as its adapter holder.
      super.adapterHolder = inflated;
      CoordinatorLayout root = inflated.root;
      return root;
   }

   @Override
   public final void onStart() {
      super.onStart();
      // The sort type is reloaded on every start except while reordering is in progress.
      if (!super.reordering) {
         this.loadSortType();
      }

   }

   @Override
   public final void onViewCreated(Bundle savedInstanceState, View view) {
      super.onViewCreated(savedInstanceState, view);
      BaseActivity activity = (BaseActivity) this.getActivity();
      // Makes this fragment's toolbar the activity's action bar, so the host must be a
      // BaseActivity.
      activity.setSupportActionBar(this.binding.toolbar);
      ActionBar actionBar = activity.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.binding.toolbar.setNavigationOnClickListener(new ClickDispatcher2(this, (byte) 6));
      Toolbar toolbar = this.binding.toolbar;
      String title = (String) this.folderName.getValue();
      if (title.length() == 0) {
         title = getString(com.ralrofen.ship.clipboard.R.string.folder);
      }

      toolbar.setTitle(title);
      this.binding.toolbar.inflateMenu(com.ralrofen.ship.clipboard.R.menu.menu_folder_clips);
      // Clicks on this toolbar's own menu go through the dispatcher, because it inflates
      // menu_folder_clips directly instead of using an options menu.
      this.binding.toolbar.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, (byte) 23));
   }

   @Override
   public final RecyclerView createRecyclerView() {
      return this.binding.recyclerView;
   }

   @Override
   public final void onSelectionUpdated(boolean selecting) {
      // The done item is shown only while selecting; if the menu lacks it, nothing changes.
      MenuItem item = this.binding.toolbar.getMenu().findItem(com.ralrofen.ship.clipboard.R.id.action_reorder_done);
      if (item != null) {
         item.setVisible(selecting);
      }

   }

   @Override
   public final void onSelectionFinished() {
      List clips = (List) getSettings().getClips().getValue();
      // A null clip list becomes EmptyValues.INSTANCE, so the adapter never receives null; the
      // empty view shows exactly when the adapter ends with no items.
      List items = clips == null ? EmptyValues.INSTANCE : clips;

      MultiTypeAdapter adapter = super.getAdapter();
      adapter.setItems(items);
      super.getAdapter().notifyDataSetChanged();
      this.binding.emptyView.setVisibility(super.getAdapter().getItems().isEmpty() ? View.VISIBLE : View.GONE);
   }
}
