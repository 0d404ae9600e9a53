/*
 * Shows a profile and its timeline in a swipe-refresh list, either the logged-in member's or
 * another user's, chosen by the user-id argument. onCreate normalises the arguments and tells the
 * adapter which mode it is in. onCreateView takes a shared view model from the app component and
 * clears its cached data when that data belongs to a different user. It then wires the refresh
 * listener and three LiveData observers back to this fragment and starts the load. The adapter
 * calls back through ProfileTimelineActionListener for deep links and delete confirmations, and
 * the help/settings menu appears only on the own profile.
 */
package life.ongo.android.app.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import profile.timeline.adapter.ProfileTimelineAdapter
import app.profile.timeline.ProfileTimelineActionListener
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.SwipeRefreshListBinding
import app.di.AppComponent
import app.profile.listeners.ProfileFragmentDirections
import app.profile.listeners.ProfileItemDeleteClickListener
import app.profile.listeners.ProfileNoOpClickListener
import app.profile.listeners.ProfileRefreshListener
import app.profile.listeners.ProfileRefreshingObserver
import app.profile.listeners.ProfileResponseObserver
import app.profile.listeners.ProfileUserObserver
import app.client.android.core.utils.openDeepLink
import app.support.ActivityHelper
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.navigateSafe
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.sync.OGSyncType
import life.ongo.android.app.services.retrofit.UserProfileResponse
import life.ongo.android.app.viewmodels.ProfileViewModel
import timber.log.Timber

class ProfileFragment : Fragment(), ProfileTimelineActionListener {

    companion object {
        const val ARG_USER_ID = "Arg : User Id"
        const val ARG_OWN_PROFILE = "Arg : Own Profile"
    }

    lateinit var profileViewModel: ProfileViewModel
    lateinit private var supportUtil: ActivityHelper
    lateinit var binding: SwipeRefreshListBinding
    /**
     * Built once per fragment instance with this fragment as its listener, so it outlives view
     * recreation and is reattached to each new RecyclerView.
     */
    val adapter = ProfileTimelineAdapter().apply { listener = this@ProfileFragment }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A link to another member's profile stacks the Profile tab's start under it and hands it the link's
        // arguments too; the start (its own-profile argument) keeps showing the member's own profile.
        if (arguments?.getBoolean(ARG_OWN_PROFILE) == true) arguments?.remove(ARG_USER_ID)
        // A non-empty user id argument means another user's profile is shown
        adapter.isOtherUserProfile = arguments?.getString(ARG_USER_ID)?.isNotEmpty() == true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = OGApplication.appComponent() as AppComponent
        // The view model comes from the app component rather than a fragment-scoped provider, so
        // its profile and timeline may still hold data from an earlier profile screen; the check
        // below depends on that.
        this.profileViewModel = component.profileViewModel.get()
        this.supportUtil = component.activityHelper.get()
        val userId = arguments?.getString(ARG_USER_ID)
        profileViewModel.apply {
            // Resets only when a specific user is requested or the cached profile is not the
            // current user's, and the cached profile is not already the requested one. Example:
            // cached user A, opened with id B, so it resets. Opened with no id while the current
            // user is A and nothing is cached: the first part holds, but null equals the missing
            // cached id, so nothing is reset.
            if ((!userId.isNullOrEmpty() || (OGUser.currentUserId != null && userProfile.value?.user?.objectId != OGUser.currentUserId)) && userId != userProfile.value?.user?.objectId) {
                // Emptying the id and invalidating the data source discards the previous user's
                // timeline pages before the new load fills them.
                timelineDataSourceFactory.setUserId("")
                timelineDataSourceFactory.getDataSource()?.invalidate()
                (userProfile as? MutableLiveData<UserProfileResponse>)?.value = null
            }
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        binding.refreshLayout.setOnRefreshListener(ProfileRefreshListener(userId, this))
        with(binding.list) {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
                isSmoothScrollbarEnabled = true
            }
            adapter = this@ProfileFragment.adapter
            setHasFixedSize(false)
        }
        // Observers are tied to the view lifecycle, so each onCreateView registers fresh ones and
        // old ones are dropped with the old view.
        profileViewModel.userProfile.observe(viewLifecycleOwner, ProfileResponseObserver(this@ProfileFragment))
        profileViewModel.timeline.observe(viewLifecycleOwner, ProfileUserObserver(this@ProfileFragment))
        profileViewModel.loading.observe(viewLifecycleOwner, ProfileRefreshingObserver(this@ProfileFragment))
        // An empty or missing id loads the logged-in member; otherwise the given user's profile is
        // loaded.
        if (userId.isNullOrEmpty()) {
            profileViewModel.loadLoggedInUserProfile(false)
        } else {
            profileViewModel.loadUserProfile(false, userId)
        }

        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Returns true only for the two known items; false lets other menu handlers try it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuProfileHelp -> {
                AnalyticsTracker.track("profile-help-pressed", null)
                supportUtil.showSupportDialog(activity)
            }
            R.id.menuProfileSettings -> {
                AnalyticsTracker.track("profile-settings-pressed", null)
                val action = ProfileFragmentDirections.actionProfileFragmentToSettingsFragment()
                findNavController().navigateSafe(action)
            }
            else -> {
                Timber.e("Profile: Unhandled menu item!")
                return false
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setBottomViewVisible(true)
            setToolbarVisible(true)
        }
        // Always reports the logged-in member's id, even on another user's profile, and an empty
        // string when nobody is logged in.
        AnalyticsTracker.trackScreen("user-profile", mapOf("user" to (OGUser.currentUserId ?: "")))
    }

    override fun openDeepLink(uri: String) {
        openDeepLink(this, uri)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Uses the same non-empty-id test as onCreate, so the help/settings menu appears only on
        // the own profile.
        if (arguments?.getString(ARG_USER_ID)?.isNotEmpty() != true) {
            inflater.inflate(R.menu.menu_profile, menu)
        }
    }

    /**
     * Asks for confirmation before anything is done; confirming hands the item, its sync type and
     * the context to ProfileItemDeleteClickListener. With no context attached, no dialog is shown.
     */
    override fun sync(item: OGObject, type: OGSyncType) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.profile_item_delete_title)
                .setMessage(R.string.profile_item_delete_message)
                .setPositiveButton(R.string.profile_item_delete_title, ProfileItemDeleteClickListener(item, type, it))
                .setNegativeButton(R.string.cancel, ProfileNoOpClickListener.INSTANCE)
                .create()
                .show()
        }
    }

}
