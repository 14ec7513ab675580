/*
 * Holds four static ThemeSpecs, one for each ColorRole from primary to quaternary, each built once
 * at class load with false and its own fixed int.
 */
package unnamed;

public abstract class ThemeKeys {
   public static final ThemeSpec PRIMARY_SPEC;
   public static final ThemeSpec SECONDARY_SPEC;
   public static final ThemeSpec TERTIARY_SPEC;
   public static final ThemeSpec QUATERNARY_SPEC;

   static {
      PRIMARY_SPEC = new ThemeSpec(ColorRole.PRIMARY, false, -489887388);
      SECONDARY_SPEC = new ThemeSpec(ColorRole.SECONDARY, false, 1629163587);
      TERTIARY_SPEC = new ThemeSpec(ColorRole.TERTIARY, false, -546752734);
      QUATERNARY_SPEC = new ThemeSpec(ColorRole.QUATERNARY, false, 1572298241);
   }
}
