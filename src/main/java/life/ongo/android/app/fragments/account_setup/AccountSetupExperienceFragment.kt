/*
 * Shows experience-level choices during account setup as a list, saves the one the user picks,
 * then sends them onward. onCreateView injects dependencies, builds the options from three
 * parallel resource arrays and gives them to the adapter, with this fragment as its listener.
 * onOptionSelected saves the choice on an IO coroutine, then picks the next step: the goal screen
 * if the stored community member has no goal, the main activity for members, and the paywall
 * otherwise. UI work switches back to Main and first checks isAdded, since the fragment may be
 * detached while the save runs.
 */
package life.ongo.android.app.fragments.account_setup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android.R
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import app.ui.lists.setup.AccountSetupAdapter
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.BaseContentRecyclerBinding
import app.di.AppComponent
import life.ongo.android.app.fragments.payments.PaywallContext
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.onboarding.AccountSetupOption
import life.ongo.android.app.navigation.accountsetup.AccountSetupExperienceFragmentDirections
import app.network.api.ExperienceGoal
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.extensions.navigateSafe

class AccountSetupExperienceFragment : Fragment(), AccountSetupAdapter.AccountSetupListener {

    private lateinit var binding: BaseContentRecyclerBinding

    @Inject
    lateinit var communityManager: OGCommunityManager

    @Inject
    lateinit var authenUtil: AuthUtil

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_setup_exp, container, false)

        val component = OGApplication.ogComponent as AppComponent
        // Injection runs before the adapter exists, so communityManager and authenUtil are set
        // before any onOptionSelected callback can use them.
        component.inject(this)

        val labels = resources.getStringArray(R.array.account_setup_exp_labels)
        val values = resources.getStringArray(R.array.account_setup_exp_values)
        val contentIcons = resources.obtainTypedArray(R.array.account_setup_exp_icons)
        val options = arrayListOf<AccountSetupOption>()

        // Labels, values and icons are matched by index, so entry i of each array describes the
        // same option; getResourceId gives -1 where index i has no resource.
        for (i in labels.indices) {
            val label = labels[i]
            val value = values[i]
            val icon = contentIcons.getResourceId(i, -1)
            options.add(AccountSetupOption(label, value, icon))
        }
        // Icon ids are already copied into the options, so the TypedArray can be released here.
        contentIcons.recycle()

        val adapter = AccountSetupAdapter(options, this)
        binding.contentRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // A blank string in the current resources hides its view.
        if (getString(R.string.account_setup_exp_subheader).isBlank()) {
            binding.footerText.visibility = View.GONE
        }

        if (getString(R.string.account_setup_exp_later).isBlank()) {
            binding.titleText.visibility = View.GONE
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("onboarding-experience", null)
    }

    override fun onOptionSelected(value: String) {
        // A blank value saves nothing and leaves the screen as it is.
        if (value.isBlank()) return

        CoroutineScope(Dispatchers.IO).launch {
            val experience = ExperienceGoal(value)
            communityManager.saveCommunityAccountInfo(experience)

            // The save above finishes first, so this reads communityMember only after the
            // experience is stored.
            val action = if (OGCommunityManager.communityMember?.goal == null) {
                AnalyticsTracker.track("signup-advance-next", null)
                AccountSetupExperienceFragmentDirections.ActionToAccountSetupGoal()
            }
            else {
                // Members go straight to the main screen, everyone else to the paywall
                if (authenUtil.checkMemberShip()) {
                    withContext(Dispatchers.Main) {
                        if (!isAdded) return@withContext
                        val intent = Intent(context, OGActivity::class.java)
                        startActivity(intent)
                        activity?.finish()
                    }
                    // Ends the coroutine so the shared navigation step below does not also run
                    // after the activity has started.
                    return@launch
                } else {
                    // Passes the onboarding paywall context so the paywall knows it was opened
                    // from account setup.
                    AccountSetupExperienceFragmentDirections.ActionToPaywall(context=PaywallContext.ONBOARDING.context)
                }
            }

            withContext(Dispatchers.Main) {
                if (isAdded) findNavController().navigateSafe(action)
            }
        }
    }
}
