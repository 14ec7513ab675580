/*
 * Holds many small composable and layout bodies behind one three-argument invoke, with the kind
 * given to the constructor choosing which body runs on each call. Most composable bodies cast the
 * second argument to the composer, read an int of flags from the third, and then either emit their
 * content or call skipGroup. Bodies 1 and 2 instead measure a child and return a layout result,
 * and body 3 returns a modifier. Bodies that emit nodes follow a fixed order: start the node,
 * create or reuse it, apply measure policy, locals, key hash, init and modifier, emit the
 * children, then end. Remembered objects come from the composer's next slot and are replaced only
 * when that slot holds the empty sentinel or an input changed.
 */
package unnamed;

import com.ralrofen.ship.clipboard.R;

import java.util.Locale;

/**
 * Every instance carries a fixed kind, so many unrelated behaviours share this one class and its
 * single invoke entry point.
 */
public final class ComposeLambdas implements SelectionStore {
    /**
     * Set once in the constructor and read by the switch in invoke on every call; the values 0 to
     * 18 have their own cases and any other value runs the default body.
     */
    public final int kind;

    public ComposeLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The sentinel that nextSlot returns for a slot not yet written; cases 0 and 3 compare
        // against it by identity to decide whether to build and store a new remembered object.
        Alignment empty = Sentinels.empty;
        HorizontalArrangement rowArrangement = Arrangements.rowArrangement;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        // wrapped and unwrapped are only the constants true and false, used as the fallback
        // branches of the restart expressions in case 4 and in the text-label cases.
        boolean wrapped = true;
        Unit unit = Unit.INSTANCE;
        boolean unwrapped = false;
        switch (this.kind) {
            case 0: {
                ItemScope scope2 = (ItemScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                // Calling getClass() here only forces a NullPointerException if the scope is null;
                // its result is discarded.
                scope2.getClass();
                // When bits 1 and 2 of flags are both clear, the composer is asked whether the
                // scope changed and 4 or 2 is ORed in, so the restart test below always sees one
                // of them set. Example: flags 0 with an unchanged scope becomes 2.
                if ((flags & 6) == 0) {
                    flags |= ((ActiveComposer) composer).changed(scope2) ? 4 : 2;
                }
                // 0x13 keeps bits 0, 1 and 4, and the result equals 18 only when bits 1 and 4 are
                // set and bit 0 is clear. Example: flags 18 gives 18, so nullSlack is false; flags
                // 19 gives 19, so it is true.
                boolean nullSlack = (flags & 0x13) != 18;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                // shouldRestart takes bit 0 and the computed flag and decides whether the body
                // runs; when it returns false, skipGroup is called instead and nothing is emitted.
                if (composer2.shouldRestart(restartFlag, nullSlack)) {
                    // The four setting holders are collected up front, before any node is started;
                    // their values are only read further down, just before each service button.
                    StateHolder showSlack2 = StateUtils.collect(SettingKeys.slackEnabled, composer2);
                    StateHolder showDiscord2 = StateUtils.collect(SettingKeys.discordEnabled, composer2);
                    StateHolder slackMessage2 = StateUtils.collect(SettingKeys.slackValue, composer2);
                    StateHolder discordMessage2 = StateUtils.collect(SettingKeys.discordValue, composer2);
                    // The background fills the available size with a brush built from the theme
                    // colors read through the composer, and the result is then aligned inside the
                    // incoming scope.
                    Modifier modifier2 = ModifierUtils.align(
                            Modifiers.background(Sizing.fill,
                                    Brushes.brush((ThemeColors) composer2.read(ThemeKeys.colors), composer2),
                                    Shapes.rectangle),
                            scope2);
                    // Measure policy for the outer box, built from the box alignment with the
                    // false flag passed to boxPolicy.
                    MeasurePolicy boxPolicy = Layouts.boxPolicy(Alignment.boxAlignment, false);
                    // The composite key hash is a long folded into an int with Long.hashCode, then
                    // boxed further down for setValue.
                    int currentCompositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
                    PersistentCompositionLocalMap currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    // The modifier is materialized against the composer before startNode, and is
                    // applied last, after init.
                    Modifier materialized = Modifiers.compose(composer2, modifier2);
                    Locals.current.getClass();
                    NodeConstructor constructor = NodeFactories.constructor;
                    composer2.startNode();
                    // inserting selects between constructing a new node with the shared
                    // constructor and taking the existing node with useNode; both paths then go
                    // through the same updaters.
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    // The updaters run in a fixed order on every pass: measure policy, locals, key
                    // hash, init, then modifier. The column below repeats this sequence with its
                    // own values.
                    Updater setPolicy = NodeFactories.setMeasurePolicy;
                    Updaters.set(composer2, setPolicy, boxPolicy);
                    Updater setLocals = NodeFactories.setLocals;
                    Updaters.set(composer2, setLocals, currentCompositionLocalMap);
                    Integer boxedKeyHash = currentCompositeKeyHash;
                    Updater setKeyHash = NodeFactories.setKeyHash;
                    Updaters.setValue(composer2, boxedKeyHash, setKeyHash);
                    NodeInit initNode = NodeFactories.initNode;
                    Updaters.init(composer2, initNode);
                    Updater setModifier = NodeFactories.setModifier;
                    Updaters.set(composer2, setModifier, materialized);
                    // Column node nested inside the box; it stays open until the first of the two
                    // end(true) calls at the bottom.
                    ColumnMeasurePolicy columnPolicy = Policies.measure(Arrangements.columnArrangement,
                            Alignment.columnAlignment, composer2, 0);
                    int columnKeyHash = Long.hashCode(composer2.compositeKeyHash);
                    PersistentCompositionLocalMap columnLocalMap = composer2.currentCompositionLocalMap();
                    // The column gets the bare companion modifier, so all sizing and background
                    // come from the enclosing box.
                    Modifier columnModifier = Modifiers.compose(composer2, companion);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Updaters.set(composer2, setPolicy, columnPolicy);
                    Updaters.set(composer2, setLocals, columnLocalMap);
                    // Receives the same key-hash updater and init callback that the box passed
                    // separately to setValue and init.
                    ComposeHelpers.setKeyAndInit(columnKeyHash, composer2, setKeyHash, composer2, initNode);
                    Updaters.set(composer2, setModifier, columnModifier);
                    // Description text spans the full width (fraction 1.0) and takes its style
                    // from the description style of the theme typography.
                    String text = Texts.get(composer2, R.string.integration_desc);
                    TextStyle integrationDesc = ((ThemeStyles) composer2.read(ThemeStyleKeys.typography)).descriptionStyle;
                    TextComposables.text(text, ModifierUtils.sized(Sizing.fillWidth(companion, 1.0F), 24.0F, 16.0F),
                            Colors.color(4285493103L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, integrationDesc,
                            composer2, 432, 0, 131064);
                    // Reading the holders here gives the current Slack setting values that are
                    // handed to the button.
                    boolean showSlack = (Boolean) showSlack2.getValue();
                    String slackMessage = (String) slackMessage2.getValue();
                    // Remember step: on the first pass the slot holds the empty sentinel, so
                    // Callback(3) is built and stored with updateValue, and later passes get the
                    // stored callback back. Without updateValue the slot would stay empty and a
                    // fresh callback would be made on every pass.
                    Object cursor = composer2.nextSlot();
                    if (cursor == empty) {
                        cursor = new Callback(3);
                        composer2.updateValue(cursor);
                    }
                    ValueCallback slackCallback = (ValueCallback) cursor;
                    // The Slack button gets its icon, label, service kind, the enabled flag, the
                    // stored message and the remembered callback.
                    ServiceButtons.button(R.drawable.ic_slack, "Slack", ServiceKinds.SLACK, showSlack, slackMessage,
                            slackCallback, composer2, 197040);
                    boolean showDiscord = (Boolean) showDiscord2.getValue();
                    String discordMessage = (String) discordMessage2.getValue();
                    // Same remember step with Callback(4), supplying the Discord button's
                    // callback.
                    Object cursor2 = composer2.nextSlot();
                    if (cursor2 == empty) {
                        cursor2 = new Callback(4);
                        composer2.updateValue(cursor2);
                    }
                    ValueCallback discordCallback = (ValueCallback) cursor2;
                    ServiceButtons.button(R.drawable.ic_discord, "Discord", ServiceKinds.DISCORD, showDiscord,
                            discordMessage, discordCallback, composer2, 197040);
                    // The first end closes the column and the second closes the box, so every
                    // startNode in this body is matched.
                    composer2.end(true);
                    composer2.end(true);
                } else {
                    // Nothing is emitted when the group is skipped; Unit is returned either way.
                    composer2.skipGroup();
                }
                return unit;
            }
            case 1: {
                MeasureScope scope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                ConstraintsHolder constraints = (ConstraintsHolder) p3;
                // The inset is 10 converted to whole pixels by the scope, and twice that is taken
                // off the reported width. Example: if roundToPx gives 25, doubleInset is 50, and a
                // placeable 300 wide yields a layout 250 wide with the placeable's own height.
                int inset = scope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int doubleInset = inset * 2;
                // The first argument to offset is doubleInset and the third is 0 here; case 2
                // swaps them.
                Placeable placeable = measurable.measure(ConstraintsUtils.offset(doubleInset, constraintsValue, 0));
                int height = placeable.height;
                int width = placeable.width - doubleInset;
                // PlaceAction receives the inset, the number 1 and the placeable; case 2 passes 0
                // instead of 1.
                PlaceAction place = new PlaceAction(inset, 1, placeable);
                // No alignment lines are reported, so the shared empty map is passed.
                return scope.layout(width, height, EmptyMaps.instance, place);
            }
            case 2: {
                MeasureScope scope = (MeasureScope) p1;
                Measurable measurable = (Measurable) p2;
                ConstraintsHolder constraints = (ConstraintsHolder) p3;
                // Mirror of case 1 on the other axis: the height loses doubleInset while the width
                // stays the placeable's own width. Example: an inset of 25 and a placeable 120
                // tall give a layout 70 tall.
                int inset = scope.roundToPx(10.0F);
                long constraintsValue = constraints.value;
                int doubleInset = inset * 2;
                Placeable placeable = measurable.measure(ConstraintsUtils.offset(0, constraintsValue, doubleInset));
                int height = placeable.height - doubleInset;
                int width = placeable.width;
                PlaceAction place = new PlaceAction(inset, 0, placeable);
                return scope.layout(width, height, EmptyMaps.instance, place);
            }
            case 3: {
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                ActiveComposer composer2 = (ActiveComposer) composer;
                // The group opened here is closed by end(false) just before returning, and the two
                // must stay paired.
                composer2.startGroup(-2126899193);
                long color = ((ColorHolder) composer2.read(ColorKeys.current)).value;
                // A new ColorDrawer is made only when changedLong reports the color as changed or
                // the slot is still empty; otherwise the stored drawer is reused, so no drawer is
                // allocated on a pass where the color stayed the same.
                boolean changed = composer2.changedLong(color);
                Object cursor = composer2.nextSlot();
                if (changed || cursor == empty) {
                    cursor = new ColorDrawer(color, 0);
                    composer2.updateValue(cursor);
                }
                // The draw modifier is appended with then, so the caller's modifier chain comes
                // before it.
                Modifier result = modifier.then(DrawModifiers.drawWith(companion, (ValueCallback) cursor));
                composer2.end(false);
                return result;
            }
            case 4: {
                BinaryOperation binaryOperation = (BinaryOperation) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                // Same change probe as case 0, but it uses changedContent on the operation.
                if ((flags & 6) == 0) {
                    flags |= ((ActiveComposer) composer).changedContent(binaryOperation) ? 4 : 2;
                }
                // Same 0x13 and 18 test as case 0, written as a conditional; wrapped is true.
                boolean restart = (flags & 0x13) == 18 ? false : wrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // flags & 0xe clears bit 0 and keeps bits 1 to 3 before passing them on to the
                    // operation. Example: flags 5 becomes 4.
                    binaryOperation.invoke(composer2, flags & 0xe);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 5: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                // The label is only null-checked; none of the text-label bodies ever read it.
                label.getClass();
                // 0x11 keeps bits 0 and 4, and restart is false only when bit 4 is set and bit 0
                // is clear. Example: flags 16 gives false, while 17 and 0 give true.
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // Shows the confirm string with every other text argument left as zero or
                    // null.
                    TextComposables.text(Texts.get(composer2, R.string.confirm), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 6: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // Same body as case 5 but with the cancel string; case 16 is identical to this
                    // one.
                    TextComposables.text(Texts.get(composer2, R.string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 7: {
                DividerColors colors = (DividerColors) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                if ((flags & 6) == 0) {
                    flags |= ((ActiveComposer) composer).changed(colors) ? 4 : 2;
                }
                boolean restart = (flags & 0x13) != 18;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // A filled box draws the divider. It starts from the companion sized with
                    // Dimens.verticalPadding, is given full width and a height of
                    // Dimens.thickness, and gets a rectangle background in colors.color.
                    Layouts.box(Modifiers.background(
                            Sizing.withHeight(
                                    Sizing.fillWidth(ModifierUtils.sizedDefault(companion, 0.0F, Dimens.verticalPadding, 1),
                                            1.0F),
                                    Dimens.thickness),
                            colors.color, Shapes.rectangle), composer2, 0);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 8: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    String text = Texts.get(composer2, R.string.done).toUpperCase(Locale.ROOT);
                    text.getClass();
                    TextComposables.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2,
                            0, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 9: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // Shows the folder-view string the same way the confirm and cancel cases show
                    // theirs.
                    TextComposables.text(Texts.get(composer2, R.string.folder_view), null, 0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 10: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // A row node holding an add icon, a 6-unit spacer and the new-folder text; its
                    // node setup repeats the sequence used by the box in case 0, and end(true)
                    // closes the row.
                    RowMeasurePolicy rowPolicy = Rows.row(rowArrangement, Alignment.rowAlignment, composer2, 48);
                    int keyHash = Long.hashCode(composer2.compositeKeyHash);
                    PersistentCompositionLocalMap localMap = composer2.currentCompositionLocalMap();
                    Modifier modifier1 = Modifiers.compose(composer2, companion);
                    Locals.current.getClass();
                    NodeConstructor constructor = NodeFactories.constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Updaters.set(composer2, NodeFactories.setMeasurePolicy, rowPolicy);
                    Updaters.set(composer2, NodeFactories.setLocals, localMap);
                    Updaters.setValue(composer2, keyHash, NodeFactories.setKeyHash);
                    Updaters.init(composer2, NodeFactories.initNode);
                    Updaters.set(composer2, NodeFactories.setModifier, modifier1);
                    IconComposables.icon(Painters.painter(composer2, R.drawable.ic_add), "add", null, 0L, composer2, 56,
                            12);
                    Spacers.spacer(composer2, Sizing.sizeOf(companion, 6.0F));
                    TextComposables.text(Texts.get(composer2, R.string.folder_new), null, 0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                    composer2.end(true);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 11: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // The same uppercased done label as cases 8 and 13.
                    String str3 = Texts.get(composer2, R.string.done).toUpperCase(Locale.ROOT);
                    str3.getClass();
                    TextComposables.text(str3, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2,
                            0, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 12: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    String text = Texts.get(composer2, R.string.purchase_restore);
                    // The style supplies only a 14 sp font size, with the other arguments left as
                    // zero or null; alignment is given separately as TextAlignment(3).
                    TextStyle style = new TextStyle(0L, TextSizes.sp(14), null, 0L, 0, 0L, 16777213);
                    TextComposables.text(text, null, 0L, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                            style, composer2, 0, 12582912, 130046);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 13: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    String string2 = Texts.get(composer2, R.string.done).toUpperCase(Locale.ROOT);
                    string2.getClass();
                    TextComposables.text(string2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer2, 0, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 14: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // The same row layout as case 10, labelled with the new-tag string instead.
                    RowMeasurePolicy rowPolicy = Rows.row(rowArrangement, Alignment.rowAlignment, composer2, 48);
                    int keyHash = Long.hashCode(composer2.compositeKeyHash);
                    PersistentCompositionLocalMap composeLevel = composer2.currentCompositionLocalMap();
                    Modifier composeLevel2 = Modifiers.compose(composer2, companion);
                    Locals.current.getClass();
                    NodeConstructor constructor = NodeFactories.constructor;
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Updaters.set(composer2, NodeFactories.setMeasurePolicy, rowPolicy);
                    Updaters.set(composer2, NodeFactories.setLocals, composeLevel);
                    Updaters.setValue(composer2, keyHash, NodeFactories.setKeyHash);
                    Updaters.init(composer2, NodeFactories.initNode);
                    Updaters.set(composer2, NodeFactories.setModifier, composeLevel2);
                    IconComposables.icon(Painters.painter(composer2, R.drawable.ic_add), "add", null, 0L, composer2, 56,
                            12);
                    Spacers.spacer(composer2, Sizing.sizeOf(companion, 6.0F));
                    TextComposables.text(Texts.get(composer2, R.string.new_tag), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer2, 0, 0, 262142);
                    composer2.end(true);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 15: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // Shows the tag-unlock string with the other text arguments left as zero or
                    // null.
                    TextComposables.text(Texts.get(composer2, R.string.tag_unlock), null, 0L, 0L, null, 0L, null, 0L,
                            0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 16: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    TextComposables.text(Texts.get(composer2, R.string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            case 17: {
                // Unlike the label cases, there is no restart check here: the spinner is emitted
                // on every call.
                TransitionScope scope = (TransitionScope) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                scope.getClass();
                long color = Palette.accent;
                // An accent-colored spinner 18 units square with stroke width 2; the default case
                // draws the same spinner at 20 units.
                Indicators.spinner(Sizing.sizeOf(companion, 18.0F), color, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                return unit;
            }
            case 18: {
                TextLabel label = (TextLabel) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                label.getClass();
                boolean restart = (flags & 0x11) != 16 ? true : unwrapped;
                int restartFlag = flags & 1;
                ActiveComposer composer2 = (ActiveComposer) composer;
                if (composer2.shouldRestart(restartFlag, restart)) {
                    // The icon has an empty content description and is followed by an 8-unit
                    // spacer and the upgrade text.
                    IconComposables.icon(Painters.painter(composer2, R.drawable.ic_loyalty), "", null, 0L, composer2, 56,
                            12);
                    Spacers.spacer(composer2, Sizing.sizeOf(companion, 8.0F));
                    TextComposables.text(Texts.get(composer2, R.string.setting_unlock_option_upgrade), null, 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
            // Reached for kind 19 and for any other value outside 0 to 18.
            default: {
                TransitionScope scope = (TransitionScope) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                scope.getClass();
                long color = Palette.accent;
                Indicators.spinner(Sizing.sizeOf(companion, 20.0F), color, 2.0F, 0L, 0, 0.0F, composer, 438, 56);
                return unit;
            }
        }
    }
}
