/*
 * Shows a list of goal options built from three parallel resource arrays. When one is picked, it
 * saves the choice as the community account's experience goal and moves to the payment screen.
 * onCreateView builds the options and hands them to AccountSetupAdapter with this fragment as
 * listener, and the adapter calls back onOptionSelected. The save and an analytics event run on an
 * IO coroutine, then navigation switches back to the main thread. onResume reports the screen to
 * AnalyticsTracker each time it becomes visible.
 */
package life.ongo.android.app.fragments.account_setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.AccountSetupGoalBinding
import app.di.AppComponent
import life.ongo.android.app.fragments.payments.PaywallContext
import app.ui.lists.setup.AccountSetupAdapter
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.onboarding.AccountSetupOption
import life.ongo.android.app.navigation.accountsetup.AccountSetupGoalFragmentDirections
import app.network.api.ExperienceGoal

class AccountSetupGoalFragment : Fragment(), AccountSetupAdapter.AccountSetupListener {

    lateinit var binding: AccountSetupGoalBinding
    lateinit var communityManager: OGCommunityManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_setup_goal, container, false)
        // Set here, before the adapter exists, so it is ready by the time any option callback
        // reaches onOptionSelected.
        communityManager =
            (OGApplication.ogComponent as AppComponent).communityManager.get()
        val optionLabels = resources.getStringArray(R.array.account_setup_goal_labels)
        val optionValues = resources.getStringArray(R.array.account_setup_goal_values)
        val iconResources = resources.obtainTypedArray(R.array.account_setup_goal_icons)
        // The three arrays are matched by index, so label 2 pairs with values[2] and the icon at
        // index 2. The values and icons arrays need at least as many entries as the labels, and a
        // missing icon resolves to -1.
        val options = optionLabels.mapIndexed { index, label ->
            AccountSetupOption(
                title = label,
                value = optionValues[index],
                icon = iconResources.getResourceId(index, -1)
            )
        }
        // The icon ids are already copied into the options, so the TypedArray can be released here
        // and must not be read afterwards.
        iconResources.recycle()
        val adapter = AccountSetupAdapter(options, this)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // Texts left empty in the resources are hidden
        val headerText = getString(R.string.account_setup_goal_subheader)
        if (headerText.isBlank()) {
            binding.headerText.visibility = View.GONE
        }
        val laterText = getString(R.string.account_setup_goal_later)
        if (laterText.isBlank()) {
            binding.subheaderText.visibility = View.GONE
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("onboarding-goal", null)
    }

    override fun onOptionSelected(value: String) {
        // A blank value neither saves nor navigates.
        if (value.isBlank()) return
        CoroutineScope(Dispatchers.IO).launch {
            communityManager.saveCommunityAccountInfo(ExperienceGoal(goal = value))
            AnalyticsTracker.track("signup-onboarding-complete", null)
            val paywallContext = PaywallContext.ONBOARDING.context
            val action = AccountSetupGoalFragmentDirections.actionAccountSetupGoalFragmentToAccountSetupPaymentFragment(
                null,
                paywallContext,
                false
            )
            // The NavController is used on the main thread; the isAdded check skips navigation if
            // the fragment was detached while the save ran.
            withContext(Dispatchers.Main) {
                if (isAdded) findNavController().navigate(action)
            }
        }
    }
}
