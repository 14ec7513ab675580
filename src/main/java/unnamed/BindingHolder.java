/*
 * Keeps an item together with its binding; the superclass receives the binding's b field.
 */
package unnamed;

public final class BindingHolder extends cy5 {
    public final d7 binding;
    public final qj0 item;

    public BindingHolder(qj0 item, d7 binding) {
        super(binding.b);
        this.item = item;
        this.binding = binding;
    }
}
