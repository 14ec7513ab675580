/*
 * Supplies the paywall's building blocks in plain Compose foundation terms: colours, text and span
 * styles, shapes, padding and size modifiers, the text, image, button and progress composables,
 * and the callbacks and state its package cards use. Colours travel as packed Long values so Java
 * callers can pass them, and a 0 is read back as Color.Unspecified. Styled text is assembled in
 * StyledTextBuilder, whose push and pop offsets become AnnotatedString spans. The offerings
 * callbacks fill a MutableStateFlow of packages, and card clicks route the chosen Package back
 * through onSelect.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import kotlinx.coroutines.flow.MutableStateFlow

/*
 * The paywall's (PurchaseScreen) missing parts: its colours, text styles, shapes, modifiers, its
 * text, image, button and progress composables (plain foundation forms), and the callbacks and
 * state its cards use.
 */

/** Colours as packed Compose colour values. */
private fun Long.color(): Color = if (this == 0L) Color.Unspecified else Color(this.toULong())

/**
 * The inverse of color(): the Color's packed ULong is reinterpreted as a Long. A colour whose
 * packed value is 0, such as Color.Transparent, comes back as Color.Unspecified.
 */
private fun Color.packed(): Long = value.toLong()

/**
 * The colours are stored packed as Long so Java code can pass them without the Color value class.
 */
class ColorPalette(@JvmField val primary: Long, @JvmField val surface: Long, @JvmField val onSurface: Long)

object ThemeLocals {
    @JvmField
    val COLORS = staticCompositionLocalOf {
        // Used when no provider sets COLORS. Because the local is static, changing a provided
        // palette recomposes everything below the provider.
        ColorPalette(Color(0xFF1E6FD9).packed(), Color(0xFFFFFFFF).packed(), Color(0xFF1B1B1F).packed())
    }
}

object BaseColors {
    @JvmField val GRAY = Color.Gray.packed()
    @JvmField val WHITE = Color.White.packed()
    @JvmField val BLACK = Color.Black.packed()
}

object ColorFactory {
    /**
     * argb.toInt() keeps the low 32 bits, so e.g. 0xFF000000L becomes the int -16777216 and still
     * reads as an opaque colour.
     */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb.toInt()).packed()
}

/**
 * The size stays a plain Long count of sp; TypeStyle and Texts.text turn it into sp and treat 0 as
 * unspecified.
 */
object FontSizes {
    /** A size in sp, as TypeStyle takes it. */
    @JvmStatic
    fun sp(value: Int): Long = value.toLong()
}

/**
 * Wraps a FontWeight so Java callers can pass BOLD or HEADING; Texts.text also accepts a bare
 * FontWeight.
 */
class TextWeight(val weight: FontWeight) {
    companion object {
        @JvmField val BOLD = TextWeight(FontWeight.Bold)
        @JvmField val HEADING = TextWeight(FontWeight.ExtraBold)
    }
}

/** A text style: colour, size (sp) and weight; 0 leaves a value unspecified. */
class TypeStyle(
    val color: Long, val fontSize: Long, val weight: TextWeight?, val letterSpacing: Long, val fontStyle: Int,
    val lineHeight: Long, val mask: Int
) {
    /**
     * Builds the TextStyle from colour, size and weight only. A colour or size of 0 stays
     * Unspecified, so a later merge keeps the other style's value; e.g. TypeStyle(GRAY, 14, null,
     * …) gives gray 14 sp text with the default weight.
     */
    fun toTextStyle() = TextStyle(
        color = color.color(),
        fontSize = if (fontSize == 0L) TextUnit.Unspecified else fontSize.toInt().sp,
        fontWeight = weight?.weight
    )
}

object TextDecorations {
    @JvmField val LINE_THROUGH = TextDecoration.LineThrough
}

class SpanFormat(
    val color: Long, val fontSize: Long, val p2: Any?, val p3: Any?, val p4: Any?, val p5: Any?, val p6: Any?,
    val letterSpacing: Long, val p8: Any?, val p9: Any?, val p10: Any?, val background: Long,
    val decoration: TextDecoration?, val p13: Any?, val mask: Int
) {
    /**
     * The SpanStyle carries only the decoration, so e.g. LINE_THROUGH strikes through the span's
     * text while its colour and size come from the base style.
     */
    fun toSpanStyle() = SpanStyle(textDecoration = decoration)
}

class StyledText(val text: AnnotatedString)

/** Builds text with styled spans (AnnotatedString.Builder). */
class StyledTextBuilder {
    /**
     * Callers append to text directly; span offsets are its length at push and pop time.
     */
    @JvmField val text = StringBuilder()
    /**
     * Closed spans as (style, start, end), in the order they were closed.
     */
    private val spans = ArrayList<Triple<SpanStyle, Int, Int>>()
    /**
     * A stack of spans still open, each paired with the text length when it was pushed.
     */
    private val open = ArrayList<Pair<SpanStyle, Int>>()

    /**
     * Returns the stack depth before the push, which pop takes to close this span and any pushed
     * after it; on an empty stack it returns 0.
     */
    fun pushStyle(format: SpanFormat): Int {
        open.add(format.toSpanStyle() to text.length)
        return open.size - 1
    }

    fun pop(index: Int) {
        // Closes spans from the top until only index of them stay open; e.g. with three open and
        // index 1, the last two end at the current length. An index at or above the stack size
        // closes nothing.
        while (open.size > index) {
            val (style, start) = open.removeAt(open.size - 1)
            spans.add(Triple(style, start, text.length))
        }
    }

    /**
     * Only closed spans are applied, so a span that is pushed and never popped adds no style.
     */
    fun build(): StyledText {
        val builder = AnnotatedString.Builder(text.toString())
        for ((style, start, end) in spans) builder.addStyle(style, start, end)
        return StyledText(builder.toAnnotatedString())
    }
}

object StringUtil {
    /**
     * e.g. surround(3, "(", ")") gives "(3)".
     */
    @JvmStatic
    fun surround(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}

object CornerShapes {
    /**
     * radius is in dp and is used for all four corners.
     */
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** Rounded corners (top start, top end, bottom end, bottom start): the given radii fill the corners the mask leaves. */
    @JvmStatic
    fun roundedDefaults(first: Float, second: Float, mask: Int): Shape {
        // Mask bit i (1, 2, 4, 8 for top start, top end, bottom end, bottom start) forces that
        // corner to 0. Unmasked corners take first, then second, then 0 once both are used; e.g.
        // (8, 4) with mask 0 gives 8, 4, 0, 0, and with mask 1 gives 0, 8, 4, 0.
        val given = ArrayDeque(listOf(first, second))
        val radii = (0 until 4).map { if (mask and (1 shl it) != 0) 0f else given.removeFirstOrNull() ?: 0f }
        return RoundedCornerShape(radii[0].dp, radii[1].dp, radii[2].dp, radii[3].dp)
    }
}

object ShapeConstants {
    @JvmField val RECTANGLE: Shape = RectangleShape
}

/**
 * Compose alignments, and below them arrangements, exposed as static fields for Java callers.
 */
object Alignments {
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val TOP_END: Alignment = Alignment.TopEnd
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val END: Alignment.Horizontal = Alignment.End
}

object Arrangements {
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val CENTER: Arrangement.Vertical = Arrangement.Center
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
}

/**
 * e.g. paddingDefaults(m, 16, 8, 1) pads 0 dp left and right and 8 dp top and bottom; mask 3 pads
 * nothing.
 */
object Paddings {
    /** Horizontal and vertical padding; mask bit 1 leaves the horizontal one 0, bit 2 the vertical one. */
    @JvmStatic
    fun paddingDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Start, top, end and bottom padding; a side whose mask bit is set stays 0. */
    @JvmStatic
    fun paddingSidesDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier {
        // e.g. mask 5 sets start and end to 0 and keeps top and bottom; all values are in dp.
        fun side(value: Float, bit: Int) = if (mask and bit != 0) 0.dp else value.dp
        return modifier.padding(side(start, 1), side(top, 2), side(end, 4), side(bottom, 8))
    }
}

object Sizes {
    /**
     * Built once from the empty Modifier, so it can start a chain but cannot extend an existing
     * one.
     */
    @JvmField val FILL: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /**
     * Mask bit 1 or a null align centres the content vertically; otherwise align is used, e.g.
     * Alignment.Top with mask 0.
     */
    @JvmStatic
    fun wrapContentHeightDefaults(modifier: Modifier, align: Alignment.Vertical?, mask: Int): Modifier =
        modifier.wrapContentHeight(if (mask and 1 != 0 || align == null) Alignment.CenterVertically else align)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

/** Aligns a column child horizontally. */
class AlignElement(alignment: Alignment.Horizontal) : Modifier by Modifier.fillMaxWidth().wrapContentWidth(alignment)

/** A click on the modified element. */
class ClickElement(val kind: Int, val onClick: () -> Any?)

object ModifierOps {
    /**
     * Resolves composed modifiers such as clickable's against this composer, as a node built by
     * hand with SET_MODIFIER needs.
     */
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color.color(), shape)

    /**
     * The resulting modifier's click calls onClick and drops whatever it returns.
     */
    @JvmStatic
    fun composed(element: ClickElement, modifier: Modifier): Modifier = modifier.clickable { element.onClick() }

    /**
     * width is in dp.
     */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, color.color(), shape)
}

/** A tint over an image. */
class TintFilter(val color: Long, val blendMode: Int) {
    /**
     * ColorFilter.tint uses its default blend mode.
     */
    fun filter(): ColorFilter = ColorFilter.tint(color.color())
}

/** Draws a drawable resource (the app's placeholder shapes too, which painterResource does not load). */
private class DrawablePainter(private val drawable: Drawable) : Painter() {
    /**
     * A drawable with no intrinsic size, such as a plain colour drawable, reports -1 per side,
     * which comes through as -1f.
     */
    override val intrinsicSize: Size
        get() = Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())

    override fun DrawScope.onDraw() {
        drawIntoCanvas {
            // The bounds are reset on every draw so the drawable fills the current draw area, even
            // after a resize.
            drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
            drawable.draw(it.nativeCanvas)
        }
    }
}

/**
 * Remembered per id, so a recomposition with the same id reuses the painter. A null drawable fails
 * with a NullPointerException at the !!.
 */
@Composable
fun drawablePainter(id: Int): Painter {
    val context = LocalContext.current
    return remember(id) { DrawablePainter(ContextCompat.getDrawable(context, id)!!) }
}

object Images {
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun icon(
        painter: Painter, description: String?, modifier: Modifier? = null, alignment: Alignment? = null,
        contentScale: ContentScale? = null, alpha: Float = 1f, tint: TintFilter? = null
    ) {
        // A null modifier, alignment or content scale falls back to Modifier, Center or Fit, and a
        // null tint adds no colour filter.
        Image(painter, description, modifier ?: Modifier, alignment ?: Alignment.Center, contentScale ?: ContentScale.Fit, alpha, tint?.filter())
    }
}

object Texts {
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any? = null, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: TypeStyle?
    ) {
        // The direct style takes a TextWeight or a bare FontWeight; anything else gives no weight,
        // and a colour or size of 0 stays Unspecified.
        val direct = TextStyle(
            color = color.color(),
            fontSize = if (fontSize == 0L) TextUnit.Unspecified else fontSize.toInt().sp,
            fontWeight = (fontWeight as? TextWeight)?.weight ?: fontWeight as? FontWeight
        )
        // The direct values override style in the merge, but Unspecified ones leave it alone; e.g.
        // a gray 14 sp style with color 0 and fontSize 18 gives gray 18 sp.
        BasicText(text, modifier ?: Modifier, (style?.toTextStyle() ?: TextStyle.Default).merge(direct))
    }

    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun styledText(
        text: StyledText, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any? = null, fontWeight: Any?,
        letterSpacing: Long, decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: TypeStyle?
    ) {
        // Draws the AnnotatedString over the one base style, so its spans, e.g. a line-through
        // from SpanFormat, layer on top of that style.
        BasicText(text.text, modifier ?: Modifier, style?.toTextStyle() ?: TextStyle.Default)
    }
}

/** A text button's content colour. */
class ButtonColorSet(val contentColor: Long)

object Buttons {
    /** A filled button: primary when enabled, gray when not. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any? = null, colors: Any?, elevation: Any?,
        border: Any?, contentPadding: Any?, content: @Composable RowScope.() -> Unit
    ) {
        // The enabled colour is read from ThemeLocals.COLORS, so a provided palette's primary
        // fills every enabled button; the 20 dp corners and the padding are fixed.
        val background = if (enabled) ThemeLocals.COLORS.current.primary.color() else Color.LightGray
        // Padding comes after clickable, so the whole padded area takes the click.
        Row(
            (modifier ?: Modifier).background(background, RoundedCornerShape(20.dp)).clickable(enabled, onClick = onClick)
                .padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically, content = content
        )
    }

    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun textButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean = true, shape: Any? = null, colors: ButtonColorSet?,
        elevation: Any? = null, content: @Composable RowScope.() -> Unit
    ) {
        // Has no background; the label and its 12 × 8 dp padding take the click, and a disabled
        // button ignores taps but looks the same.
        Row((modifier ?: Modifier).clickable(enabled, onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically, content = content)
    }
}

object ProgressIndicators {
    /** A plain loading ring. */
    @JvmStatic
    @Composable
    @NonRestartableComposable
    fun circular(modifier: Modifier?, color: Long = 0L, strokeWidth: Float = 4f, trackColor: Long = 0L, cap: Int = 0, gap: Float = 0f) {
        // Draws a fixed 270° arc starting at 0° in the palette's primary colour, 36 dp square with
        // strokeWidth in dp, and does not animate.
        val ring = ThemeLocals.COLORS.current.primary.color()
        Canvas((modifier ?: Modifier).size(36.dp)) { drawArc(ring, 0f, 270f, false, style = Stroke(strokeWidth.dp.toPx())) }
    }
}

/** The monthly price the paywall's cards compare the others with. */
class PriceHolder(var longValue: Long)

/** The paywall's shared purchase state. */
object PurchaseState {
    /** The customer as billing last reported it. */
    @JvmField
    var customerInfo: CustomerInfo? = null

    /** The lifetime price's discount, as a fraction of the original price; 1 is none. */
    @JvmField
    var discount = 1.0f

    /** A lifetime purchase: pro without a running subscription. */
    @JvmStatic
    fun isPurchased(info: CustomerInfo?): Boolean =
        info != null && info.entitlements.active.isNotEmpty() && info.activeSubscriptions.isEmpty()
}

/** A package card's click: selects its package. */
class ActionTask(val kind: Int, val onSelect: (Package) -> Unit, val pkg: Package) : () -> Unit {
    /**
     * Hands the captured package to onSelect, so each card's click selects its own package.
     */
    override fun invoke() = onSelect(pkg)
}

class SelectLambda(val kind: Int, val onSelect: (Package) -> Unit) : (Package) -> Unit {
    /**
     * Unlike ActionTask, the package comes from the caller instead of being captured.
     */
    override fun invoke(pkg: Package) = onSelect(pkg)
}

class CloseLambda(val kind: Int, val onClose: () -> Unit) : () -> Unit {
    override fun invoke() = onClose()
}

class RestoreLambda(val kind: Int, val onRestore: (Unit) -> Unit) : () -> Unit {
    /**
     * Calls onRestore with Unit, so a one-argument callback can serve as a click with no
     * arguments.
     */
    override fun invoke() = onRestore(Unit)
}

/** The offerings request's error: logged; the paywall keeps its empty list. */
class ErrorLambda(val kind: Int) : (PurchasesError) -> Unit {
    override fun invoke(error: PurchasesError) {
        // The tag is set before the warning is logged.
        Logging.logger.tag("Paywall")
        Logging.logger.warn("offerings failed: $error")
    }
}

/** The offerings request's answer: the current offering's packages go to the paywall. */
class SuccessLambda(val packages: MutableStateFlow<List<Package>>, val kind: Int) : (Offerings) -> Unit {
    override fun invoke(offerings: Offerings) {
        // With no current offering the list becomes empty rather than keeping the previous
        // packages.
        packages.value = offerings.current?.availablePackages ?: emptyList()
    }
}
