/*
 * Launches a paywall activity, with a shared flag ensuring only one launch happens at a time, and
 * also provides a hex-digit decoder.
 */
package unnamed;

import android.content.Intent;

import com.ralrofen.ship.clipboard.ui.activity.RevenueCatPaywallActivity;
import kotlin.Result;

public abstract class PaywallLauncher {
   /**
    * Maps 0-9, a-f and A-F to 0-15 by subtracting from the char code. For example, 'c' is 99 - 87
    * = 12 and 'C' is 67 - 55 = 12; any other char throws.
    */
   public static final int hexDigitValue(char digit) {
      if ('0' <= digit ? digit < ':' : false) {
         return digit - 48;
      } else if ('a' <= digit ? digit < 'g' : false) {
         return digit - 87;
      } else if ('A' <= digit ? digit < 'G' : false) {
         return digit - 55;
      } else {
         throw new IllegalArgumentException("Unexpected hex digit: " + digit);
      }
   }

   public static boolean launchPaywall(BaseActivity activity, String source, PaywallPlacement placement, String expectedOffering, int flags) {
      // A clear bit 4 means an automatic launch, and a set bit 8 discards the expected offering.
      // For example, flags 12 gives automatic false and no offering.
      boolean automatic = (flags & 4) == 0;
      String offering = null;
      if ((flags & 8) != 0) {
         expectedOffering = null;
      }

      // only one paywall may be launched at a time
      if (!activity.isFinishing() && !activity.isDestroyed() && PaywallState.launching.compareAndSet(false, true)) {
         Object result;
         try {
            Intent intent = new Intent(activity, RevenueCatPaywallActivity.class);
            intent.putExtra("paywall_source", source);
            intent.putExtra("paywall_placement", placement.placementKey);
            intent.putExtra("paywall_automatic", automatic);
            // An empty expected offering is treated as absent and is not put in the intent.
            if (expectedOffering != null) {
               if (expectedOffering.length() > 0) {
                  offering = expectedOffering;
               }

               if (offering != null) {
                  intent.putExtra("paywall_expected_offering", offering);
               }
            }

            activity.startActivity(intent);
            PaywallSession.started.set(true);
            result = Boolean.TRUE;
         } catch (Throwable e) {
            result = new Result.Failure(e);
         }

         // On failure the launching flag is released so a later call can try again, and false is
         // returned.
         if (ResultHelper.exceptionOrNull(result) != null) {
            PaywallState.launching.set(false);
            result = Boolean.FALSE;
         }

         return (Boolean)result;
      }

      return false;
   }
}
