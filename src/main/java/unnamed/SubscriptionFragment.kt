package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.ralrofen.ship.clipboard.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.purchaseWith
import com.revenuecat.purchases.restorePurchasesWith
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The drawer's subscription dialog: the paywall's content (PurchaseScreen.showPaywall) for the customer billing knows.
 * Buy and restore go to billing as RevenueCatPaywallActivity's do; a customer with an active entitlement closes it.
 */
class SubscriptionFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val toast: (Int) -> Unit = { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        val onSelect: (Package) -> Unit = { pkg ->
            Purchases.sharedInstance.purchaseWith(PurchaseParams.Builder(requireActivity(), pkg).build(),
                onError = { _, userCancelled -> if (!userCancelled) toast(R.string.paywall_unavailable) },
                onSuccess = { _, info -> if (info.entitlements.active.isNotEmpty()) dismiss() })
        }
        val onRestore: (Any?) -> Unit = {
            Purchases.sharedInstance.restorePurchasesWith(
                onError = { toast(R.string.paywall_unavailable) },
                onSuccess = { info -> if (info.entitlements.active.isNotEmpty()) dismiss() else toast(R.string.purchase_restore_nothing) })
        }
        val onClose: () -> Unit = { dismiss() }
        return ComposeView(requireContext()).apply {
            setContent {
                PurchaseScreen.showPaywall(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), PurchaseState.customerInfo,
                    onSelect, onRestore, onClose, currentComposer, 0)
            }
        }
    }
}
