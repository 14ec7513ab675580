/*
 * Runs one of three editor actions on a shared EditorModel, chosen by the kind byte given at
 * construction. Kind 0 only reads the model's layout cache, building a LayoutResult with a
 * restyled text style and appending it to the passed list. Kind 1 and the default kind write
 * model.substitution, then invalidate semantics, measurement and drawing on the model's layout
 * node, in that order. invoke returns a boxed flag saying whether the action took effect; kind 1
 * always reports true.
 */
package unnamed;

import java.util.List;

/**
 * Callback on an {@link EditorModel}: kind 0 adds the current layout to the
 * given list, kind 1 sets the substituted text, any other kind sets whether
 * the substitution is shown.
 */
public final class EditorStateHandler implements Callback3 {
    public final byte kind;
    public final EditorModel model;

    public EditorStateHandler(EditorModel editorModel, byte b) {
        this.kind = b;
        this.model = editorModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type depends on kind: a List for 0, a ModifierChain for 1, and a Boolean
        // otherwise. A mismatch throws ClassCastException.
        byte kind = this.kind;
        LayoutResult result = null;
        boolean handled = true;
        EditorModel model = this.model;
        switch (kind) {
            case 0: {
                List list = (List) obj;
                TextLayoutCache cache = model.getLayoutCache();
                // Copy of the style with only the colour given
                TextStyleValue style = TextStyleValue.copyWith(model.style, ColorConstants.DEFAULT_COLOR, 0L, null, 0L, 0, 0L, 16777214);
                LayoutDirectionInfo layoutDirection = cache.layoutDirection;
                LayoutResult layout;
                // A layout is built only when the cache already has a layout direction, a density,
                // a paragraph and paragraph intrinsics. Otherwise nothing is added to the list and
                // false is returned.
                if (layoutDirection != null) {
                    DensityInfo density = cache.density;
                    if (density != null) {
                        String text = cache.text;
                        // The cache's plain text is wrapped afresh, with no placeholders, so only
                        // the style differs from the cached layout.
                        ModifierChain annotated = new ModifierChain(text);
                        if (cache.paragraph != null && cache.paragraphIntrinsics != null) {
                            long constraints = cache.prevConstraints & ~0x1fffffffcL;
                            int maxLines = cache.maxLines;
                            boolean softWrap = cache.softWrap;
                            int overflow = cache.overflow;
                            FontResolver fontResolver = cache.fontResolver;
                            EmptyItems placeholders = EmptyItems.INSTANCE;
                            // LayoutInput and ParagraphStack take maxLines, softWrap, overflow and
                            // the font resolver from the cache, while the stored size is reused as
                            // is.
                            LayoutInput input = new LayoutInput(annotated, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontResolver, constraints);
                            ParagraphIntrinsicsSet intrinsics = new ParagraphIntrinsicsSet(annotated, style, placeholders, density, fontResolver, softWrap);
                            int lineLimit = cache.maxLines;
                            int overflowMode = cache.overflow;
                            ParagraphStack paragraphs = new ParagraphStack(intrinsics, constraints, lineLimit, overflowMode);
                            long layoutSize = cache.layoutSize;
                            layout = new LayoutResult(input, paragraphs, layoutSize);
                        } else {
                            layout = null;
                        }
                    } else {
                        layout = null;
                    }
                } else {
                    layout = null;
                }
                if (layout != null) {
                    list.add(layout);
                    result = layout;
                }
                if (result == null) {
                    handled = false;
                }
                break;
            }
            case 1: {
                String text = ((ModifierChain) obj).text;
                SubstitutionState substitution = model.substitution;
                if (substitution != null) {
                    // Resetting is skipped when the text is unchanged, but the invalidations below
                    // still run and true is still returned.
                    if (!ObjectUtils.areEqual(text, substitution.substitutedText)) {
                        substitution.substitutedText = text;
                        TextLayoutCache cache = substitution.layoutCache;
                        if (cache != null) {
                            TextStyleValue style = model.style;
                            FontResolver fontResolver = model.fontResolver;
                            int overflow = model.overflow;
                            boolean softWrap = model.softWrap;
                            int maxLines = model.maxLines;
                            int minLines = model.minLines;
                            // Copies the model's current style and line settings into the
                            // substitution's cache and clears every computed value. This covers
                            // the paragraph, intrinsics, direction, intrinsic-size entries (set to
                            // -1), constraints and size, so the next measure recomputes from the
                            // new text.
                            cache.text = text;
                            cache.style = style;
                            cache.fontResolver = fontResolver;
                            cache.overflow = overflow;
                            cache.softWrap = softWrap;
                            cache.maxLines = maxLines;
                            cache.minLines = minLines;
                            cache.stateBits = cache.stateBits << 2 | 2L;
                            cache.paragraph = null;
                            cache.paragraphIntrinsics = null;
                            cache.layoutDirection = null;
                            cache.cachedIntrinsicWidthInput = -1;
                            cache.cachedIntrinsicHeight = -1;
                            cache.prevConstraints = ConstraintUtils.of(0, 0, 0, 0);
                            cache.layoutSize = 0L;
                            cache.didOverflow = false;
                        }
                    }
                } else {
                    // First substitution: the state keeps the model's original text next to the
                    // new one. The new cache borrows the main cache's density, because the
                    // constructor does not set it.
                    SubstitutionState created = new SubstitutionState(model.text, text);
                    TextLayoutCache cache = new TextLayoutCache(text, model.style, model.fontResolver, model.overflow, model.softWrap, model.maxLines, model.minLines);
                    cache.setDensity(model.getLayoutCache().density);
                    created.layoutCache = cache;
                    model.substitution = created;
                }
                // Semantics, measurement and drawing are all invalidated, so accessibility, size
                // and pixels all pick up the substituted text.
                NodeUtils.requireLayoutNode(model).invalidateSemantics();
                NodeUtils.requireLayoutNode(model).invalidateMeasurements();
                DrawUtils.invalidateDraw(model);
                return Boolean.TRUE;
            }
            default: {
                // Unboxing throws on a null argument. Without an existing substitution nothing
                // changes and false is returned.
                boolean booleanValue = (Boolean) obj;
                SubstitutionState substitution = model.substitution;
                if (substitution != null) {
                    substitution.showingSubstitution = booleanValue;
                    NodeUtils.requireLayoutNode(model).invalidateSemantics();
                    NodeUtils.requireLayoutNode(model).invalidateMeasurements();
                    DrawUtils.invalidateDraw(model);
                    break;
                }
                handled = false;
                break;
            }
        }
        return handled;
    }
}
