/*
 * Runs the paywall for the legacy billing flow: onCreateView takes the auth and payment managers
 * from the app component, registers the fragment as the purchase listener and collects the
 * available products, showing an error panel if a PaymentException ends the stream. A purchase is
 * launched through the payment manager, and a successful one logs in, tracks the purchase and then
 * calls finishPayment. finishPayment either restarts the main activity for onboarding or pops the
 * paywall and follows the requested direction. The lifecycle hooks work in pairs: onViewCreated
 * hides the action bar, onResume hides the bottom view, onPause restores both, and onStop clears
 * the listener.
 */
package life.ongo.android.app.fragments.payments

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ongo.client.android.R
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import app.ongo.client.databinding.PaymentsFragmentBinding
import app.manager.AnalyticsTracker
import app.manager.AppEventListener
import app.payments.listeners.PaymentFragmentArgs
import life.ongo.android.app.managers.OGPaymentManager
import life.ongo.android.app.managers.PaymentException
import life.ongo.android.app.utils.AuthUtil
import org.threeten.bp.Period
import timber.log.Timber

/**
 * Paywall screen for the legacy billing flow
 */
class LegacyPaymentFragment: Fragment(), AppEventListener {

    /**
     * Assigned in onCreateView, so the purchase methods must not run before the view is created.
     */
    lateinit var paymentManager: OGPaymentManager

    lateinit var authUtil: AuthUtil

    lateinit var binding: PaymentsFragmentBinding

    private val navArgs: PaymentFragmentArgs by navArgs()

    /**
     * Records whether the action bar was visible before onViewCreated hid it, so onPause shows it
     * again only in that case.
     */
    private var showActionBar = true

    /**
     * Resolved from the nav argument in onCreateView. It labels every analytics event and decides
     * which exit path finishPayment takes.
     */
    var paywallContext: PaywallContext = PaywallContext.UNKNOWN

    private fun buildAnalyticsParams(plan: SkuDetails): Map<String, Any> {
        val hasFreeTrial = plan.freeTrialPeriod != ""

        // Only years and months count toward the duration: "P1Y" gives 12 and "P3M" gives 3, but a
        // weekly "P1W" gives 0.
        val period = Period.parse(plan.subscriptionPeriod)
        val durationInMonths = (period.years * 12) + period.months

        return mapOf(
            "context" to paywallContext.context,
            "planIdentifier" to plan.sku,
            "plan" to plan.title,
            "durationInMonths" to durationInMonths,
            "isFreeTrial" to hasFreeTrial,
        )
    }

    fun onPurchasePressed(plan: SkuDetails) {
        lifecycleScope.launch {
            // Launched in lifecycleScope, so the coroutine is cancelled if the fragment is
            // destroyed.
            paymentManager.launchBillingFlow(requireActivity(), plan)
        }
    }

    fun subscriptionSuccessful(purchasedPlan: SkuDetails) {
        lifecycleScope.launch {
            try {
                // Login comes first. If it throws, the catch logs the error, no purchase event is
                // tracked and the paywall stays open.
                authUtil.login()
                val flags = DEFAULT_FLAGS

                AnalyticsTracker.track("paywall-purchase-complete", buildAnalyticsParams(purchasedPlan))
                finishPayment(this@LegacyPaymentFragment)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    // region View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container, false)
        val appComponent = OGApplication.getAppComponent()
        authUtil = appComponent.authUtil.get()
        paymentManager = appComponent.paymentManager.get()

        paywallContext = PaywallContext.find(navArgs.context)

        // Cancelling takes the same exit path as a completed purchase, including the onboarding
        // restart.
        binding.paymentsFragmentCancelButton.setOnClickListener { finishPayment(this) }

        // Blend the translucent bar colors over the primary color
        val context = requireContext()
        val statusBarColor: Int = requireContext().getColor(R.color.colorPrimary)
        val topBarColor = ContextCompat.getColor(context, R.color.white_50a)
        val backgroundColor = ContextCompat.getColor(context, R.color.ogGray6_50a)
        ColorUtils.compositeColors(topBarColor, statusBarColor)
        ColorUtils.compositeColors(backgroundColor, statusBarColor)

        // Register this fragment as the purchase listener
        paymentManager.purchaseListener = this

        // Keep the loading state observed while the view is alive
        paymentManager.loadingState.observe(viewLifecycleOwner) { }

        // Nothing is shown from the products. The collector exists only to surface load errors.
        lifecycleScope.launch {
            paymentManager.availableProducts
                .catch { error ->
                    if (error is PaymentException) {
                        binding.paymentsFragmentErrorContainer.visibility = View.VISIBLE
                        // The subscribe button is hidden because there is nothing to buy when
                        // products fail to load.
                        binding.paymentsFragmentSubscribeButton.visibility = View.GONE
                        binding.paymentsFragmentErrorText.setText(error.msgStrId)
                        // Makes any links in the error string resource clickable.
                        binding.paymentsFragmentErrorText.movementMethod = LinkMovementMethod.getInstance()
                    } else {
                        // Errors that aren't payment related are only logged
                        Timber.e(error)
                    }
                }
                // This paywall has no plan list, so the products are only received.
                .collect()
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // The safe cast makes these steps no-ops when the host is not an OGActivity.
        val ogActivity = (activity as? OGActivity)

        // Undoes the bottom-view hiding done in onResume. Both steps are skipped when the tab bar
        // is overridden.
        if (!navArgs.overrideTabBar) {
            ogActivity?.setBottomViewVisible(true)
        }

        if (showActionBar) {
            ogActivity?.supportActionBar?.show()
        }
    }

    override fun onResume() {
        super.onResume()

        if (!navArgs.overrideTabBar) {
            (activity as? OGActivity)?.setBottomViewVisible(false)
        }

        // Fires on each resume, not just the first display.
        AnalyticsTracker.track("paywall-presented", mapOf("context" to paywallContext.context))
    }

    override fun onStop() {
        super.onStop()

        // Registration happens only in onCreateView, so after a stop the listener stays cleared
        // until the view is created again.
        paymentManager.purchaseListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = (activity as? OGActivity)?.supportActionBar

        // With no action bar, the flag defaults to true and the later show call is a null-safe
        // no-op.
        showActionBar = actionBar?.isShowing ?: true
        actionBar?.hide()

        // If this is the onboarding context, we need to track its presentation using the `initial-present-onboarding-paywall` event.
        if (paywallContext == PaywallContext.ONBOARDING) {
            AnalyticsTracker.track("initial-present-onboarding-paywall", null)
        }

        // Track the paywall screen event
        AnalyticsTracker.trackScreen("paywall", mapOf("context" to paywallContext.context))
    }
    // endregion

    // region AppEventListener

    override fun onComplete() {
        // Pops the paywall directly, without finishPayment, so any requested direction is not
        // followed.
        findNavController().popBackStack()
    }

    override fun onError(prompt: String) {
        // Shows the dialog on the main dispatcher. requireContext throws if the fragment is
        // detached, and that is caught and logged.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                AlertDialog.Builder(requireContext()).run {
                    setTitle(R.string.error)
                    setMessage(prompt)
                    setPositiveButton(R.string.ok, null)
                    show()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onClose() {
        // no-op
    }


    // endregion

    // region Static
    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * Called from the cancel button and after a successful purchase. In both cases the
         * fragment must still have its nav controller and arguments.
         */
        fun finishPayment(fragment: LegacyPaymentFragment) {
            if (fragment.paywallContext == PaywallContext.ONBOARDING) {
                // Continue to the main activity after onboarding
                fragment.startActivity(Intent(fragment.context, OGActivity::class.java))
                // Finishing the host activity removes the onboarding screens from the back stack
                // behind the new main activity.
                fragment.activity?.finish()
            } else {
                // Leave the paywall, then continue to the requested destination, if any
                val navigate = fragment.navArgs.direction
                fragment.findNavController().popBackStack()

                if (navigate != null) {
                    fragment.findNavController().navigate(navigate)
                }
            }
        }


    }
    // endregion
}
