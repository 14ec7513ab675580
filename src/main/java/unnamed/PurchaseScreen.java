/*
 * Builds a Jetpack Compose paywall sheet. showPaywall lays out a close icon, a title and the
 * benefit list from showBenefits. While the offerings list is empty it shows a spinner; otherwise
 * it draws one showPackageCard per package, then a restore button. Each card takes its name from
 * the package type or billing period, its price and optional trial line from the store product,
 * and its enabled state and badge from the customer's active purchases. The monthly price, kept in
 * a remembered holder while the list is walked, and the shared PurchaseState.discount feed both
 * the struck-through reference price and formatPricePerMonth.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;

import com.ralrofen.ship.clipboard.R;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.ListenerConversionsCommonKt;
import com.revenuecat.purchases.PackageType;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.models.Period;
import com.revenuecat.purchases.models.PricingPhase;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.SubscriptionOption;
import com.revenuecat.purchases.models.SubscriptionOptions;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds only static composables and one formatter, with no instance fields, so callers use it only
 * through its static methods.
 */
public abstract class PurchaseScreen {

    /**
     * Emits one row: a small check icon tinted in the theme's primary colour, then the given text
     * in the onSurface colour. Only text is an input, so the change flags carry just its slot: 4
     * when the composer reports a new value, 2 when it is the same.
     */
    public static final void showBenefit(String text, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-1463753333);
        // Bit 0 of changed is the force bit that the restart lambda adds. ORing in 4 or 2 records
        // whether text differs from the last composition.
        int dirty = changed | (impl.changed(text) ? 4 : 2);
        // The body runs unless the low two bits read exactly 2, meaning text is unchanged and
        // force is clear. In that case skipToGroupEnd keeps the previous row as it was.
        if (ComposeSupport.shouldExecute(impl, dirty & 1, (dirty & 3) != 2)) {
            Modifier rowModifier = Paddings.paddingDefaults(Modifier.Companion, 0.0F, 1.0F, 1);
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, impl, 48);
            // The key hash, the current composition locals and the materialized modifier are read
            // before startNode because they are written into the node right after it is created or
            // reused.
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierOps.materialize(impl, rowModifier);
            Function0 constructor = NodeOps.CONSTRUCTOR;
            impl.startNode();
            // While inserting, a fresh layout node is built from the constructor. On later passes
            // the node already in the tree is reused, and the setters below write the new values
            // into it.
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, NodeOps.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(impl, NodeOps.SET_LOCALS, locals);
            NodeUpdater.setKeyHash(impl, keyHash, NodeOps.SET_KEY_HASH);
            NodeUpdater.check(impl, NodeOps.CHECK_NODE);
            NodeUpdater.set(impl, NodeOps.SET_MODIFIER, materialized);
            Painter checkPainter = UiResources.painterResource(impl, R.drawable.ic_check_small);
            CompositionLocal colorsKey = ThemeLocals.COLORS;
            // The tint is built from the palette read here, so a theme change recolours the check
            // on the next pass.
            long primary = ((ColorPalette) impl.consume(colorsKey)).primary;
            Images.icon(checkPainter, "check", null, null, null, 0.0F, new TintFilter(primary, 5), impl, 56, 60);
            // dirty & 0xe forwards only the text slot's flags to the text call. This lets it tell
            // whether the benefit string changed.
            Texts.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TypeStyle(((ColorPalette) impl.consume(colorsKey)).onSurface, 0L, null, 0L, 0, 0L, 16777214), impl, dirty & 0xe, 0, 131070);
            // Closes the row node. Each startNode in this file is matched by an endNode in reverse
            // order of opening, so adding a node means adding both calls.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it.
        // Otherwise the lambda registered here lets the runtime re-run just this row.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                // changed | 1 sets the force bit, so the re-run does not skip itself.
                showBenefit(text, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Shows the eight benefit strings in a fixed order, each through showBenefit. Reordering these
     * calls changes both the displayed order and the group positions of the rows.
     */
    public static final void showBenefits(Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-2084128022);
        // With no parameters, the only flag that can force the body is one already set in changed,
        // such as the bit 1 that the restart lambda adds.
        if (ComposeSupport.shouldExecute(impl, changed & 1, changed != 0)) {
            // Passing 0 as changed leaves each row to compare its own string, since this method
            // has no flags of its own to forward.
            showBenefit(Strings.get(impl, R.string.purchase_benefit_tag_ai), impl, 0);
            showBenefit(Strings.get(impl, R.string.purchase_benefit_tag), impl, 0);
            showBenefit(Strings.get(impl, R.string.purchase_benefit_sync), impl, 0);
            showBenefit(Strings.get(impl, R.string.purchase_benefit_backup), impl, 0);
            showBenefit(Strings.get(impl, R.string.purchase_benefit_shortcut), impl, 0);
            showBenefit(Strings.get(impl, R.string.purchase_benefit_notification), impl, 0);
            showBenefit(Strings.get(impl, R.string.purchase_benefit_no_ads), impl, 0);
            showBenefit(Strings.get(impl, R.string.purchase_benefit_integration), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                showBenefits(c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Draws one package as a bordered card: name, optional trial line, a price row with an
     * optional struck-through reference price, a select button, footnotes and a corner badge.
     * isCurrent thickens the border, colours it primary and swaps the discount badge for a current
     * label. note is shown under the button only when non-empty. monthlyMicros drives the annual
     * comparison and the reference price. onSelect goes, with pkg, into the remembered click task.
     */
    public static final void showPackageCard(com.revenuecat.purchases.Package pkg, CustomerInfo info, boolean isCurrent,
            String note, long monthlyMicros, Function1 onSelect, Composer composer, int changed) {
        Alignment center = Alignments.CENTER;
        Composer impl = composer;
        impl.startRestartGroup(1039976184);
        int dirty;
        // Each parameter owns a slot in the flags: pkg 0x6, info 0x30, isCurrent 0x180, note
        // 0xc00, monthlyMicros 0x6000 and onSelect 0x30000. A slot the caller left at zero is
        // filled here with the changed value (4, 32, 256 and so on) or the unchanged value (2, 16,
        // 128 and so on).
        if ((changed & 6) == 0) {
            // pkg, info and onSelect are compared by instance; isCurrent, note and monthlyMicros
            // are compared by value.
            dirty = (impl.changedInstance(pkg) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(info) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(isCurrent) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(note) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(monthlyMicros) ? 16384 : 8192;
        }
        int allDirty = (0x30000 & changed) == 0 ? dirty | (impl.changedInstance(onSelect) ? 131072 : 65536) : dirty;
        // The mask 0x12493 picks the force bit and one bit per slot. The result equals 74898
        // (0x12492) only when force is clear and all six slots read unchanged, i.e.
        // 2|16|128|1024|8192|65536. Any slot marked changed makes the body run.
        if (ComposeSupport.shouldExecute(impl, allDirty & 1, (allDirty & 0x12493) != 74898)) {
            StoreProduct product = pkg.getProduct();
            // The package type drives the name, the strike test, the period suffix, the footnote,
            // the enabled rule and the badge, so one card can differ in all of these from the
            // next.
            PackageType packageType = pkg.getPackageType();
            PackageType lifetimeType = PackageType.LIFETIME;
            // badge starts empty and is set later only in the non-current badge cases. An empty
            // badge draws nothing.
            String badge = "";
            String productName;
            // Lifetime packages get a fixed name; every other type is named by its billing period.
            if (packageType == lifetimeType) {
                impl.startReplaceGroup(333320496);
                productName = Strings.get(impl, R.string.purchase_product_name_lifetime);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(333410737);
                Period period = pkg.getProduct().getPeriod();
                // A product with no period leaves productName null here; it becomes the empty
                // string below.
                if (period == null) {
                    impl.startReplaceGroup(333437458);
                    impl.endReplaceGroup();
                    productName = null;
                } else {
                    impl.startReplaceGroup(10756047);
                    Period.Unit unit = period.getUnit();
                    int unitCase;
                    if (unit == null) {
                        unitCase = -1;
                    } else {
                        // The case number is read from PackageTypeSwitchMaps by the unit's
                        // ordinal, so changing that array changes which name each unit gets.
                        unitCase = PackageTypeSwitchMaps.$SwitchMap$com$revenuecat$purchases$models$Period$Unit[unit.ordinal()];
                    }
                    // The case numbers come from PackageTypeSwitchMaps: 1 to 4 pick the daily,
                    // weekly, monthly and annual names. A null unit gives -1, which falls through
                    // to the unknown name, like any other value.
                    if (unitCase != 1) {
                        if (unitCase != 2) {
                            if (unitCase != 3) {
                                if (unitCase != 4) {
                                    impl.startReplaceGroup(-1002016474);
                                    productName = Strings.get(impl, R.string.purchase_product_name_unknown);
                                    impl.endReplaceGroup();
                                } else {
                                    impl.startReplaceGroup(-1002018747);
                                    productName = Strings.get(impl, R.string.purchase_product_name_annual);
                                    impl.endReplaceGroup();
                                }
                            } else {
                                impl.startReplaceGroup(-1002021434);
                                productName = Strings.get(impl, R.string.purchase_product_name_monthly);
                                impl.endReplaceGroup();
                            }
                        } else {
                            impl.startReplaceGroup(-1002024123);
                            productName = Strings.get(impl, R.string.purchase_product_name_weekly);
                            impl.endReplaceGroup();
                        }
                    } else {
                        impl.startReplaceGroup(-1002026748);
                        productName = Strings.get(impl, R.string.purchase_product_name_daily);
                        impl.endReplaceGroup();
                    }
                    impl.endReplaceGroup();
                }
                // Guarantees a non-null name for the text call; only the no-period path reaches
                // here with null.
                if (productName == null) {
                    productName = "";
                }
                impl.endReplaceGroup();
            }
            // The store's formatted price is shown as it is. The struck-through reference price is
            // built separately, from micros.
            String formattedPrice = product.getPrice().getFormatted();
            SubscriptionOptions subscriptionOptions = pkg.getProduct().getSubscriptionOptions();
            // freeTrial is null when the product has no subscription options or no free trial
            // among them. It feeds both the trial line and the button content.
            SubscriptionOption freeTrial = subscriptionOptions != null ? subscriptionOptions.getFreeTrial() : null;
            Modifier empty = Modifier.Companion;
            Modifier fullWidth = Sizes.fillMaxWidth(empty, 1.0F);
            // A current card gets a 3-wide border in the primary colour; any other card gets a
            // 1-wide gray one.
            float borderWidth = isCurrent ? 3.0F : 1.0F;
            long borderColor;
            if (isCurrent) {
                // Both branches open a replace group under distinct keys, so flipping isCurrent
                // swaps the group instead of misaligning the theme read that only one side makes.
                impl.startReplaceGroup(-1310247777);
                borderColor = ((ColorPalette) impl.consume(ThemeLocals.COLORS)).primary;
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1310247172);
                impl.endReplaceGroup();
                borderColor = BaseColors.GRAY;
            }
            // The outer box is the bordered, surface-coloured card. Its two children are the
            // content column and, after it, the corner badge.
            Modifier bordered = UiResources.border(fullWidth, borderWidth, borderColor, CornerShapes.rounded(6.0F));
            CompositionLocal colorsKey = ThemeLocals.COLORS;
            Modifier cardModifier = ModifierOps.background(bordered, ((ColorPalette) impl.consume(colorsKey)).surface, ShapeConstants.RECTANGLE);
            Alignment topStart = Alignments.TOP_START;
            MeasurePolicy cardPolicy = Boxes.measurePolicy(topStart, false);
            int cardKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap cardLocals = impl.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = ModifierOps.materialize(impl, cardModifier);
            Function0 constructor = NodeOps.CONSTRUCTOR;
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            NodeUpdater.set(impl, setMeasurePolicy, cardPolicy);
            Function2 setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(impl, setLocals, cardLocals);
            Integer keyHashValue = cardKeyHash;
            Function2 setKeyHash = NodeOps.SET_KEY_HASH;
            NodeUpdater.setKeyHash(impl, keyHashValue, setKeyHash);
            Function1 checkNode = NodeOps.CHECK_NODE;
            NodeUpdater.check(impl, checkNode);
            Function2 setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(impl, setModifier, cardMaterialized);
            Alignment.Horizontal centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // The content column fills the width, wraps its height and is padded by 20 and 8, with
            // its children centred both ways.
            Modifier columnModifier = Paddings.padding(Sizes.wrapContentHeightDefaults(Sizes.fillMaxWidth(empty, 1.0F), null, 3), 20.0F, 8.0F);
            MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.CENTER, centerHorizontally, impl, 54);
            int columnKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierOps.materialize(impl, columnModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(impl, setLocals, columnLocals);
            // setKeyHashAndCheck performs in one call the key-hash and check steps that the outer
            // node did as two separate calls.
            ComposeSupport.setKeyHashAndCheck(columnKeyHash, impl, setKeyHash, impl, checkNode);
            NodeUpdater.set(impl, setModifier, columnMaterialized);
            // The name is drawn bold at 22 sp in the palette's content colour.
            long nameSize = FontSizes.sp(22);
            TextWeight bold = TextWeight.BOLD;
            long nameColor = ColorUtils.contentColor((ColorPalette) impl.consume(colorsKey), impl);
            Texts.text(productName, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, new TypeStyle(nameColor, nameSize, bold, 0L, 0, 0L, 16777208),
                    impl, 0, 0, 131070);
            PricingPhase freePhase;
            // Only a trial with a free phase produces the trial line. Without one, the empty group
            // keeps the slot positions that follow stable.
            if (freeTrial != null) {
                freePhase = freeTrial.getFreePhase();
            } else {
                freePhase = null;
            }
            if (freePhase == null) {
                impl.startReplaceGroup(174767060);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(174767061);
                // The 3-unit spacer comes before the trial text, so it appears only on cards that
                // have a free phase.
                Spacers.spacer(impl, Sizes.size(empty, 3.0F));
                Period.Unit unit = freePhase.getBillingPeriod().getUnit();
                String trialText;
                // Only day and week trials get text. Any other unit draws an empty gray line,
                // still after the spacer.
                switch (unit) {
                    case DAY:
                        impl.startReplaceGroup(1019086697);
                        // The period's count is put into the day string; for example, a 7-day free
                        // phase formats the string with 7.
                        trialText = Strings.format(R.string.purchase_plan_free_day_desc,
                                new Object[]{freePhase.getBillingPeriod().getValue()}, impl);
                        impl.endReplaceGroup();
                        break;
                    case WEEK:
                        impl.startReplaceGroup(1019082154);
                        trialText = Strings.format(R.string.purchase_plan_free_week_desc,
                                new Object[]{freePhase.getBillingPeriod().getValue()}, impl);
                        impl.endReplaceGroup();
                        break;
                    default:
                        impl.startReplaceGroup(1527042085);
                        impl.endReplaceGroup();
                        trialText = "";
                        break;
                }
                // The trial line is gray at 12 sp, smaller than the name and the price.
                long trialSize = FontSizes.sp(12);
                long trialColor = BaseColors.GRAY;
                Texts.text(trialText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        new TypeStyle(trialColor, trialSize, null, 0L, 0, 0L, 16777212), impl, 0, 0, 131070);
                impl.endReplaceGroup();
            }
            // A 6-unit gap separates the name and trial line from the price row.
            Spacers.spacer(impl, Sizes.height(empty, 6.0F));
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            // The price row holds, from the start, the optional struck price, the formatted price
            // and the period suffix, all vertically centred.
            MeasurePolicy rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, impl, 48);
            int rowKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierOps.materialize(impl, empty);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(impl, setLocals, rowLocals);
            ComposeSupport.setKeyHashAndCheck(rowKeyHash, impl, setKeyHash, impl, checkNode);
            NodeUpdater.set(impl, setModifier, rowMaterialized);
            // Struck-through reference price, shown only when the annual or lifetime plan is really cheaper
            strikeDone: {
                noStrike: {
                    // Only annual and lifetime packages can reach the strike tests. Every other
                    // type takes the empty group after the labelled blocks.
                    if (pkg.getPackageType() == PackageType.ANNUAL || pkg.getPackageType() == lifetimeType) {
                        PackageType discountedType = pkg.getPackageType();
                        switch (discountedType) {
                            case ANNUAL:
                                // Annual shows the strike when its price is below twelve monthly
                                // prices. For example, monthly 4_990_000 micros gives 59_880_000,
                                // and an annual 39_990_000 is less, so the strike shows. With
                                // monthlyMicros 0, no non-negative price passes.
                                if (pkg.getProduct().getPrice().getAmountMicros() < 12L * monthlyMicros) {
                                    break;
                                }
                                break noStrike;
                            case LIFETIME:
                                // Lifetime shows the strike whenever the shared discount is below
                                // 1, with no use of monthlyMicros.
                                if (PurchaseState.discount < 1.0F) {
                                    break;
                                }
                                break noStrike;
                            default:
                                break noStrike;
                        }
                        // A break to noStrike skips this block and lands on the empty replace
                        // group. Reaching here ends with break strikeDone, so exactly one of the
                        // two groups opens per pass.
                        impl.startReplaceGroup(-218525804);
                        StyledTextBuilder builder = new StyledTextBuilder();
                        // The line-through style is pushed before the text is appended and popped
                        // in finally. The span therefore covers exactly the reference price, and
                        // the style is closed even if building the text throws.
                        int styleIndex = builder.pushStyle(new SpanFormat(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecorations.LINE_THROUGH,
                                null, 61439));
                        try {
                            String currencyCode = product.getPrice().getCurrencyCode();
                            String symbol;
                            try {
                                // An unknown currency code makes getInstance throw
                                // IllegalArgumentException. The symbol is then empty and the text
                                // starts with a space.
                                Currency currency = Currency.getInstance(currencyCode);
                                symbol = currency.getSymbol(Locale.getDefault());
                            } catch (IllegalArgumentException ex) {
                                ex.printStackTrace();
                                symbol = "";
                            }
                            // For example, symbol "$" and a formatted "59.88" give "$ 59.88". The
                            // number comes from formatPricePerMonth, not from the store's
                            // formatted string.
                            String originalPrice = symbol + " " + formatPricePerMonth(pkg.getPackageType(), monthlyMicros, product);
                            builder.text.append(originalPrice);
                        } finally {
                            builder.pop(styleIndex);
                        }
                        StyledText styledPrice = builder.build();
                        long strikeSize = FontSizes.sp(16);
                        long strikeColor = BaseColors.GRAY;
                        Texts.styledText(styledPrice, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                new TypeStyle(strikeColor, strikeSize, null, 0L, 0, 0L, 16777212), impl, 0, 0, 262142);
                        // A 10-unit gap sits between the struck price and the real price.
                        Spacers.spacer(impl, Sizes.size(empty, 10.0F));
                        impl.endReplaceGroup();
                        break strikeDone;
                    }
                }
                impl.startReplaceGroup(-217674358);
                impl.endReplaceGroup();
            }
            // The real price is drawn at 20 sp in the content colour, after any struck price in
            // the same row.
            long priceSize = FontSizes.sp(20);
            CompositionLocal priceColorsKey = ThemeLocals.COLORS;
            long priceColor = ColorUtils.contentColor((ColorPalette) impl.consume(priceColorsKey), impl);
            Texts.text(formattedPrice, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TypeStyle(priceColor, priceSize, null, 0L, 0, 0L, 16777212), impl, 0, 0, 131070);
            Spacers.spacer(impl, Sizes.size(empty, 2.0F));
            PackageType suffixType = pkg.getPackageType();
            PackageType cardLifetimeType = PackageType.LIFETIME;
            // Lifetime packages get no period suffix.
            if (suffixType != cardLifetimeType) {
                impl.startReplaceGroup(-217247922);
                Period period = product.getPeriod();
                Period.Unit unit;
                String unitName;
                String unitLabel;
                // The suffix is "/" plus the lower-cased unit name in the default locale, so WEEK
                // becomes "/week". With no period or unit, concat receives null.
                if (period != null && (unit = period.getUnit()) != null && (unitName = unit.name()) != null) {
                    Locale locale = Locale.getDefault();
                    unitLabel = unitName.toLowerCase(locale);
                } else {
                    unitLabel = null;
                }
                String periodSuffix = ComposeSupport.concat("/", unitLabel);
                long suffixSize = FontSizes.sp(18);
                // The suffix reads the content colour again, after the price, so both follow the
                // same palette.
                long suffixColor = ColorUtils.contentColor((ColorPalette) impl.consume(priceColorsKey), impl);
                Texts.text(periodSuffix, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        new TypeStyle(suffixColor, suffixSize, null, 0L, 0, 0L, 16777212), impl, 0, 0, 131070);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-216913494);
                impl.endReplaceGroup();
            }
            // Closes the price row; the button and footnotes below are still children of the
            // content column.
            impl.endNode();
            // 0x70000 masks the onSelect slot. 131072 (0x20000) means the caller or the check
            // above flagged onSelect as changed.
            boolean selectChanged = (allDirty & 0x70000) == 131072;
            // The click task is rebuilt when pkg is a new instance or onSelect changed, so it
            // holds the current package and callback.
            boolean invalid = impl.changedInstance(pkg) | selectChanged;
            Object remembered = impl.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new ActionTask(6, onSelect, pkg);
                impl.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            Modifier buttonModifier = Sizes.fillMaxWidth(empty, 1.0F);
            // Three entitlement facts feed the enabled rule. hasLifetime comes from
            // PurchaseState.isPurchased, while the two subscription flags treat a null info or a
            // null set as not subscribed.
            boolean hasLifetime = PurchaseState.isPurchased(info);
            Set<String> activeSubscriptions;
            int hasAnnual;
            // The subscription tests match these exact identifier strings, so an active
            // subscription under any other identifier is not counted here.
            if (info != null && (activeSubscriptions = info.getActiveSubscriptions()) != null
                    && activeSubscriptions.contains("id_standard:id-plan-annual")) {
                hasAnnual = 1;
            } else {
                hasAnnual = 0;
            }
            Set<String> monthlySubscriptions;
            int hasMonthly;
            if (info != null && (monthlySubscriptions = info.getActiveSubscriptions()) != null
                    && monthlySubscriptions.contains("id_standard:id-plan-monthly")) {
                hasMonthly = 1;
            } else {
                hasMonthly = 0;
            }
            // The same case array drives both the enabled rule here and the badge choice further
            // down, so its case numbers must match in both switches.
            PackageType buttonType = pkg.getPackageType();
            int[] packageCases = PackageTypeSwitchMaps.$SwitchMap$com$revenuecat$purchases$PackageType;
            boolean enabled;
            // Case numbers come from PackageTypeSwitchMaps. Case 1 needs no lifetime purchase
            // and neither listed active subscription, case 2 needs no lifetime and no annual one,
            // and case 3 needs only no lifetime. Every other type is always disabled.
            switch (packageCases[buttonType.ordinal()]) {
                case 1:
                    if (!hasLifetime && hasAnnual == 0 && hasMonthly == 0) {
                        enabled = true;
                        break;
                    }
                    enabled = false;
                    break;
                case 2:
                    if (!hasLifetime && hasAnnual == 0) {
                        enabled = true;
                        break;
                    }
                    enabled = false;
                    break;
                case 3:
                    if (!hasLifetime) {
                        enabled = true;
                        break;
                    }
                    enabled = false;
                    break;
                default:
                    enabled = false;
                    break;
            }
            // The button's content lambda is built from pkg and freeTrial and kept by
            // ComposableLambdas.remember under a fixed key.
            Buttons.button(onClick, buttonModifier, enabled, null, null, null, null, null,
                    ComposableLambdas.remember(-387414900, new PackageCardLambda(6, pkg, freeTrial), impl), impl,
                    805306416, 504);
            // Subscription packages get a gray 12 sp disclaimer below the button; lifetime
            // packages get none.
            if (pkg.getPackageType() != cardLifetimeType) {
                impl.startReplaceGroup(177548846);
                String subscriptionDesc = Strings.get(impl, R.string.purchase_subscription_desc);
                long descSize = FontSizes.sp(12);
                long descColor = BaseColors.GRAY;
                Texts.text(subscriptionDesc, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        new TypeStyle(descColor, descSize, null, 0L, 0, 0L, 16777212), impl, 0, 0, 131070);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(177756422);
                impl.endReplaceGroup();
            }
            // An empty note draws nothing, not even the 2-unit spacer.
            if (note.length() > 0) {
                impl.startReplaceGroup(177834170);
                Spacers.spacer(impl, Sizes.height(empty, 2.0F));
                long noteSize = FontSizes.sp(12);
                long noteColor = BaseColors.GRAY;
                // allDirty >> 9 & 0xe moves the note slot (0xc00) down to the first-parameter slot
                // (0x6). For example, 0x800 becomes 0x4, so the text call knows whether note
                // changed.
                Texts.text(note, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        new TypeStyle(noteColor, noteSize, null, 0L, 0, 0L, 16777212), impl, allDirty >> 9 & 0xe, 0, 131070);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(178030214);
                impl.endReplaceGroup();
            }
            // Closes the content column. The badge that follows is its sibling inside the outer
            // card box.
            impl.endNode();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // A current card gets a current label and never the Best or discount badge.
            if (isCurrent) {
                impl.startReplaceGroup(447832569);
                // The label box is filled with the primary colour in a rounded shape, aligned to
                // the card's top start and padded by 8 and 2.
                Modifier badgeModifier = Paddings.padding(boxScope.align(ModifierOps.background(empty, ((ColorPalette) impl.consume(priceColorsKey)).primary, CornerShapes.roundedDefaults(6.0F, 0.0F, 10)), topStart), 8.0F, 2.0F);
                MeasurePolicy badgePolicy = Boxes.measurePolicy(topStart, false);
                int badgeKeyHash = impl.getCompoundKeyHash();
                CompositionLocalMap badgeLocals = impl.getCurrentCompositionLocalMap();
                Modifier badgeMaterialized = ModifierOps.materialize(impl, badgeModifier);
                Function0 badgeConstructor = NodeOps.CONSTRUCTOR;
                impl.startNode();
                if (impl.getInserting()) {
                    impl.createNode(badgeConstructor);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, NodeOps.SET_MEASURE_POLICY, badgePolicy);
                NodeUpdater.set(impl, NodeOps.SET_LOCALS, badgeLocals);
                NodeUpdater.setKeyHash(impl, badgeKeyHash, NodeOps.SET_KEY_HASH);
                NodeUpdater.check(impl, NodeOps.CHECK_NODE);
                NodeUpdater.set(impl, NodeOps.SET_MODIFIER, badgeMaterialized);
                // The current label is white at 12 sp, centred in its box.
                String currentLabel = Strings.get(impl, R.string.purchase_current);
                long labelSize = FontSizes.sp(12);
                long labelColor = BaseColors.WHITE;
                TypeStyle labelStyle = new TypeStyle(labelColor, labelSize, null, 0L, 0, 0L, 16777212);
                Texts.text(currentLabel, boxScope.align(empty, center), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, impl, 0, 0, 131068);
                impl.endNode();
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(448520428);
                // Case numbers are those of PackageTypeSwitchMaps: case 2 gets a fixed "Best"
                // badge and case 3 a discount badge. Others keep the empty badge.
                switch (packageCases[pkg.getPackageType().ordinal()]) {
                    // Case 2 is the type whose button also needs no annual subscription; it always
                    // gets the fixed Best text.
                    case 2:
                        badge = "Best";
                        break;
                    case 3:
                        {
                            // Truncates to a whole percent: discount 0.5 gives (1 - 0.5) * 100 =
                            // 50. A discount of 1 or more gives 0 or less and leaves the badge
                            // empty.
                            int percent = (int) ((1.0F - PurchaseState.discount) * 100.0F);
                            if (percent <= 0) {
                                break;
                            }
                            // StringUtil.surround receives the percent together with the "-" and
                            // "%" strings.
                            badge = StringUtil.surround(percent, "-", "%");
                            break;
                        }
                    default:
                        break;
                }
                // Only a non-empty badge is drawn. It sits at the card's top end on a fixed
                // colour, bold black at 16 sp.
                if (badge.length() > 0) {
                    impl.startReplaceGroup(449116899);
                    Modifier badgeModifier = Paddings.padding(boxScope.align(ModifierOps.background(empty, ColorFactory.fromArgb(4294821946L), CornerShapes.roundedDefaults(0.0F, 6.0F, 5)), Alignments.TOP_END), 16.0F, 2.0F);
                    MeasurePolicy badgePolicy = Boxes.measurePolicy(topStart, false);
                    int badgeKeyHash = impl.getCompoundKeyHash();
                    CompositionLocalMap badgeLocals = impl.getCurrentCompositionLocalMap();
                    Modifier badgeMaterialized = ModifierOps.materialize(impl, badgeModifier);
                    Function0 badgeConstructor = NodeOps.CONSTRUCTOR;
                    impl.startNode();
                    if (impl.getInserting()) {
                        impl.createNode(badgeConstructor);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, NodeOps.SET_MEASURE_POLICY, badgePolicy);
                    NodeUpdater.set(impl, NodeOps.SET_LOCALS, badgeLocals);
                    NodeUpdater.setKeyHash(impl, badgeKeyHash, NodeOps.SET_KEY_HASH);
                    NodeUpdater.check(impl, NodeOps.CHECK_NODE);
                    NodeUpdater.set(impl, NodeOps.SET_MODIFIER, badgeMaterialized);
                    long badgeSize = FontSizes.sp(16);
                    long badgeColor = BaseColors.BLACK;
                    TextWeight badgeWeight = TextWeight.BOLD;
                    TypeStyle badgeStyle = new TypeStyle(badgeColor, badgeSize, badgeWeight, 0L, 0, 0L, 16777208);
                    Texts.text(badge, boxScope.align(empty, center), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, badgeStyle, impl, 0, 0, 131068);
                    impl.endNode();
                    impl.endReplaceGroup();
                } else {
                    impl.startReplaceGroup(449898192);
                    impl.endReplaceGroup();
                }
                impl.endReplaceGroup();
            }
            // Closes the outer card box opened at the top.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                showPackageCard(pkg, info, isCurrent, note, monthlyMicros, onSelect, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Lays out the purchase sheet: close icon, title and benefits, then either a spinner while the
     * package list is empty, or one card per package followed by a restore button. dateFormat
     * formats the expiry note of a current subscription. onSelect, onRestore and onClose feed
     * remembered click handlers.
     */
    public static final void showPaywall(SimpleDateFormat dateFormat, CustomerInfo info, Function1 onSelect,
            Function1 onRestore, Function0 onClose, Composer composer, int changed) {
        Alignment center = Alignments.CENTER;
        Alignment topStart = Alignments.TOP_START;
        Composer impl = composer;
        impl.startRestartGroup(1448786610);
        // Only dateFormat, info, onSelect and onClose get slots here (0xe, 0x70, 0x380 and
        // 0xe000). onRestore is never compared.
        int dirty = changed | (impl.changedInstance(dateFormat) ? 4 : 2) | (impl.changedInstance(info) ? 32 : 16)
                | (impl.changedInstance(onSelect) ? 256 : 128) | (impl.changedInstance(onClose) ? 16384 : 8192);
        // 0x2493 covers the force bit, those four slots and bit 1024, the onRestore slot. Bit 1024
        // comes only from changed, so unless the caller sets it, the result cannot equal 9362 and
        // the body runs.
        if (ComposeSupport.shouldExecute(impl, dirty & 1, (dirty & 0x2493) != 9362)) {
            CustomerInfo cachedInfo = PurchaseState.customerInfo;
            // The offerings request gets two callbacks, ErrorLambda and SuccessLambda, the latter
            // holding a flow that starts as an empty list. Both the flow and the request are
            // created each time this body runs.
            MutableStateFlow packagesFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
            ListenerConversionsCommonKt.getOfferingsWith(Purchases.Companion.getSharedInstance(), new ErrorLambda(28),
                    new SuccessLambda(packagesFlow, 19));
            // collectAsState turns the flow into Compose state, so a new list value recomposes the
            // sheet.
            State packagesState = SnapshotStateKt.collectAsState(packagesFlow, null, impl, 0, 1);
            Object remembered = impl.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The holder is remembered with no keys. It outlives recompositions and carries the
            // last monthly price seen, starting at 0.
            if (remembered == emptyMarker) {
                remembered = new PriceHolder(0L);
                impl.updateRememberedValue(remembered);
            }
            PriceHolder priceHolder = (PriceHolder) remembered;
            // The sheet fills the available space on the surface colour, with padding 20.
            // Everything else sits in a vertically scrolling column inside it.
            Modifier fill = Sizes.FILL;
            CompositionLocal colorsKey = ThemeLocals.COLORS;
            Modifier sheetModifier = Paddings.paddingDefaults(ModifierOps.background(fill, ((ColorPalette) impl.consume(colorsKey)).surface, CornerShapes.roundedDefaults(16.0F, 16.0F, 12)), 20.0F, 0.0F, 2);
            MeasurePolicy sheetPolicy = Boxes.measurePolicy(topStart, false);
            int sheetKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap sheetLocals = impl.getCurrentCompositionLocalMap();
            Modifier sheetMaterialized = ModifierOps.materialize(impl, sheetModifier);
            Function0 constructor = NodeOps.CONSTRUCTOR;
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            NodeUpdater.set(impl, setMeasurePolicy, sheetPolicy);
            Function2 setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(impl, setLocals, sheetLocals);
            Integer keyHashValue = sheetKeyHash;
            Function2 setKeyHash = NodeOps.SET_KEY_HASH;
            NodeUpdater.setKeyHash(impl, keyHashValue, setKeyHash);
            Function1 checkNode = NodeOps.CHECK_NODE;
            NodeUpdater.check(impl, checkNode);
            Function2 setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(impl, setModifier, sheetMaterialized);
            // The scroll position is remembered, so it survives recomposition.
            ScrollState scrollPosition = Scrolling.rememberPosition(impl);
            Modifier empty = Modifier.Companion;
            Modifier scrollModifier = Scrolling.verticalScroll(empty, scrollPosition, true);
            // The column stacks from the top and aligns its children to the start. The close icon
            // overrides this with its own end alignment.
            MeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
            int columnKeyHash = impl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierOps.materialize(impl, scrollModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(impl, setLocals, columnLocals);
            ComposeSupport.setKeyHashAndCheck(columnKeyHash, impl, setKeyHash, impl, checkNode);
            NodeUpdater.set(impl, setModifier, columnMaterialized);
            Painter closePainter = UiResources.painterResource(impl, R.drawable.ic_close);
            // 0xe000 masks the onClose slot; 16384 means onClose changed, and the close handler is
            // then rebuilt.
            int closeChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object rememberedClose = impl.rememberedValue();
            if (closeChanged != 0 || rememberedClose == emptyMarker) {
                rememberedClose = new CloseLambda(7, onClose);
                impl.updateRememberedValue(rememberedClose);
            }
            Function0 closeAction = (Function0) rememberedClose;
            // The icon is made clickable by a ClickElement around closeAction, padded on its sides
            // and pushed to the end of the column by AlignElement.
            Modifier closeModifier = Paddings.paddingSidesDefaults(ModifierOps.composed(new ClickElement(0, closeAction), empty), 10.0F, 16.0F, 0.0F, 16.0F, 4);
            Alignment.Horizontal end = Alignments.END;
            Images.icon(closePainter, "close", closeModifier.then(new AlignElement(end)), null, null, 0.0F, null, impl, 56, 120);
            String title = Strings.get(impl, R.string.purchase_title);
            long titleSize = FontSizes.sp(26);
            TextWeight heading = TextWeight.HEADING;
            ColorPalette palette = (ColorPalette) impl.consume(colorsKey);
            int variant = ColorUtils.VARIANT;
            // The title colour is one of two fixed ARGB values, chosen by whether the theme is
            // dark.
            long titleColor = ColorFactory.fromArgb(ThemeMode.isDark(impl) ? 4294967295L : 4278190080L);
            Texts.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, new TypeStyle(titleColor, titleSize, heading, 0L, 0, 0L, 16777208),
                    impl, 0, 0, 131070);
            // showBenefits is called with 0, so it decides from its own state whether to redraw.
            Spacers.spacer(impl, Sizes.height(empty, 12.0F));
            showBenefits(impl, 0);
            Spacers.spacer(impl, Sizes.height(empty, 16.0F));
            // An empty list, which is the state before any packages arrive, shows a centred
            // spinner in a full-width box padded by 36. The cards and the restore button are not
            // drawn then.
            boolean noPackages = ((List) packagesState.getValue()).isEmpty();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (noPackages) {
                impl.startReplaceGroup(-1499522199);
                Modifier loadingModifier = Paddings.paddingDefaults(Sizes.fillMaxWidth(empty, 1.0F), 0.0F, 36.0F, 1);
                MeasurePolicy loadingPolicy = Boxes.measurePolicy(topStart, false);
                int loadingKeyHash = impl.getCompoundKeyHash();
                CompositionLocalMap loadingLocals = impl.getCurrentCompositionLocalMap();
                Modifier loadingMaterialized = ModifierOps.materialize(impl, loadingModifier);
                impl.startNode();
                if (impl.getInserting()) {
                    impl.createNode(constructor);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, setMeasurePolicy, loadingPolicy);
                NodeUpdater.set(impl, setLocals, loadingLocals);
                ComposeSupport.setKeyHashAndCheck(loadingKeyHash, impl, setKeyHash, impl, checkNode);
                NodeUpdater.set(impl, setModifier, loadingMaterialized);
                ProgressIndicators.circular(boxScope.align(empty, center), 0L, 0.0F, 0L, 0, 0.0F, impl, 0, 62);
                impl.endNode();
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1499105311);
                impl.startReplaceGroup(921473212);
                // Cards are drawn in the list's order. The index only decides whether a gap
                // follows, and the overflow check throws once the index wraps negative.
                Iterator iterator = ((List) packagesState.getValue()).iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // Each item is cast to the library's Package type, so the flow's list must
                    // hold only packages.
                    com.revenuecat.purchases.Package pkg = (com.revenuecat.purchases.Package) item;
                    PackageType packageType = pkg.getPackageType();
                    String note = "";
                    String expireText = null;
                    boolean isCurrent;
                    // Each case sets isCurrent and may set note. Only the monthly and annual case
                    // can touch the price holder.
                    switch (packageType) {
                        case MONTHLY:
                        case ANNUAL:
                            {
                                impl.startReplaceGroup(-839356775);
                                Set<String> activeSubscriptions;
                                // A subscription is current when info's active subscriptions
                                // contain the product id. A null info or a null set means it is
                                // not current.
                                if (info != null && (activeSubscriptions = info.getActiveSubscriptions()) != null
                                        && activeSubscriptions.contains(pkg.getProduct().getId())) {
                                    isCurrent = true;
                                } else {
                                    isCurrent = false;
                                }
                                if (isCurrent) {
                                    impl.startReplaceGroup(-839179672);
                                    Date latestExpirationDate;
                                    String expireDate;
                                    // The expiry note uses info's latest expiration date,
                                    // formatted by dateFormat. A missing date or an empty
                                    // formatted string yields no note.
                                    if (info != null && (latestExpirationDate = info.getLatestExpirationDate()) != null) {
                                        expireDate = dateFormat.format(latestExpirationDate);
                                    } else {
                                        expireDate = "";
                                    }
                                    if (expireDate.length() <= 0) {
                                        expireDate = null;
                                    }
                                    if (expireDate == null) {
                                        impl.startReplaceGroup(784320714);
                                        impl.endReplaceGroup();
                                    } else {
                                        impl.startReplaceGroup(784320715);
                                        // The formatted date goes into the setting_expire_at
                                        // string, which becomes the card's note.
                                        expireText = Strings.format(R.string.setting_expire_at, new Object[]{expireDate}, impl);
                                        impl.endReplaceGroup();
                                    }
                                    if (expireText != null) {
                                        note = expireText;
                                    }
                                    impl.endReplaceGroup();
                                } else {
                                    impl.startReplaceGroup(-838619409);
                                    impl.endReplaceGroup();
                                }
                                // Only a monthly package updates the holder. Cards later in the
                                // list read this price, while cards before it read what the holder
                                // already held, 0 on first run. For example, the order [ANNUAL,
                                // MONTHLY] gives the annual card 0 on first composition, so it
                                // shows no strike.
                                if (pkg.getPackageType() == PackageType.MONTHLY) {
                                    priceHolder.setLongValue(pkg.getProduct().getPrice().getAmountMicros());
                                }
                                impl.endReplaceGroup();
                                break;
                            }
                        case LIFETIME:
                            impl.startReplaceGroup(-838292855);
                            // A lifetime package is current when PurchaseState.isPurchased(info)
                            // returns true. The lifetime description then becomes the note.
                            isCurrent = PurchaseState.isPurchased(info);
                            if (isCurrent) {
                                impl.startReplaceGroup(-838157199);
                                note = Strings.get(impl, R.string.purchase_lifetime_desc);
                                impl.endReplaceGroup();
                            } else {
                                impl.startReplaceGroup(-838036113);
                                impl.endReplaceGroup();
                            }
                            impl.endReplaceGroup();
                            break;
                        // Any other package type is shown as not current, with no note.
                        default:
                            impl.startReplaceGroup(-837976531);
                            impl.endReplaceGroup();
                            isCurrent = false;
                            break;
                    }
                    // Read after the switch, so a monthly package passes its own price to its
                    // card.
                    long monthlyMicros = priceHolder.getLongValue();
                    // 0x380 masks the onSelect slot; 256 means onSelect changed, and the select
                    // handler is then rebuilt. The remembered slot lies inside the loop, so each
                    // card has its own.
                    int selectChanged = (dirty & 0x380) == 256 ? 1 : 0;
                    Object rememberedSelect = impl.rememberedValue();
                    if (selectChanged != 0 || rememberedSelect == emptyMarker) {
                        rememberedSelect = new SelectLambda(3, onSelect);
                        impl.updateRememberedValue(rememberedSelect);
                    }
                    // dirty & 0x70 passes the info slot, which sits at the same position in the
                    // card's flags. The card compares its other parameters itself.
                    showPackageCard(pkg, info, isCurrent, note, monthlyMicros, (Function1) rememberedSelect, impl, dirty & 0x70);
                    // A 20-unit gap follows each card except the last.
                    if (index != ((List) packagesState.getValue()).size() - 1) {
                        impl.startReplaceGroup(-837587946);
                        Spacers.spacer(impl, Sizes.height(empty, 20.0F));
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(-837502417);
                        impl.endReplaceGroup();
                    }
                    index = nextIndex;
                }
                // Closes the per-package group. The restore button is drawn once, below all the
                // cards.
                impl.endReplaceGroup();
                Modifier restoreBoxModifier = Sizes.fillMaxWidth(empty, 1.0F);
                MeasurePolicy restorePolicy = Boxes.measurePolicy(topStart, false);
                int restoreKeyHash = impl.getCompoundKeyHash();
                CompositionLocalMap restoreLocals = impl.getCurrentCompositionLocalMap();
                Modifier restoreMaterialized = ModifierOps.materialize(impl, restoreBoxModifier);
                Function0 restoreConstructor = NodeOps.CONSTRUCTOR;
                impl.startNode();
                if (impl.getInserting()) {
                    impl.createNode(restoreConstructor);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, NodeOps.SET_MEASURE_POLICY, restorePolicy);
                NodeUpdater.set(impl, NodeOps.SET_LOCALS, restoreLocals);
                NodeUpdater.setKeyHash(impl, restoreKeyHash, NodeOps.SET_KEY_HASH);
                NodeUpdater.check(impl, NodeOps.CHECK_NODE);
                NodeUpdater.set(impl, NodeOps.SET_MODIFIER, restoreMaterialized);
                ButtonStyle defaultStyle = ButtonStyles.DEFAULT;
                ButtonColorSet restoreColors = ButtonStyles.colors(BaseColors.GRAY, impl);
                Modifier restoreModifier = boxScope.align(empty, center);
                Object rememberedRestore = impl.rememberedValue();
                // The restore handler has no key, so it is built once with the first onRestore and
                // kept across recompositions.
                if (rememberedRestore == emptyMarker) {
                    rememberedRestore = new RestoreLambda(0, onRestore);
                    impl.updateRememberedValue(rememberedRestore);
                }
                // Strings.TEXT_BUTTON_CONTENT supplies the button body. The button sits centred in
                // a full-width box, with colours built from gray.
                Buttons.textButton((Function0) rememberedRestore, restoreModifier, false, null, restoreColors, null, Strings.TEXT_BUTTON_CONTENT, impl, 805306368, 492);
                impl.endNode();
                impl.endReplaceGroup();
            }
            // Closes the scrolling column, then the sheet box.
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2<Composer, Integer, Unit>) (c, f) -> {
                showPaywall(dateFormat, info, onSelect, onRestore, onClose, c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Builds the reference price number for the struck-through text, with two decimals in the
     * default locale and no currency. Annual: 4_990_000 * 12 = 59_880_000 micros, divided by 1E06,
     * gives 59.88. Lifetime: the price divided by the shared discount, so 49_990_000 micros at 0.5
     * gives 99.98. Any other type returns an empty string.
     */
    public static final String formatPricePerMonth(PackageType type, long monthlyMicros, StoreProduct product) {
        switch (type) {
            case ANNUAL:
                // The multiplication stays in long before the division by a double, so the micros
                // are exact until that step; %.2f then rounds to two places.
                return String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(monthlyMicros * 12L / 1E06)}, 1));
            case LIFETIME:
                {
                    Object[] args = new Object[1];
                    // The amount is narrowed to float, which keeps about seven significant digits,
                    // before the discount is undone.
                    float amountMicros = product.getPrice().getAmountMicros();
                    // Undo the discount to get the original lifetime price
                    args[0] = 1.0F / PurchaseState.discount * amountMicros / 1E06;
                    return String.format("%.2f", Arrays.copyOf(args, 1));
                }
            default:
                return "";
        }
    }
}
