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
import java.text.SimpleDateFormat
import java.util.Locale

/** The drawer's subscription dialog: the paywall's content (PurchaseScreen.showPaywall) for the customer billing knows. */
class SubscriptionFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val unavailable: (Any?) -> Unit = { Toast.makeText(requireContext(), R.string.paywall_unavailable, Toast.LENGTH_SHORT).show() }
        val onSelect: (Package) -> Unit = unavailable
        val onClose: () -> Unit = { dismiss() }
        return ComposeView(requireContext()).apply {
            setContent {
                PurchaseScreen.showPaywall(SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()), PurchaseState.customerInfo,
                    onSelect, unavailable, onClose, currentComposer, 0)
            }
        }
    }
}
