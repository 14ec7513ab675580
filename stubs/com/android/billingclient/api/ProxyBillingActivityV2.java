// Stand-in for Play Billing's ProxyBillingActivityV2 (Play Billing, not served): the activity and the result
// receiver (f) its flows answer to.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    public ResultReceiver f;
}
