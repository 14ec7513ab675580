/*
 * Runs one of many small two-argument callbacks, picked by the kind byte fixed at construction.
 * Kinds 1 to 10 resolve the view behind a layout node with ViewUtilsKt.viewOf and pass the second
 * argument to one of its setters. Kinds 11 and 12 join values with ", " separators, and kind 0
 * only checks its arguments. Kind 13 and every higher or negative kind take a composer and an int
 * of flags, skip the group when shouldExecute says so, and otherwise mostly emit an icon, text,
 * spacer or surface. Most kinds return the shared Unit instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.ralrofen.ship.clipboard.R;

public final class ViewBinderLambda implements Function2 {
    /**
     * Selects the branch of invoke and is final, so an instance always performs the same action.
     * Kinds 0 to 28 have their own case; any other value, including a negative byte, reaches the
     * default close-icon branch.
     */
    public final byte kind;

    /**
     * Stores the kind without a range check; values 0 to 28 select a specific branch.
     */
    public ViewBinderLambda(byte kind) {
        this.kind = kind;
    }

    // The int argument is ignored; this form always selects the first lambda.
    public ViewBinderLambda(int unused) {
        this.kind = 0;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.kind;

        // Used by kinds 14, 18 and 28 as the receiver for their dp size modifiers.
        DimenConstants dimens = DimenConstants.INSTANCE;
        // Returned by every branch except kind 11, kind 12 and the unmatched-direction path of
        // kind 3.
        Unit result = Unit.INSTANCE;

        switch (b) {
            case 0:
                // Kind 0 draws nothing: the cast and getClass on p2 throw if p2 is null or not an
                // Integer, and then the scope goes to ChecksKt.checkNotNull with the text from
                // MessagesKt.message(1).
                ComposeScope scope0 = (ComposeScope) p1;
                ((Integer) p2).getClass();
                ChecksKt.checkNotNull(scope0, MessagesKt.message(1));
                return result;

            case 1:
                NodeLayout node1 = (NodeLayout) p1;
                LifecycleOwner owner1 = (LifecycleOwner) p2;
                // Kinds 1 to 10 share one shape: viewOf resolves the view for the node and the
                // second argument is handed to a single setter, so a p2 of the wrong type fails at
                // its cast before the view is touched.
                ViewUtilsKt.viewOf(node1).setLifecycleOwner(owner1);
                return result;

            case 2:
                NodeLayout node2 = (NodeLayout) p1;
                SavedStateOwnerRef owner2 = (SavedStateOwnerRef) p2;
                ViewUtilsKt.viewOf(node2).setSavedStateRegistryOwner(owner2);
                return result;

            case 3:
                NodeLayout node3 = (NodeLayout) p1;
                LayoutDirection dir3 = (LayoutDirection) p2;
                View view3 = ViewUtilsKt.viewOf(node3);
                // Turns the enum ordinal into the Android View constant: Ltr, ordinal 0, keeps
                // direction 0 (LAYOUT_DIRECTION_LTR), and Rtl, ordinal 1, sets 1
                // (LAYOUT_DIRECTION_RTL).
                int ordinal3 = dir3.ordinal();
                int direction3 = 0;
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        // Unhandled layout direction
                        WhenBranches.noMatch();
                        return null;
                    }
                    direction3 = 1;
                }
                view3.setLayoutDirection(direction3);
                return result;

            case 4:
                NodeLayout node4 = (NodeLayout) p1;
                Callback3 block4 = (Callback3) p2;
                // Kinds 4, 5 and 6 store a Callback3 as the view's reset, update or release block;
                // kinds 7 and 8 reach the same update and release setters as kinds 5 and 6.
                ViewUtilsKt.viewOf(node4).setResetBlock(block4);
                return result;

            case 5:
                NodeLayout node5 = (NodeLayout) p1;
                Callback3 block5 = (Callback3) p2;
                ViewUtilsKt.viewOf(node5).setUpdateBlock(block5);
                return result;

            case 6:
                NodeLayout node6 = (NodeLayout) p1;
                Callback3 block6 = (Callback3) p2;
                ViewUtilsKt.viewOf(node6).setReleaseBlock(block6);
                return result;

            case 7:
                NodeLayout node7 = (NodeLayout) p1;
                Callback3 block7 = (Callback3) p2;
                ViewUtilsKt.viewOf(node7).setUpdateBlock(block7);
                return result;

            case 8:
                NodeLayout node8 = (NodeLayout) p1;
                Callback3 block8 = (Callback3) p2;
                ViewUtilsKt.viewOf(node8).setReleaseBlock(block8);
                return result;

            case 9:
                NodeLayout node9 = (NodeLayout) p1;
                ModifierRef mod9 = (ModifierRef) p2;
                // Kinds 9 and 10 forward a ModifierRef and a DensityRef to the view in the same
                // way.
                ViewUtilsKt.viewOf(node9).setModifier(mod9);
                return result;

            case 10:
                NodeLayout node10 = (NodeLayout) p1;
                DensityRef density10 = (DensityRef) p2;
                ViewUtilsKt.viewOf(node10).setDensity(density10);
                return result;

            case 11:
                String str11 = (String) p1;
                LabeledValue lv11 = (LabeledValue) p2;
                // Both getClass calls throw NullPointerException on a null argument, before any
                // text is built.
                str11.getClass();
                lv11.getClass();
                // Reducer for a comma-separated label: an empty accumulator yields just the
                // value's text, so no leading separator appears. Example: "" with A gives "A",
                // then "A" with B gives "A, B".
                if (str11.length() != 0) {
                    StringBuilder sb = new StringBuilder(str11);
                    sb.append(", ");
                    sb.append(lv11);
                    return sb.toString();
                }
                return lv11.toString();

            case 12:
                StringBuilder sb12 = (StringBuilder) p1;
                ItemValue item12 = (ItemValue) p2;
                // Appends in place and returns the same builder rather than a copy; the separator
                // is added only once the builder holds more than one character, so a builder
                // seeded with one opening character gets no comma. Example: "[" then a gives "[a",
                // then b gives "[a, b".
                if (sb12.length() > 1) {
                    sb12.append(", ");
                }
                sb12.append(item12);
                return sb12;

            case 13:
                ComposeScope scope13 = (ComposeScope) p1;
                int i13 = (Integer) p2;
                // Composable branches share this guard: bit 0 of the flags goes to shouldExecute,
                // and low two bits equal to 2 make the second argument false. Example: flags 2
                // pass (0, false) and flags 3 pass (1, true). When shouldExecute returns false the
                // branch calls skipToGroupEnd and emits nothing.
                int mask13 = i13 & 3;
                ComposerImpl composer13 = (ComposerImpl) scope13;
                if (!composer13.shouldExecute(i13 & 1, mask13 != 2)) {
                    composer13.skipToGroupEnd();
                    return result;
                }
                // Close icon with the agent_close string as its description; modifier and tint are
                // left null and 0L.
                IconComposables.Icon(
                    PainterResourcesKt.painterResource(composer13, R.drawable.ic_close),
                    StringsKt.stringResource(composer13, R.string.agent_close),
                    null,
                    0L,
                    composer13,
                    8,
                    12
                );
                return result;

            case 14:
                ComposeScope scope14 = (ComposeScope) p1;
                int i14 = (Integer) p2;
                int mask14 = i14 & 3;
                ComposerImpl composer14 = (ComposerImpl) scope14;
                if (!composer14.shouldExecute(i14 & 1, mask14 != 2)) {
                    composer14.skipToGroupEnd();
                    return result;
                }
                // Check icon with no description, sized by ModifierFactory.dp(dimens, 4.0f) and
                // tinted with the color field of the ThemeValues read from ThemeLocal through
                // consume.
                IconComposables.Icon(
                    PainterResourcesKt.painterResource(composer14, R.drawable.ic_check),
                    null,
                    ModifierFactory.dp(dimens, 4.0f),
                    ((ThemeValues) composer14.consume(ThemeLocal.INSTANCE)).color,
                    composer14,
                    440,
                    0
                );
                return result;

            case 15:
                ComposeScope scope15 = (ComposeScope) p1;
                int i15 = (Integer) p2;
                int mask15 = i15 & 3;
                ComposerImpl composer15 = (ComposerImpl) scope15;
                // Kinds 15, 16 and 17 stop after the guard: they emit nothing and return Unit
                // whether or not the group is skipped.
                if (!composer15.shouldExecute(i15 & 1, mask15 != 2)) {
                    composer15.skipToGroupEnd();
                }
                return result;

            case 16:
                ComposeScope scope16 = (ComposeScope) p1;
                int i16 = (Integer) p2;
                int mask16 = i16 & 3;
                ComposerImpl composer16 = (ComposerImpl) scope16;
                if (!composer16.shouldExecute(i16 & 1, mask16 != 2)) {
                    composer16.skipToGroupEnd();
                }
                return result;

            case 17:
                ComposeScope scope17 = (ComposeScope) p1;
                int i17 = (Integer) p2;
                int mask17 = i17 & 3;
                ComposerImpl composer17 = (ComposerImpl) scope17;
                if (!composer17.shouldExecute(i17 & 1, mask17 != 2)) {
                    composer17.skipToGroupEnd();
                }
                return result;

            case 18:
                ComposeScope scope18 = (ComposeScope) p1;
                int i18 = (Integer) p2;
                int mask18 = i18 & 3;
                ComposerImpl composer18 = (ComposerImpl) scope18;
                if (!composer18.shouldExecute(i18 & 1, mask18 != 2)) {
                    composer18.skipToGroupEnd();
                    return result;
                }
                // Close icon without a description, sized 16 dp through DimenKt.dp and tinted with
                // the theme color as in kind 14.
                IconComposables.Icon(
                    PainterResourcesKt.painterResource(composer18, R.drawable.ic_close),
                    null,
                    DimenKt.dp(dimens, 16.0f),
                    ((ThemeValues) composer18.consume(ThemeLocal.INSTANCE)).color,
                    composer18,
                    440,
                    0
                );
                return result;

            case 19:
                ComposeScope scope19 = (ComposeScope) p1;
                int i19 = (Integer) p2;
                int mask19 = i19 & 3;
                ComposerImpl composer19 = (ComposerImpl) scope19;
                if (!composer19.shouldExecute(i19 & 1, mask19 != 2)) {
                    composer19.skipToGroupEnd();
                    return result;
                }
                // Back icon whose description is the literal "back" instead of a string resource;
                // kinds 21 and 25 emit the same call.
                IconComposables.Icon(
                    PainterResourcesKt.painterResource(composer19, R.drawable.ic_back),
                    "back",
                    null,
                    0L,
                    composer19,
                    56,
                    12
                );
                return result;

            case 20:
                ComposeScope scope20 = (ComposeScope) p1;
                int i20 = (Integer) p2;
                int mask20 = i20 & 3;
                ComposerImpl composer20 = (ComposerImpl) scope20;
                if (!composer20.shouldExecute(i20 & 1, mask20 != 2)) {
                    composer20.skipToGroupEnd();
                    return result;
                }
                // Plain text of the folder string; every styling argument is left null, 0 or
                // false.
                TextKt.Text(
                    StringsKt.stringResource(composer20, R.string.folder),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer20,
                    0,
                    0,
                    262142
                );
                return result;

            case 21:
                ComposeScope scope21 = (ComposeScope) p1;
                int i21 = (Integer) p2;
                int mask21 = i21 & 3;
                ComposerImpl composer21 = (ComposerImpl) scope21;
                if (!composer21.shouldExecute(i21 & 1, mask21 != 2)) {
                    composer21.skipToGroupEnd();
                    return result;
                }
                IconComposables.Icon(
                    PainterResourcesKt.painterResource(composer21, R.drawable.ic_back),
                    "back",
                    null,
                    0L,
                    composer21,
                    56,
                    12
                );
                return result;

            case 22:
                ComposeScope scope22 = (ComposeScope) p1;
                int i22 = (Integer) p2;
                int mask22 = i22 & 3;
                ComposerImpl composer22 = (ComposerImpl) scope22;
                if (!composer22.shouldExecute(i22 & 1, mask22 != 2)) {
                    composer22.skipToGroupEnd();
                    return result;
                }
                // Folder icon with the literal description "folder", tinted by ColorsKt.colorOf
                // over the current ThemeValues.
                IconComposables.Icon(
                    PainterResourcesKt.painterResource(composer22, R.drawable.ic_folder),
                    "folder",
                    null,
                    ColorsKt.colorOf((ThemeValues) composer22.consume(ThemeLocal.INSTANCE), composer22),
                    composer22,
                    56,
                    4
                );
                return result;

            case 23:
                ComposeScope scope23 = (ComposeScope) p1;
                int i23 = (Integer) p2;
                int mask23 = i23 & 3;
                ComposerImpl composer23 = (ComposerImpl) scope23;
                // Kind 23 runs the same guard and then emits only a Spacer.
                boolean notSkip23 = mask23 != 2;
                if (!composer23.shouldExecute(i23 & 1, notSkip23)) {
                    composer23.skipToGroupEnd();
                    return result;
                }
                SpacerKt.Spacer(composer23, 0);
                return result;

            case 24:
                ComposeScope scope24 = (ComposeScope) p1;
                int i24 = (Integer) p2;
                int mask24 = i24 & 3;
                ComposerImpl composer24 = (ComposerImpl) scope24;
                if (!composer24.shouldExecute(i24 & 1, mask24 != 2)) {
                    composer24.skipToGroupEnd();
                    return result;
                }
                // Plain text of the setting_integration string with default styling, as in kind
                // 20.
                TextKt.Text(
                    StringsKt.stringResource(composer24, R.string.setting_integration),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer24,
                    0,
                    0,
                    262142
                );
                return result;

            case 25:
                ComposeScope scope25 = (ComposeScope) p1;
                int i25 = (Integer) p2;
                int mask25 = i25 & 3;
                ComposerImpl composer25 = (ComposerImpl) scope25;
                if (!composer25.shouldExecute(i25 & 1, mask25 != 2)) {
                    composer25.skipToGroupEnd();
                    return result;
                }
                IconComposables.Icon(
                    PainterResourcesKt.painterResource(composer25, R.drawable.ic_back),
                    "back",
                    null,
                    0L,
                    composer25,
                    56,
                    12
                );
                return result;

            case 26:
                ComposeScope scope26 = (ComposeScope) p1;
                int i26 = (Integer) p2;
                int mask26 = i26 & 3;
                ComposerImpl composer26 = (ComposerImpl) scope26;
                boolean notSkip26 = mask26 != 2;
                if (!composer26.shouldExecute(i26 & 1, notSkip26)) {
                    composer26.skipToGroupEnd();
                    return result;
                }
                Context ctx26 = (Context) composer26.consume(ContextKeys.LocalContext);
                Boolean key26 = Boolean.TRUE;
                // On the first pass rememberedValue returns ComposerEmpty.INSTANCE, so the
                // ComposableLambdaWrapper of kind 11 is built and stored with
                // updateRememberedValue; later recompositions get that stored instance back and
                // pass it to launchedEffect.
                Object existing26 = composer26.rememberedValue();
                if (existing26 == ComposerEmpty.INSTANCE) {
                    existing26 = new ComposableLambdaWrapper(2, null, (byte) 11);
                    composer26.updateRememberedValue(existing26);
                }
                // The effect key is the constant Boolean.TRUE, so it never changes between
                // recompositions.
                EffectKt.launchedEffect(composer26, (Function2) existing26, key26);
                // Surface content is built by composableLambda around a ContextLambda of kind 0
                // that captures the context read above; the shape comes from
                // SurfaceDefaults.defaultShape and the other optional arguments stay null or 0.
                SurfaceComposables.Surface(
                    null,
                    ComposableLambda.composableLambda(
                        968408649,
                        new ContextLambda(ctx26, (byte) 0),
                        composer26
                    ),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    SurfaceDefaults.defaultShape,
                    composer26,
                    805306416,
                    509
                );
                return result;

            case 27:
                ComposeScope scope27 = (ComposeScope) p1;
                int i27 = (Integer) p2;
                int mask27 = i27 & 3;
                ComposerImpl composer27 = (ComposerImpl) scope27;
                if (!composer27.shouldExecute(i27 & 1, mask27 != 2)) {
                    composer27.skipToGroupEnd();
                    return result;
                }
                // Text of the integration_webhook_url_holder string with default styling.
                TextKt.Text(
                    StringsKt.stringResource(composer27, R.string.integration_webhook_url_holder),
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer27,
                    0,
                    0,
                    262142
                );
                return result;

            case 28:
                ComposeScope scope28 = (ComposeScope) p1;
                int i28 = (Integer) p2;
                int mask28 = i28 & 3;
                ComposerImpl composer28 = (ComposerImpl) scope28;
                if (!composer28.shouldExecute(i28 & 1, mask28 != 2)) {
                    composer28.skipToGroupEnd();
                    return result;
                }
                // Kind 28 gathers its arguments into locals first: a close painter, the
                // onboarding_banner_dismiss_cd description and a tint from ColorsKt.colorOf, then
                // emits an 18 dp icon.
                PainterRef res = PainterResourcesKt.painterResource(composer28, R.drawable.ic_close);
                String desc = StringsKt.stringResource(composer28, R.string.onboarding_banner_dismiss_cd);
                ThemeValues theme28 = (ThemeValues) composer28.consume(ThemeLocal.INSTANCE);
                long tintColor = ColorsKt.colorOf(theme28, composer28);
                IconComposables.Icon(res, desc, DimenKt.dp(dimens, 18.0f), tintColor, composer28, 392, 0);
                return result;

            // Reached by any kind above 28 or below 0: a close icon described by the cancel string
            // and tinted with ColorsKt.contentColorOf of the current theme.
            default:
                ComposeScope scopeD = (ComposeScope) p1;
                int iD = (Integer) p2;
                int maskD = iD & 3;
                ComposerImpl composerD = (ComposerImpl) scopeD;
                if (!composerD.shouldExecute(iD & 1, maskD != 2)) {
                    composerD.skipToGroupEnd();
                    return result;
                }
                IconComposables.Icon(
                    PainterResourcesKt.painterResource(composerD, R.drawable.ic_close),
                    StringsKt.stringResource(composerD, R.string.cancel),
                    null,
                    ColorsKt.contentColorOf((ThemeValues) composerD.consume(ThemeLocal.INSTANCE), composerD),
                    composerD,
                    8,
                    4
                );
                return result;
        }
    }
}
