/*
 * Records every text-style argument of one text render so the render can be replayed. invoke casts
 * the scope to the composition scope and recomputes the first two change-flag words through
 * updateChanged. It passes the third word through unchanged to TextContent.render and returns the
 * void marker. Some values are narrowed for storage and widened again on replay.
 */
package unnamed;

public final class TextRenderCall implements TwoArgFunction {
    public final long $baselineShift;
    public final int $changed;
    public final short $changed1;
    public final int $changed2;
    public final byte $fontStyle;
    public final WeightValue $fontWeight;
    public final long $fontSize;
    public final ModifierRef $fontFamily;
    public final long $letterSpacing;
    public final boolean $underlined;
    public final Callback3 $shadow;
    public final LocaleSet $localeList;
    public final DecorationValue $textDecoration;
    public final long $lineHeight;
    public final int $textAlign;
    public final String $text;
    public final boolean $enabled;

    public TextRenderCall(String text, ModifierRef fontFamily, long fontSize, long letterSpacing, WeightValue fontWeight, long lineHeight, DecorationValue textDecoration, long baselineShift, int fontStyle, boolean enabled, int textAlign, int underlined, Callback3 shadow, LocaleSet localeList, int changed, int changed1, int changed2) {
        this.$text = text;
        this.$fontFamily = fontFamily;
        this.$fontSize = fontSize;
        this.$letterSpacing = letterSpacing;
        this.$fontWeight = fontWeight;
        this.$lineHeight = lineHeight;
        this.$textDecoration = textDecoration;
        this.$baselineShift = baselineShift;
        // fontStyle is cast to a byte, so only the range -128 to 127 survives unchanged; 200 would
        // be stored as -56.
        this.$fontStyle = (byte)fontStyle;
        this.$enabled = enabled;
        this.$textAlign = textAlign;
        // Any nonzero underlined value becomes true and is replayed as 1, so 5 comes back as 1.
        this.$underlined = underlined != 0;
        this.$shadow = shadow;
        this.$localeList = localeList;
        this.$changed = changed;
        // Only the low 16 bits of changed1 are kept; 0x12345 is stored as 0x2345.
        this.$changed1 = (short)changed1;
        this.$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        ComposeScope composer = (ComposeScope)scope;
        // Bit 0 is forced on in the first flag word only; the second word is sign-extended from
        // its short before updateChanged, so 0x8000 reaches it as a negative int.
        int changedFlags = MessagesKt.updateChanged(this.$changed | 1);
        int changedFlags1 = MessagesKt.updateChanged(this.$changed1);
        TextContent.render(this.$text, this.$fontFamily, this.$fontSize, this.$letterSpacing, this.$fontWeight, this.$lineHeight, this.$textDecoration, this.$baselineShift, this.$fontStyle, this.$enabled, this.$textAlign, this.$underlined ? 1 : 0, this.$shadow, this.$localeList, composer, changedFlags, changedFlags1, this.$changed2);
        return VoidResult.INSTANCE;
    }
}
