/*
 * Captures four strings and a nullable timeout at construction. When accept receives a Bundle, it
 * writes the strings through BundleUtils.putString and the timeout as a long.
 */
package unnamed;

import android.os.Bundle;

public final class AnalyticsBundleFiller implements BundleConsumer {
   public final String adId;
   public final String adSource;
   public final String adFormat;
   public final String originId;
   public final Long timeoutMillis;

   public AnalyticsBundleFiller(String adId, String adSource, String adFormat, String originId, Long timeoutMillis) {
      this.adId = adId;
      this.adSource = adSource;
      this.adFormat = adFormat;
      this.originId = originId;
      this.timeoutMillis = timeoutMillis;
   }

   @Override
   public final void accept(Object target) {
      Bundle bundle = (Bundle)target;
      BundleUtils.putString("", bundle, this.adId);
      BundleUtils.putString("", bundle, this.adSource);
      BundleUtils.putString("", bundle, this.adFormat);
      BundleUtils.putString("apm_id_origin", bundle, this.originId);
      // The timeout is copied to a local and written only when present, so a null timeout leaves
      // no sai_timeout entry instead of unboxing null.
      Long timeoutMillis = this.timeoutMillis;
      if (timeoutMillis != null) {
         bundle.putLong("sai_timeout", timeoutMillis);
      }
   }
}
