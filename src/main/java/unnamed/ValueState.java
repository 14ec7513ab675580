package unnamed;

/**
 * An observable state that also exposes its current value on demand.
 */
public interface ValueState extends ObservableState {
   Object getValue();
}
