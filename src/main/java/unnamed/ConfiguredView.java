/*
 * RecyclerView holder that keeps an item binding and uses the binding's root view as the item's
 * view.
 */
package unnamed;

public final class ConfiguredView extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final ItemBinding config;

    public ConfiguredView(ItemBinding config) {
        super(config.root);
        this.config = config;
    }
}
