package unnamed

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.withResumed
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.ralrofen.ship.clipboard.R
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivityLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The drawer (phone) or side pane (tablet) of the main screen, as DrawerClickListener and OptionClickListener
 * read it: its context, the launchers its upgrade and login items use, the trial dialog's host, the current
 * theme, and the safe box prompt that its safe box item runs. onUpgrade and onPrimary are the drawer's paywall
 * and primary actions.
 */
class Owner(
    val lifecycle: Lifecycle,
    val scope: CoroutineScope,
    val viewModel: MessageRepository,
    val drawer: DrawerLayout,
    @JvmField val binding: SubscriptionBinding,
    val paywallManager: PaywallManager,
    val onUpgrade: () -> Any?,
    val onPrimary: () -> Any?,
    val tabletPane: LinearLayoutCompat?
) {
    @JvmField val context: Context = drawer.context
    @JvmField val activity: Any = context
    @JvmField val fragmentManager: Any = (context as FragmentActivity).supportFragmentManager
    @JvmField val paywallLauncher: Any = PaywallActivityLauncher(context as ComponentActivity)
    @JvmField val dialogHost: Any = paywallManager
    @JvmField var appTheme: Any = ThemeManager.currentTheme(context)

    /** The drawer's offer timer; the subscription label cancels it once the user is subscribed (nothing here starts one). */
    @JvmField var timer: CountDownTimer? = null

    /** The sign-in screen's launcher: its input (ClickAction 0) makes the intent; back from it, the drawer is refreshed. */
    @JvmField val loginLauncher: ActivityResultLauncher<Any> = (context as ComponentActivity).activityResultRegistry.register(
        "drawer_login",
        object : ActivityResultContract<Any, Int>() {
            override fun createIntent(context: Context, input: Any): Intent = (input as () -> Any?).invoke() as Intent
            override fun parseResult(resultCode: Int, intent: Intent?): Int = resultCode
        }
    ) { refresh(false) }

    init {
        binding.drawerCloseButton.setOnClickListener { drawer.closeDrawer(GravityCompat.START) }
        // The safe box prompt: on success SafeBoxNavigator opens the safe box; an error or a cancel
        // leaves the user where they are.
        prompt = AuthPrompt(context as FragmentActivity, ContextCompat.getMainExecutor(context), object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                SafeBoxNavigator(this@Owner, scope, lifecycle, drawer).invoke()
            }
        })
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.safe_box))
            .setSubtitle(context.getString(R.string.safe_box_prompt_subtitle))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            .build()
        val listener = DrawerClickListener(this, scope, lifecycle, drawer,
            ViewModelProvider(context as FragmentActivity)[ClipViewModel::class.java])
        for (id in intArrayOf(R.id.drawerSetting, R.id.drawerSafeBox, R.id.drawerRecyclerBin, R.id.drawerUpgrade,
                R.id.drawerLogin, R.id.trial, R.id.scan, R.id.rate, R.id.feedback, R.id.tags, R.id.dark_mode)) {
            binding.root.findViewById<android.view.View>(id).setOnClickListener(listener)
        }
        refresh(false)
        // The subscription label (expiry date or lifetime) and the entries that follow the signed-in user,
        // the main view model's state and Remote Config's updates.
        val fragmentBinding = CoroutineFragmentBinding(this)
        scope.launch { fragmentBinding.collectPreferences() }
        scope.launch { fragmentBinding.collectSharedState() }
        scope.launch { fragmentBinding.collectStateFlow() }
        scope.launch { fragmentBinding.collectFlowSource() }
    }

    /** Closes the drawer once the screen is in front again (SafeBoxNavigator's step after opening the safe box). */
    fun bind(scope: CoroutineScope, lifecycle: Lifecycle, drawer: DrawerLayout) = closeDrawer(scope, lifecycle, drawer)

    /** The theme choice of OptionClickListener's theme case, stored before it is applied. */
    fun saveTheme(theme: AppTheme) = PreferenceUtils.putValue(context, ThemeManager.KEY_THEME, theme.ordinal, "default", 0)

    /**
     * Brings the drawer up to date (after the sign-in screen, or a rewarded trial, trialChanged true): its signed-in
     * user through ClipTaskCoroutine's case 13 with the current user (Login while none is signed in, else the email
     * and photo); the trial row, the title's colour and the lock through ClipTaskCoroutine2's case 6.
     */
    fun refresh(trialChanged: Boolean) {
        val user = FirebaseAuth.getInstance().currentUser
        scope.launch { (ClipTaskCoroutine(this@Owner, null, 13) as suspend (FirebaseUser?) -> Unit)(user) }
        scope.launch(kotlinx.coroutines.Dispatchers.Main) { runTrialRow() }
    }

    /** ClipTaskCoroutine2's case 6 on this drawer. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runTrialRow() {
        (ClipTaskCoroutine2(this, null, 6) as suspend (Any?) -> Any?).invoke(scope)
    }

    /**
     * During a trial (case 6, unpaid): the drawer's timer checks the trial each minute and, once it has ended,
     * brings the drawer up to date.
     */
    fun updateTrial(trialChanged: Boolean) {
        if (timer != null) return
        timer = object : CountDownTimer(TrialManager.trialDuration + TrialManager.extraDuration, 60_000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (!TrialManager.isTrialActive()) onFinish()
            }

            override fun onFinish() {
                cancel()
                timer = null
                refresh(false)
            }
        }.start()
    }

    companion object {
        /** The safe box prompt and its info, set up with the drawer before any click. */
        @JvmField var prompt: AuthPrompt? = null
        @JvmField var promptInfo: BiometricPrompt.PromptInfo? = null

        /** Closes the drawer on the screen's scope, once its lifecycle is resumed. */
        @JvmStatic
        fun closeDrawer(scope: CoroutineScope, lifecycle: Lifecycle, drawer: DrawerLayout) {
            scope.launch { lifecycle.withResumed { drawer.closeDrawer(GravityCompat.START) } }
        }
    }
}
