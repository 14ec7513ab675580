/*
 * Binds one trash row. The restore icon's click goes to a ClickDispatcher built with code 4. A tap
 * anywhere else on the row looks up the row's item by its current adapter position and hands it to
 * the adapter's delete delegate, so the tap follows any move made since binding.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A trash row: its restore icon runs ClickDispatcher case 4 (restore), a tap on the row offers to delete it for good. */
public final class RecycleBinViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final RecycleBinAdapter adapter;
    public final ItemBinding binding;

    public RecycleBinViewHolder(RecycleBinAdapter adapter, ItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.restore.setOnClickListener(new ClickDispatcher(adapter, this, (byte) 4));
        binding.root.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Object item = ListUtils.getOrNull(getBindingAdapterPosition(), adapter.requireAdapter().getItems());
        // The instanceof check also rejects null, so a tap that finds no Clip at this position is
        // ignored.
        if (!(item instanceof Clip)) {
            return;
        }
        adapter.delegate2.onDelete((Clip) item);
    }
}
