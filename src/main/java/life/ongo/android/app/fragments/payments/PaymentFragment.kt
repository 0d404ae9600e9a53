package life.ongo.android.app.fragments.payments

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import app.ongo.client.databinding.PaymentsFragmentBinding
import app.manager.AnalyticsTracker
import app.manager.AppEventListener
import life.ongo.android.app.managers.PaymentException
import app.payments.listeners.PaymentCloseListener
import app.payments.listeners.PaymentFragmentArgs
import app.payments.listeners.PaymentLaunchClickListener
import app.payments.listeners.PaymentSubtitleObserver
import app.payments.listeners.PlanTrialTextObserver
import app.ui.lists.VerticalSpacingDecoration
import life.ongo.android.app.utils.AuthUtil
import app.community.search.PaywallViewModel
import life.ongo.android.app.extensions.dpToPx
import life.ongo.android.app.viewmodels.startPurchaseFlow
import timber.log.Timber

class PaymentFragment : Fragment(), AppEventListener {

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Shows the message under the title with an OK button. A detached fragment shows nothing.
         */
        fun showErrorDialog(fragment: Fragment, title: String?, message: String) {
            val context = fragment.context ?: return
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    private val navArgs: PaymentFragmentArgs by navArgs()
    val paywallContext: PaywallContext
        get() {
            return PaywallContext.find(navArgs.context)
        }
    lateinit var binding: PaymentsFragmentBinding
    // Lazy because the plan collection is set up in init, before onCreateView runs.
    private val viewModel: PaywallViewModel by lazy { OGApplication.component().paywallViewModel.get() }
    var planAdapter: PaymentPlanAdapter? = null
    private lateinit var authenUtil: AuthUtil

    /**
     * Leaves the paywall: during onboarding the main activity is started in place of the current
     * one, otherwise the back stack is popped and the optional follow-up direction is opened.
     */
    private fun exitPaywall() {
        // Finishing the current activity keeps back navigation from returning to the onboarding
        // paywall.
        if (paywallContext == PaywallContext.ONBOARDING) {
            startActivity(Intent(context, OGActivity::class.java))
            activity?.finish()
        } else {
            val direction = navArgs.direction
            // The paywall is popped before the follow-up direction opens, so going back from it
            // skips the paywall.
            findNavController().popBackStack()
            if (direction != null) {
                findNavController().navigate(direction)
            }
        }
    }

    override fun onComplete() {
        val selectedPlan = viewModel.selectedPlan
        // Without a selected plan no analytics are sent and no follow-up direction is opened.
        if (selectedPlan == null) {
            findNavController().popBackStack()
            return
        }

        lifecycleScope.launch {
            try {
                val analyticsParams = viewModel.buildAnalyticsParams(selectedPlan)
                AnalyticsTracker.track("paywall-purchase-complete", analyticsParams)

                exitPaywall()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override fun onError(prompt: String) {
        val selectedPlan = viewModel.selectedPlan

        // The failure event needs a plan to build its parameters; the dialog and the re-shown
        // subscribe button appear even without one, so the user can retry.
        if (selectedPlan!= null) {
            val analyticsParams = viewModel.buildAnalyticsParams(selectedPlan)
            AnalyticsTracker.track("paywall-purchase-fail", analyticsParams)
        }

        lifecycleScope.launch {
            showErrorDialog(this@PaymentFragment,
                context?.getString(R.string.error),
                prompt)
            binding.paymentsFragmentSubscribeButton.visibility = View.VISIBLE
            binding.paymentsFragmentProgressBar.visibility = View.GONE
        }
    }

    override fun onClose() {
        this.binding.paymentsFragmentSubscribeButton.visibility = View.VISIBLE
    }

    /**
     * Started from init, so collection is bound to the fragment lifecycle, not the view's, and
     * suspends while the fragment is below STARTED, so its view exists whenever it runs (a paywall
     * in a tab that is not shown has none). Collect suspends until plansFlow ends, so the
     * two observers below are registered only after the flow completes, or after catch has handled
     * an upstream error.
     */
    init {
        lifecycleScope.launchWhenStarted {
            // A PaymentException replaces the list with its message, whose links become clickable;
            // any other error is only logged and leaves the progress bar and hidden subscribe
            // button as they are.
            viewModel.plansFlow.catch { e ->
                if (e is PaymentException) {
                    binding.paymentsFragmentErrorContainer.visibility = View.VISIBLE
                    binding.paymentsFragmentSubscribeButton.visibility = View.GONE
                    binding.paymentsFragmentErrorText.setText(e.msgStrId)
                    binding.paymentsFragmentErrorText.movementMethod = LinkMovementMethod.getInstance()
                    binding.paymentsFragmentProgressBar.visibility = View.GONE
                } else {
                    Timber.e(e)
                }
            }.collect { plans ->
                planAdapter = PaymentPlanAdapter(plans, viewModel)
                binding.paymentsFragmentPlanRecyclerView.adapter = planAdapter
                binding.paymentsFragmentSubscribeButton.visibility = View.VISIBLE
                // The adapter's best-value plan is preselected, so subscribing works without the
                // user picking a plan.
                viewModel.selectPlan(planAdapter?.bestValuePlan)
                binding.paymentsFragmentProgressBar.visibility = View.GONE

                // Listen to the loading state only once the plan list has been retrieved
                viewModel.paymentManager.loadingState.observe(
                        viewLifecycleOwner,
                        Observer { loading ->
                            binding.paymentsFragmentProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
                        }
                )
            }

            viewModel.selectedPlanState.observe(
                    viewLifecycleOwner,
                    PlanTrialTextObserver(this@PaymentFragment)
            )

            viewModel.disclaimerState.observe(
                    viewLifecycleOwner,
                    PaymentSubtitleObserver(this@PaymentFragment)
            )

        }
    }

    /**
     * Start the purchase flow
     *
     * First checks if the user's membership is still active. If it is, the paywall is left.
     *
     * If not active, a plan must be selected, no purchase may be loading and the fragment must be
     * attached to an activity. Then the purchase flow is started and the subscribe button hidden.
     */
    suspend fun startSubscription() {
        // This suspend function may run off the main thread, so navigation and view changes are
        // switched to Main.
        if (authenUtil.checkMemberShip()) {
            // User already has an active membership
            withContext(Dispatchers.Main) {
                exitPaywall()
            }
        } else if (viewModel.selectedPlan != null) {
            val loading = viewModel.paymentManager.loadingState
            // Prevents a second purchase flow while one is loading, and requireActivity would
            // throw if the fragment were detached.
            if (loading.value != true && this.activity != null) {
                viewModel.startPurchaseFlow(requireActivity())
                withContext(Dispatchers.Main) {
                    this@PaymentFragment.binding.paymentsFragmentSubscribeButton.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val component = OGApplication.component()
        authenUtil = component.authUtil.get()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment, container,
                false)

        binding.paymentsFragmentPlanRecyclerView.setHasFixedSize(false)
        binding.paymentsFragmentPlanRecyclerView.layoutManager = LinearLayoutManager(context)
        if (binding.paymentsFragmentPlanRecyclerView.itemDecorationCount < 1) {
            val verticalSpacing = context?.run {
                8.dpToPx(this)
            } ?: 0
            binding.paymentsFragmentPlanRecyclerView.addItemDecoration(VerticalSpacingDecoration(verticalSpacing, false))
        }

        binding.paymentsFragmentCancelButton.setOnClickListener(PaymentCloseListener(this))
        binding.paymentsFragmentSubscribeButton.setOnClickListener(PaymentLaunchClickListener(this))
        // Purchase callbacks reach this fragment only while its view exists; onDestroyView clears
        // the listener.
        viewModel.paymentManager.purchaseListener = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.paymentManager.purchaseListener = null

        // Set appropriate bars back
        val activity = activity as? OGActivity
        // The bottom bar is restored unless the caller asked to keep its own tab bar state.
        if (!navArgs.overrideTabBar && activity != null) {
            activity.setBottomViewVisible(true)
        }

        if (viewModel.firstLaunch && activity != null) {
            activity.setToolbarVisible(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? OGActivity
        if (activity != null) {
            val actionBar = activity.supportActionBar
            // A missing action bar counts as showing; onDestroyView shows the toolbar again only
            // when this is true.
            viewModel.firstLaunch = actionBar?.isShowing != false
            actionBar?.hide()
            activity.setBottomViewVisible(false)

            viewModel.paywallContext = paywallContext
            val context = paywallContext.context
            val analyticsBundle = mapOf("context" to context)
            if (this.paywallContext == PaywallContext.ONBOARDING) {
                AnalyticsTracker.track("initial-present-onboarding-paywall", null)
            } else {
                AnalyticsTracker.track("paywall-presented", analyticsBundle)
            }
            AnalyticsTracker.trackScreen("paywall", analyticsBundle)
        }
    }

}
