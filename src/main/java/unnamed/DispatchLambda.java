/*
 * Packs one of thirteen deferred UI calls into a single two-argument function object: a type code
 * picks the call, three untyped slots hold its arguments and an int holds its flags. invoke casts
 * the composer argument and the slots to the types the chosen case expects, then calls the
 * matching composable function with a changed-flags value derived from flags, and returns Unit.
 * Each constructor fixes the type code and the slot order, so the constructor used must match the
 * case invoke will run.
 */
package unnamed;

public final class DispatchLambda implements TwoArgLambda {
    /**
     * Selects the branch in invoke; 0 to 11 have their own cases, and any other value, for example
     * 12, falls to the default keyed-effect branch.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Goes into the changed-flags value handed to the callee; most cases pass
     * updateChangedFlags(flags | 1), so flags 6 becomes 7 before the update.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Object result;
        UiComposer uiComposer = (UiComposer) composer;
        // The changed argument is unboxed only so that a null fails here with
        // NullPointerException; its value is not used, because each call's flags come from the
        // flags field.
        Integer changedFlags = (Integer) changed;
        changedFlags.intValue();
        // Every case casts the slots it reads, so a slot holding another type throws
        // ClassCastException here rather than at construction.
        switch (type) {
            case 0: {
                PageState pageState = (PageState) first;
                ActionBarConfig actionBar = (ActionBarConfig) second;
                ComposableBlock content = (ComposableBlock) third;
                PageScreens.pageContent(pageState, actionBar, content, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                ContentLambda content = (ContentLambda) first;
                OneArgLambda firstCallback = (OneArgLambda) second;
                OneArgLambda secondCallback = (OneArgLambda) third;
                SlotLayouts.slotLayout(content, firstCallback, secondCallback, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                LayoutModifier modifier = (LayoutModifier) first;
                InsetsConfig insets = (InsetsConfig) second;
                ComposableBlock content = (ComposableBlock) third;
                ComposeSupport.layoutContent(modifier, insets, content, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 3: {
                ComposableBlock block = (ComposableBlock) third;
                // Unlike the other cases, the low bit is set after updateChangedFlags rather than
                // before, and the block receives the first two slots as its own arguments.
                block.call(first, second, uiComposer, ComposeSupport.updateChangedFlags(flags) | 1);
                result = Unit.INSTANCE;
                break;
            }
            case 4: {
                LayoutModifier modifier = (LayoutModifier) first;
                ItemConfig config = (ItemConfig) second;
                OneArgLambda onClick = (OneArgLambda) third;
                // This case passes updateChangedFlags(1) as the changed value, and flags goes
                // unchanged as a separate trailing argument.
                ItemViews.itemRow(modifier, config, onClick, uiComposer, ComposeSupport.updateChangedFlags(1), flags);
                result = Unit.INSTANCE;
                break;
            }
            case 5: {
                ItemConfig config = (ItemConfig) first;
                LayoutModifier modifier = (LayoutModifier) second;
                ComposableBlock content = (ComposableBlock) third;
                ItemViews.itemCard(config, modifier, content, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 6: {
                TabState tabState = (TabState) first;
                TabConfig tabConfig = (TabConfig) second;
                ActionLambda action = (ActionLambda) third;
                TabViews.tabRow(tabState, tabConfig, action, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 7: {
                ViewState viewState = (ViewState) first;
                // Here flags is passed among the call's own arguments, between the second and
                // third slots, while the changed value is computed from 1 alone.
                ViewStates.stateContent(viewState, second, flags, third, uiComposer, ComposeSupport.updateChangedFlags(1));
                result = Unit.INSTANCE;
                break;
            }
            case 8: {
                LocalProvider provider = (LocalProvider) first;
                ComposableBlock content = (ComposableBlock) third;
                provider.provide(second, content, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 9: {
                MenuState menuState = (MenuState) first;
                MenuConfig menuConfig = (MenuConfig) second;
                OneArgLambda onSelect = (OneArgLambda) third;
                ChannelLog.menuContent(menuState, menuConfig, onSelect, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 10: {
                ScopeProvider provider = (ScopeProvider) first;
                ComposableBlock content = (ComposableBlock) third;
                provider.provide(second, content, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            case 11: {
                SheetState sheetState = (SheetState) first;
                LayoutModifier modifier = (LayoutModifier) second;
                ContentLambda content = (ContentLambda) third;
                SheetViews.sheetContent(sheetState, modifier, content, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
            // Reached for any type without its own case; second must be an Object array of keys.
            default: {
                KeyedEffect effect = (KeyedEffect) first;
                Object[] keys = (Object[]) second;
                OneArgLambda block = (OneArgLambda) third;
                effect.run(keys, block, uiComposer, ComposeSupport.updateChangedFlags(flags | 1));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }

    /**
     * Builds a type 4 item-row call; the fourth int is dropped.
     */
    public DispatchLambda(LayoutModifier modifier, ItemConfig config, OneArgLambda onClick, int unused, int flags) {
        this.type = 4;
        this.first = modifier;
        this.second = config;
        this.third = onClick;
        this.flags = flags;
    }

    /**
     * Builds a type 3 call; the block goes in third, while obj and obj2 fill first and second,
     * which invoke passes to the block in that order.
     */
    public DispatchLambda(ComposableBlock block, Object obj, Object obj2, int flags) {
        this.type = 3;
        this.third = block;
        this.first = obj;
        this.second = obj2;
        this.flags = flags;
    }

    public DispatchLambda(ContentLambda content, OneArgLambda firstCallback, OneArgLambda secondCallback, int flags) {
        this.type = 1;
        this.first = content;
        this.second = firstCallback;
        this.third = secondCallback;
        this.flags = flags;
    }

    /**
     * Builds a type 7 call; the middle int becomes flags and the last int is dropped.
     */
    public DispatchLambda(ViewState viewState, Object obj, int flags, Object obj2, int unused) {
        this.type = 7;
        this.first = viewState;
        this.second = obj;
        this.flags = flags;
        this.third = obj2;
    }

    /**
     * Takes the type code from the caller, so one constructor serves every case whose slots need
     * no reordering; the value in third must fit the cast that case applies.
     */
    public DispatchLambda(Object obj, Object obj2, SlotLambda slot, int flags, int type) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
        this.third = slot;
        this.flags = flags;
    }
}
