/*
 * Lets the user pick an experience goal from a list built out of three parallel resource arrays of
 * labels, values and icons, displayed by AccountSetupAdapter. The adapter reports the chosen value
 * back through onOptionSelected. The choice is saved through the community manager on a background
 * coroutine, after which the fragment navigates back. The bottom bar is hidden whenever the
 * fragment resumes.
 */
package life.ongo.android.app.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ui.lists.setup.AccountSetupAdapter
import app.ongo.client.databinding.AccountSetupGoalBinding
import app.di.AppComponent
import app.network.api.ExperienceGoal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.onboarding.AccountSetupOption

/*
* A simple [Fragment] subclass.
*/
class ProfileGoalFragment : Fragment(), AccountSetupAdapter.AccountSetupListener {

    private lateinit var communityManager: OGCommunityManager
    private lateinit var binding: AccountSetupGoalBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_setup_goal, container, false)
        this.communityManager = (OGApplication.appComponent() as AppComponent).communityManager.get()
        binding.progressIndicator.visibility = View.GONE
        val labels = resources.getStringArray(R.array.account_setup_goal_labels)
        val values = resources.getStringArray(R.array.account_setup_goal_values)
        val icons = resources.obtainTypedArray(R.array.account_setup_goal_icons)
        val optionsList : MutableList<AccountSetupOption> = arrayListOf()
        // The three arrays are read at the same index, so entry i of each describes one option;
        // the label array sets the count.
        for (index in labels.indices) {
            // Falls back to -1 when an icon entry is not a resource reference.
            val option = AccountSetupOption(labels[index], values[index], icons.getResourceId(index, -1))
            optionsList.add(option)
        }
        // The typed array has to be recycled once every id is read.
        icons.recycle()
        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = AccountSetupAdapter(optionsList, this@ProfileGoalFragment)
        }
        return binding.root
    }

    override fun onOptionSelected(value: String) {
        // Blank values are ignored, so nothing is saved and no navigation happens.
        if (value.isBlank()) return
        CoroutineScope(Dispatchers.IO).launch {
            communityManager.saveCommunityAccountInfo(ExperienceGoal(goal = value))
            withContext(Dispatchers.Main) {
                // The save may finish after the fragment has left its host, and this check keeps
                // navigation from running then.
                if (host != null && isAdded) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Runs on every resume, so the bottom bar stays hidden after returning here; ProfileFragment
     * shows it again in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        (activity as? OGActivity)?.apply {
            setBottomViewVisible(false)
        }
    }

}
