/*
 * Bridges the paywall to Compose at the composer level. NodeOps and NodeUpdater build and update
 * layout nodes by hand, and ComposeSupport decides whether a restartable group runs. The remaining
 * holders fetch measure policies, strings, painters, scroll state and button styling. Values reach
 * a node only through NodeUpdater.set, which compares them with the composer's remembered slot.
 * Most helpers forward to Compose functions or to the Kotlin parts in PurchaseScreenParts, passing
 * changed bits of 0.
 */
package unnamed;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.ralrofen.ship.clipboard.R;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/*
 * The paywall's (PurchaseScreen) calls into Compose that take the composer first, or that reach
 * Compose's layout internals: written over the real Compose runtime, UI and foundation classes.
 */

/** The layout node's constructor and setters (ComposeUiNode's). */
final class NodeOps {
    /**
     * Read once when the class loads, so every call site shares the same Compose factory and
     * setter functions.
     */
    static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();
    static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();
    static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();
    static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
    /** Nothing to check on a node of this Compose version. */
    static final Function1 CHECK_NODE = node -> Unit.INSTANCE;
}

/** Compose's Updater: a setter runs when the node is new or the value changed. */
final class NodeUpdater {
    /**
     * Skips the write when the composer is not inserting and its remembered slot already equals
     * value, so recomposing with an unchanged value never calls setter again; e.g. an unchanged
     * key hash 42 leaves the node untouched, while 42 becoming 43 reapplies it.
     */
    @SuppressWarnings("unchecked")
    static void set(Composer composer, Function2 setter, Object value) {
        // Objects.equals also covers null on either side, so a null value matched by a null slot
        // is skipped too.
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            // The slot is updated first so the next recomposition compares against this value;
            // apply then queues the setter to run on the current node with it.
            composer.apply(value, setter);
        }
    }

    /**
     * Routes the key hash through set; the boxed Integer is compared by value, not by identity.
     */
    static void setKeyHash(Composer composer, Integer keyHash, Function2 setter) {
        set(composer, setter, keyHash);
    }

    /**
     * Does nothing with either argument, in line with CHECK_NODE, which returns Unit without
     * looking at the node.
     */
    static void check(Composer composer, Function1 check) {
    }
}

final class ComposeSupport {
    /** Whether a restartable group runs: its parameters changed, it is forced, or it can't skip. */
    static boolean shouldExecute(Composer composer, int forced, boolean parametersChanged) {
        // With parametersChanged false and forced 0, the group runs only when the composer cannot
        // skip; any non-zero forced, e.g. 1, makes it run regardless.
        return parametersChanged || forced != 0 || !composer.getSkipping();
    }

    /**
     * Sets the key hash on composer through NodeUpdater, then passes node to NodeUpdater.check.
     */
    static void setKeyHashAndCheck(int keyHash, Composer composer, Function2 setKeyHash, Composer node, Function1 check) {
        NodeUpdater.setKeyHash(composer, keyHash, setKeyHash);
        NodeUpdater.check(node, check);
    }

    /**
     * Plain Java joining: a null side becomes the text "null".
     */
    static String concat(String first, String second) {
        return first + second;
    }
}

/**
 * Rows, Columns and Boxes hand out each layout's measure policy, so a caller building a layout
 * node by hand can pass it to SET_MEASURE_POLICY.
 */
final class Rows {
    static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class Columns {
    static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}

final class Boxes {
    /**
     * maybeCachedBoxMeasurePolicy may return a shared policy for common alignments instead of
     * creating a new one.
     */
    static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}

final class Spacers {
    /**
     * Passes 0 as the changed bits, so Spacer compares the modifier itself.
     */
    static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}

final class Strings {
    /** The restore button's label (R.string.purchase_restore). */
    static final Function3 TEXT_BUTTON_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1208452314, false,
            (Function3<RowScope, Composer, Integer, Unit>) (scope, composer, changed) -> {
                // All direct arguments are zero or null, so only the gray 14 sp TypeStyle shapes
                // the label.
                Texts.text(get(composer, R.string.purchase_restore), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        new TypeStyle(BaseColors.GRAY, FontSizes.sp(14), null, 0L, 0, 0L, 0), composer, 0, 0, 0);
                return Unit.INSTANCE;
            });

    /**
     * Reads the resource through the composer, so the text follows configuration changes such as
     * locale.
     */
    static String get(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /**
     * args fill the resource's format placeholders in order; e.g. args {3} for a "%1$d days"
     * resource gives "3 days".
     */
    static String format(int id, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(id, args, composer, 0);
    }
}

final class UiResources {
    /**
     * Loads through drawablePainter rather than painterResource, so drawables that painterResource
     * cannot load still draw.
     */
    static Painter painterResource(Composer composer, int id) {
        return PurchaseScreenPartsKt.drawablePainter(id, composer, 0);
    }

    /**
     * width is in dp; ModifierOps.border converts it and unpacks the colour.
     */
    static Modifier border(Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return ModifierOps.border(modifier, width, color, shape);
    }
}

final class ColorUtils {
    static final int VARIANT = 0;

    /** The content colour on the palette's surface. */
    static long contentColor(ColorPalette palette, Composer composer) {
        // Returns onSurface directly; the composer is not read.
        return palette.onSurface;
    }
}

final class ThemeMode {
    /**
     * Reads the system dark-theme setting through the composer, so the caller recomposes when it
     * changes.
     */
    static boolean isDark(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }
}

final class ButtonStyles {
    static final ButtonStyle DEFAULT = new ButtonStyle();

    /**
     * Wraps only the content colour; the composer is not read.
     */
    static ButtonColorSet colors(long contentColor, Composer composer) {
        return new ButtonColorSet(contentColor);
    }
}

final class ComposableLambdas {
    /**
     * Keyed by key with tracking on, so the same lambda instance is kept at this position and its
     * block is updated across recompositions.
     */
    static Function3 remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}

final class Scrolling {
    /**
     * Starts at offset 0 and is remembered, and saved, by the composer.
     */
    static ScrollState rememberPosition(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /**
     * A null fling behaviour keeps the default fling, and reverseScrolling false makes offset 0
     * the top.
     */
    static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled) {
        return ScrollKt.verticalScroll(modifier, state, enabled, null, false);
    }
}

/** A package card's buy button label: a free trial offer, or the purchase. */
final class PackageCardLambda implements Function3<RowScope, Composer, Integer, Unit> {
    final int kind;
    final com.revenuecat.purchases.Package pkg;
    final com.revenuecat.purchases.models.SubscriptionOption freeTrial;

    PackageCardLambda(int kind, com.revenuecat.purchases.Package pkg, com.revenuecat.purchases.models.SubscriptionOption freeTrial) {
        this.kind = kind;
        this.pkg = pkg;
        this.freeTrial = freeTrial;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        // A non-null freeTrial picks the try-free label; a package without a trial shows
        // purchase_buy.
        String label = Strings.get(composer, freeTrial != null ? R.string.purchase_try_free : R.string.purchase_buy);
        // White bold 16 sp comes from the TypeStyle; the zero and null direct values leave it
        // unchanged.
        Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                new TypeStyle(BaseColors.WHITE, FontSizes.sp(16), TextWeight.BOLD, 0L, 0, 0L, 0), composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
