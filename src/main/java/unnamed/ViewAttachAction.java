/*
 * One-argument effect that adds the host view to its parent with its stored layout params. It then
 * binds the callback, state, label and layout direction to the host. It returns a ViewDisposable
 * over the same host with kind 2.
 */
package unnamed;

public final class ViewAttachAction extends LambdaBase implements ClipStore {
    public final ViewHost host;
    public final Producer callback;
    public final ViewState state;
    public final String label;
    public final LayoutDirection direction;

    public ViewAttachAction(ViewHost host, Producer callback, ViewState state, String label, LayoutDirection direction) {
        super(1);
        this.host = host;
        this.callback = callback;
        this.state = state;
        this.label = label;
        this.direction = direction;
    }

    @Override
    public final Object invoke(Object obj) {
        TrackingModifier event = (TrackingModifier) obj;
        ViewHost internalHost = this.host;

        // The view is added to its parent before bind runs, so binding always acts on an attached
        // view.
        internalHost.parent.addView(internalHost, internalHost.params);

        String label = this.label;
        LayoutDirection direction = this.direction;

        internalHost.bind(this.callback, this.state, label, direction);

        return new ViewDisposable(internalHost, 2);
    }
}
