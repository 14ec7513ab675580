/*
 * Reuses the incoming value when it is already a StateBinding and otherwise creates one; either
 * way it gets a new observer adapter wrapping the current composition.
 */
package unnamed;

public final class ComposeStateBinder extends BinderBase implements StateBinder {
	public CompositionHandle composition;

	@Override
	public final Object bindState(ObserverScope scope, Object value) {
		StateBinding state = (value instanceof StateBinding) ? (StateBinding) value : null;
		if (state == null) state = new StateBinding();
		
		CompositionHandle currentComposition = composition;
		state.observer = new ObserverAdapter(currentComposition);
		return state;
	}
}
