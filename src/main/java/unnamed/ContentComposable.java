/*
 * A two-argument composable lambda that renders a host's content with a scope value in one of two
 * ways picked by the constructor. Mode 0 wraps ContentRenderer.render in a replace group and can
 * skip when the composer allows it. Mode 1 delegates to the host's renderContent with updated
 * change flags.
 */
package unnamed;

public final class ContentComposable implements Function2 {
    public final byte mode;
    public final ComposeHost host;
    public final ContentScopeValue scopeValue;
    public final ComposableContent content;

    /**
     * The trailing int is not used; this constructor selects mode 1.
     */
    public ContentComposable(ComposeHost host, ContentScopeValue scopeValue, ComposableContent content, int i) {
        this.mode = 1;
        this.host = host;
        this.scopeValue = scopeValue;
        this.content = content;
    }

    public ContentComposable(ContentScopeValue scopeValue, ComposeHost host, ComposableContent content) {
        this.mode = 0;
        this.scopeValue = scopeValue;
        this.host = host;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ComposerState composer = (ComposerState) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Passes bit 0 of the change flags and whether the low two bits differ from 2; the
                // composer decides from these whether the body must run.
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The start and end group calls must stay paired, and the constant key must
                    // stay the same between compositions.
                    composer.startReplaceGroup(866651995);
                    ContentRenderer.render(this.scopeValue, this.host.contentState, this.content, composer, 0);
                    composer.endReplaceGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposeScope composer2 = (ComposeScope) obj;
                this.host.renderContent(this.scopeValue, this.content, composer2, MessagesKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
