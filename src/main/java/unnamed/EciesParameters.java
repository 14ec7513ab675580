/*
 * Immutable set of ECIES settings with value equality, built through a builder whose only preset
 * is Variant.NONE. equals and hashCode cover all six fields, and the class literal seeds the hash.
 * A shared set is built once at class load, and a failure there is reported and leaves it null
 * instead of failing the class.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class EciesParameters extends AbstractParameters {
   public final CurveType curve;
   public final HashType hashType;
   public final PointFormat pointFormat;
   public final Variant variant;
   public final DemParameters demParameters;
   public final SaltValue salt;
   public static final Set SUPPORTED_VARIANTS;

   /**
    * Arguments take demParameters before variant, unlike the field order.
    */
   public EciesParameters(CurveType curve, HashType hashType, PointFormat pointFormat, DemParameters demParameters, Variant variant, SaltValue salt) {
      this.curve = curve;
      this.hashType = hashType;
      this.pointFormat = pointFormat;
      this.demParameters = demParameters;
      this.variant = variant;
      this.salt = salt;
   }

   public static EciesParametersBuilder newBuilder() {
      EciesParametersBuilder builder = new EciesParametersBuilder();
      builder.curve = null;
      builder.hashType = null;
      builder.pointFormat = null;
      builder.demParameters = null;
      builder.variant = Variant.NONE;
      builder.salt = null;
      return builder;
   }

   @Override
   public final boolean hasCustomVariant() {
      // Any variant other than NONE counts as custom.
      return this.variant != Variant.NONE;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof EciesParameters)) {
         return false;
      } else {
         EciesParameters that = (EciesParameters)other;
         // curve, hashType, pointFormat and variant are compared by reference, so equal values
         // must be the same instance, while demParameters and salt use equals and tolerate null.
         return that.curve == this.curve && that.hashType == this.hashType && that.pointFormat == this.pointFormat && Objects.equals(that.demParameters, this.demParameters) && that.variant == this.variant && Objects.equals(that.salt, this.salt);
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(EciesParameters.class, this.curve, this.hashType, this.pointFormat, this.demParameters, this.variant, this.salt);
   }

   @Override
   public final String toString() {
      CurveType curve = this.curve;
      HashType hashType = this.hashType;
      PointFormat pointFormat = this.pointFormat;
      DemParameters demParameters = this.demParameters;
      Variant variant = this.variant;
      SaltValue salt = this.salt;
      // Null fields print as null through String.format.
      return String.format("EciesParameters(curveType=%s, hashType=%s, pointFormat=%s, demParameters=%s, variant=%s, salt=%s)", curve, hashType, pointFormat, demParameters, variant, salt);
   }

   static {
      SetFactory factory = new SetFactory((byte)3);

      Object created;
      try {
         created = factory.create();
      } catch (Exception e) {
         // SUPPORTED_VARIANTS ends up null after this, so readers must allow for it.
         ErrorReporter.report(e);
         created = null;
      }

      SUPPORTED_VARIANTS = (Set)created;
   }
}
