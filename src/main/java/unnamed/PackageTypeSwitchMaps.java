package unnamed;

import com.revenuecat.purchases.PackageType;
import com.revenuecat.purchases.models.Period;

/**
 * Maps enum ordinals to case numbers starting at 1; constants not listed stay 0, which a switch
 * sends to its default branch.
 */
public abstract class PackageTypeSwitchMaps {
    public static final int[] $SwitchMap$com$revenuecat$purchases$PackageType;
    public static final int[] $SwitchMap$com$revenuecat$purchases$models$Period$Unit;

    static {
        int[] packageTypes = new int[PackageType.values().length];
        // NoSuchFieldError is swallowed, so a constant missing from the enum at runtime leaves its
        // slot at 0 instead of failing class initialization.
        try {
            packageTypes[PackageType.MONTHLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            packageTypes[PackageType.ANNUAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            packageTypes[PackageType.LIFETIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$revenuecat$purchases$PackageType = packageTypes;
        int[] periodUnits = new int[Period.Unit.values().length];
        try {
            periodUnits[Period.Unit.DAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            periodUnits[Period.Unit.WEEK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            periodUnits[Period.Unit.MONTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            periodUnits[Period.Unit.YEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$revenuecat$purchases$models$Period$Unit = periodUnits;
    }
}
