/*
 * Renders an editable or read-only text surface inside a restart group of the composer. It first
 * folds per-argument change flags into two bit masks and skips the whole body when the masks show
 * no work is needed. Otherwise it fills in defaulted arguments and keeps the text, its version and
 * a current string in remembered state. It then builds text options and line limits and passes
 * everything to SurfaceRenderer.render. Last, it attaches a restart lambda that carries the
 * resolved arguments, so the composer can call the function again.
 */
package unnamed;

public abstract class ComposeSurfaceKt {
    public static final void renderSurface(String content, Callback3 render, ModifierRef modifier, boolean absorbClick, Shape shape, Spacing padding, Alignment alignment, boolean readOnly, int minLines, int maxLines, Brush outline, Callback3 overlay, Stream contextMenu, Padding border, Clip ripple, ComposeScope $composer, int $changed, int $changed1, int $default) {
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        $composer2.startRestartGroup(2026950908);
        // Each argument owns a small group of bits in $dirty (first word) or $dirty1b (second
        // word), with one value meaning changed and another meaning unchanged; content sits in the
        // lowest slot here, so it gets 4 when changed and 2 when not.
        int $dirty0 = $changed | ($composer2.changed(content) ? 4 : 2);
        // render is compared by instance only when the caller's $changed has no verdict for its
        // slot yet.
        int $dirty1 = (($changed & 0x30) == 0 ? $dirty0 | ($composer2.changedInstance(render) ? 32 : 16) : $dirty0)
                | ($composer2.changed(modifier) ? 256 : 128);
        int absorbClickDefault = $default & 8;
        int $dirty2;
        // A defaulted argument sets both bits of its slot instead of being compared, because its
        // value comes from the defaults below.
        if (absorbClickDefault != 0) {
            $dirty2 = $dirty1 | 0xc00;
        } else {
            $dirty2 = $dirty1 | ($composer2.changed(absorbClick) ? 2048 : 1024);
        }
        int borderUnchanged = 8192;
        int $dirty3 = ($default & 0x10) != 0 ? $dirty2 | 0x6000 : $dirty2 | ($composer2.changed(false) ? 16384 : 8192);
        boolean shapeChanged = $composer2.changed(shape);
        int rippleUnchanged = 65536;
        int paddingDefault = $default & 0x40;
        int $dirty4 = $dirty3 | (shapeChanged ? 131072 : 65536)
                | (paddingDefault != 0 ? 1572864 : $composer2.changed(padding) ? 1048576 : 524288);
        int alignmentDefault = $default & 0x80;
        int $dirty;
        Alignment alignment2;
        if (alignmentDefault != 0) {
            $dirty = $dirty4 | 0xc00000;
            alignment2 = alignment;
        } else {
            alignment2 = alignment;
            $dirty = $dirty4 | ($composer2.changed(alignment) ? 8388608 : 4194304);
        }
        // readOnly and minLines are compared only when the caller left their slots empty in
        // $changed.
        if (($changed & 0x6000000) == 0) {
            $dirty |= $composer2.changed(readOnly) ? 67108864 : 33554432;
        }
        if (($changed & 0x30000000) == 0) {
            $dirty |= $composer2.changed(minLines) ? 536870912 : 268435456;
        }
        int maxLinesDefault = $default & 0x400;
        int $dirtyA;
        if (maxLinesDefault != 0) {
            $dirtyA = $changed1 | 6;
        } else {
            $dirtyA = $changed1 | ($composer2.changed(maxLines) ? 4 : 2);
        }
        int outlineDefault = $default & 0x800;
        int $dirtyB;
        if (outlineDefault != 0) {
            $dirtyB = $dirtyA | 0x30;
        } else {
            $dirtyB = $dirtyA | ($composer2.changed(outline) ? 32 : 16);
        }
        int contextMenuDefault = $default & 0x2000;
        // overlay's slot is always preset to 0x180. A defaulted contextMenu adds 0xc00 on top,
        // giving 0xd80; otherwise contextMenu itself is compared.
        int $dirty1b = (contextMenuDefault != 0 ? $dirtyB | 0xd80 : $dirtyB | 0x180 | ($composer2.changed(contextMenu) ? 2048 : 1024))
                | ($composer2.changed(border) ? 16384 : borderUnchanged);
        int rippleDefault = $default & 0x8000;
        if (rippleDefault != 0) {
            $dirty1b |= 0x30000;
        } else if (($changed1 & 0x30000) == 0) {
            $dirty1b |= $composer2.changedInstance(ripple) ? 131072 : rippleUnchanged;
        }
        Spacing padding2;
        Brush outline2;
        Callback3 overlay2;
        Stream contextMenu2;
        Clip ripple2;
        // The masks keep bit 0 and the lowest bit of each slot. Content's 2 sets that bit and its
        // 4 does not, so one changed content makes the first test differ and the body runs. The
        // body is skipped only when every checked slot has the bit and bit 0 is clear.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 0x12492493) != 306783378 || ($dirty1b & 0x12493) != 74898)) {
            // When the caller flags bit 0 and the defaults are still valid, the stored defaults
            // group is skipped and the incoming arguments are kept as they are.
            $composer2.startDefaults();
            EmptyMarker empty = Composer.EMPTY;
            if (($changed & 1) != 0 && !$composer2.getDefaultsInvalid()) {
                $composer2.skipCurrentGroup();
                padding2 = padding;
                outline2 = outline;
                contextMenu2 = contextMenu;
                overlay2 = overlay;
                ripple2 = ripple;
            } else {
                if (absorbClickDefault != 0) {
                    absorbClick = true;
                }
                if (paddingDefault != 0) {
                    padding2 = Spacing.NONE;
                } else {
                    padding2 = padding;
                }
                if (alignmentDefault != 0) {
                    alignment2 = Alignment.CENTER;
                }
                if (maxLinesDefault != 0) {
                    maxLines = 1;
                }
                if (outlineDefault != 0) {
                    outline2 = Defaults.BRUSH;
                } else {
                    outline2 = outline;
                }
                // overlay is always taken from a remembered IndexedCallback, which is created on
                // the first composition and reused afterwards.
                Object it = $composer2.rememberedValue();
                if (it == empty) {
                    it = new IndexedCallback((byte) 28);
                    $composer2.updateRememberedValue(it);
                }
                overlay2 = (Callback3) it;
                if (contextMenuDefault != 0) {
                    contextMenu2 = null;
                } else {
                    contextMenu2 = contextMenu;
                }
                if (rippleDefault != 0) {
                    ripple2 = ClipNone.INSTANCE;
                } else {
                    ripple2 = ripple;
                }
            }
            $composer2.endDefaults();
            // The holder is created once with version 0, so its version and policy last across
            // recompositions while the text is rebuilt from content each time.
            Object it2 = $composer2.rememberedValue();
            if (it2 == empty) {
                it2 = StateUtils.mutableStateOf(new ValueWithSource(content, 0L, 6));
                $composer2.updateRememberedValue(it2);
            }
            StateHolder received = (MutableStateHolder) it2;
            ValueWithSource value = (ValueWithSource) received.getValue();
            long version = value.version;
            SourcePolicy policy = value.policy;
            StyledText text = new StyledText(content);
            ValueWithSource value2 = new ValueWithSource(text, version, policy);
            // The effect built from value2 and the holder is rebuilt only when value2 compares as
            // changed or nothing is remembered yet. It is then registered through sideEffect on
            // every run.
            boolean invalid$iv = $composer2.changed(value2);
            Object it3 = $composer2.rememberedValue();
            if (invalid$iv || it3 == empty) {
                it3 = new DispatchFunction(value2, received, (byte) 8);
                $composer2.updateRememberedValue(it3);
            }
            ComposerKt.sideEffect((ComposeFunction0) it3, $composer2);
            // A slot value of 4 means content changed, and that replaces textState with a fresh
            // state holding the new content.
            int contentChanged = ($dirty & 0xe) == 4 ? 1 : 0;
            Object it5 = $composer2.rememberedValue();
            if (contentChanged != 0 || it5 == empty) {
                it5 = StateUtils.mutableStateOf(content);
                $composer2.updateRememberedValue(it5);
            }
            MutableStateHolder textState = (MutableStateHolder) it5;
            padding2.getClass();
            Object defaultOptions = TextOptions.DEFAULT;
            int horizontal = padding2.horizontal;
            HorizontalValue horizontalValue = new HorizontalValue(horizontal);
            // A horizontal of 0 or a vertical of -1 falls back to option 1. For example,
            // horizontal 0 gives horizontalOption 1 whatever the vertical is.
            if (horizontal == 0) {
                horizontalValue = null;
            }
            int horizontalOption = horizontalValue != null ? horizontalValue.value : 1;
            int vertical = padding2.vertical;
            VerticalValue verticalValue = new VerticalValue(vertical);
            if (vertical == -1) {
                verticalValue = null;
            }
            int verticalOption = verticalValue != null ? verticalValue.value : 1;
            PlatformOptions platformOptions = PlatformOptions.DEFAULT;
            TextOptions options = new TextOptions(readOnly, 0, true, horizontalOption, verticalOption, platformOptions);
            boolean editable = !readOnly;
            int minLineCount;
            int maxLineCount;
            // A read-only surface is held to one line, so minLines 3 and maxLines 5 become 1 and
            // 1.
            if (readOnly) {
                minLineCount = 1;
                maxLineCount = 1;
            } else {
                minLineCount = minLines;
                maxLineCount = maxLines;
            }
            // The change callback is rebuilt when textState changed or when render's slot reads
            // 32, which marks render as changed.
            boolean renderChanged = $composer2.changed(textState) | ($dirty & 0x70) == 32;
            Object it6 = $composer2.rememberedValue();
            if (renderChanged || it6 == empty) {
                it6 = new ValueChangeCallback(render, received, textState, (byte) 3);
                $composer2.updateRememberedValue(it6);
            }
            Callback3 onValueChange = (Callback3) it6;
            // The second-word flags are shifted left by 9 so that their slots line up with
            // SurfaceRenderer.render's parameter positions. They are then masked and repacked into
            // the two words it expects.
            int $shifted = $dirty1b << 9;
            SurfaceRenderer.render(value2, onValueChange, modifier, shape, outline2, overlay2, contextMenu2, border, editable,
                    minLineCount, maxLineCount, options, alignment2, absorbClick, ripple2, $composer2,
                    $dirty & 0x380 | $dirty >> 6 & 0x1c00 | $shifted & 0xe000 | 0x30000 | 0x380000 & $shifted | $shifted & 0x1c00000,
                    $dirty >> 15 & 0x380 | $dirty & 0x1c00 | $dirty & 0xe000 | $dirty1b & 0x70000);
        } else {
            $composer2.skipCurrentGroup();
            padding2 = padding;
            outline2 = outline;
            overlay2 = overlay;
            contextMenu2 = contextMenu;
            ripple2 = ripple;
        }
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        // When the composer returns a scope, it gets a lambda that calls again with the same masks
        // and the resolved arguments.
        if (scope != null) {
            scope.block = new SurfaceRestartLambda(content, render, modifier, absorbClick, shape, padding2, alignment2, readOnly,
                    minLines, maxLines, outline2, overlay2, contextMenu2, border, ripple2, $changed, $changed1, $default);
        }
    }
}
