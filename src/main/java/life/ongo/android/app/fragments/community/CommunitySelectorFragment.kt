/*
 * Shows the user's communities in a divided list with a loading indicator. onCreateView takes the
 * community view model and AuthUtil from the DI component and requests the communities only when
 * none are held yet. It then binds the loading and list LiveData to the view lifecycle through
 * observer classes that receive this fragment. The click listener in this package reads authUtil
 * from this fragment to reset view models, so it must be assigned here first. onViewCreated shows
 * the toolbar without its logo and keeps the bottom bar visible.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.community.listeners.CommunitySelectorListObserver
import app.community.listeners.CommunitySelectorLoadingObserver
import app.ongo.client.databinding.ProgressListBinding
import app.di.AppComponent
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.CommunityViewModel

class CommunitySelectorFragment : Fragment() {

    lateinit var viewModel: CommunityViewModel
    lateinit var authUtil: AuthUtil
    lateinit var binding: ProgressListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val component = OGApplication.getComponent() as AppComponent
        viewModel = component.communityViewModel.get()
        authUtil = component.authUtil.get()

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_community_selector, container, false
        )


        // A null or empty list both trigger a load. A list already loaded is reused when the view
        // is recreated, while an empty result is requested again each time.
        if (viewModel.myCommunities.value.isNullOrEmpty()) {
            viewModel.loadMyCommunity()
        }

        viewModel.loading.observe(viewLifecycleOwner, CommunitySelectorLoadingObserver(this))

        // The binding is inflated anew on every onCreateView, so each list gets exactly one
        // divider decoration.
        binding.list.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        viewModel.myCommunities.observe(
            viewLifecycleOwner,
            CommunitySelectorListObserver(this)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.let { it as? OGActivity }?.let {
            it.setToolbarLogoVisible(false)
            it.setBottomViewVisible(true)
            it.setToolbarVisible(true)

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
