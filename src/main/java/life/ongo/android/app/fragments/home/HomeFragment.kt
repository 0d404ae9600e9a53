/*
 * Shows the home feed of cards with pull-to-refresh, an error state with a retry button, and a
 * notifications menu entry whose menu resource depends on the unread count. onCreateView gets the
 * view model from the application's DI component and inflates the data binding. It then wires
 * refresh, retry and observer objects, each handed this fragment. The view model's loading, cards
 * and unreadNotificationCount streams are observed with the view lifecycle owner, so observation
 * stops when the view is destroyed. The other lifecycle callbacks set the host activity's toolbar
 * and bottom view and toggle an Intercom launcher.
 */
package life.ongo.android.app.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import io.intercom.android.sdk.Intercom

import app.client.android.core.utils.openDeepLink
import app.home.listeners.HomeEmptyStateObserver
import app.home.listeners.HomeFragmentDirections
import app.home.listeners.HomeListObserver
import app.home.listeners.HomeOptionsMenuObserver
import app.home.listeners.HomeRefreshListener
import app.home.listeners.HomeRetryClickListener
import app.home.listeners.HomeSearchCallback

import life.ongo.android.app.OGApplication
import life.ongo.android.app.extensions.navigateSafe
import life.ongo.android.app.activities.OGActivity
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.HomeBaseBinding
import app.di.AppComponent
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.viewmodels.HomeViewModel

import timber.log.Timber

class HomeFragment : Fragment(),
    HomeSearchCallback {

    lateinit var viewModel: HomeViewModel
    lateinit var binding: HomeBaseBinding

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This reads the current value directly, so viewModel must already be set. That holds
        // because setHasOptionsMenu is called only at the end of onCreateView, after the
        // assignment.
        val unreadCount = viewModel.unreadNotificationCount.value
        // Only an exact count of zero picks the plain menu. A null value (none posted yet) and any
        // other count, such as 3, pick the unread variant.
        val menuRes = if (unreadCount == null || unreadCount != 0)
            R.menu.menu_home_unread
        else
            R.menu.menu_home
        inflater.inflate(menuRes, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Setup view model (with DI).
        val ogApp = OGApplication.ogComponent
        // The cast throws if the application component is not an AppComponent.
        val appComponent = ogApp as AppComponent
        viewModel = appComponent.homeViewModel.get()

        // Inflate binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        // Setup recycler view.
        binding.recyclerView.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
        }

        // Setup swipe refresh layout.
        binding.swipeRefresh.setOnRefreshListener(HomeRefreshListener(this))

        // Setup error reload button.
        binding.errorReload.setOnClickListener(HomeRetryClickListener(this))

        // Create observers.
        val refreshObserver = HomeEmptyStateObserver(this)
        val listObserver = HomeListObserver(this)
        val menuObserver = HomeOptionsMenuObserver(this)

        viewModel.loading.observe(viewLifecycleOwner, refreshObserver)
        viewModel.cards.observe(viewLifecycleOwner, listObserver)
        viewModel.unreadNotificationCount.observe(viewLifecycleOwner, menuObserver)

        // Called on every view creation, after all three observers are attached.
        viewModel.updateUnreadNotificationCount()

        // Enabled last, once viewModel is assigned, because onCreateOptionsMenu reads it.
        setHasOptionsMenu(true)

	    return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.menuHomeNotifications -> {
	            val navDirections = HomeFragmentDirections.actionHomeFragmentToHomeNotificationsFragment()
	            // The branch returns true whatever navigateSafe does, so the item is always
	            // reported as handled.
	            NavHostFragment.findNavController(this)
		            .navigateSafe(navDirections)
                true
            }
            else -> {
                Timber.w("Home: Unhandled menu item!")
                false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hide intercom launcher.
        if (OGCommunityManager.communityIdentifier == "com.examplecoach.sample-program") {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Show intercom launcher.
        if (OGCommunityManager.communityIdentifier == "com.examplecoach.sample-program") {
            Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? OGActivity
        activity?.let {
            // Shows the logo, bottom view and toolbar, which the notifications and video fragments
            // partly hide.
            it.setToolbarLogoVisible(true)
            it.setBottomViewVisible(true)
            it.setToolbarVisible(true)
        }

        // Records a screen view on every view creation, including when the view is rebuilt after
        // returning from the back stack.
        AnalyticsTracker.trackScreen("home", null)
    }

    /**
     * The two views always get opposite visibilities, so exactly one of the list and the error
     * container is shown.
     */
    fun showErrorState(isError: Boolean) {
        // Show recycler view only when no error is present.
        binding.recyclerView.visibility = if (isError) View.GONE else View.VISIBLE
        // Show error container only when an error is present.
        binding.errorContainer.visibility = if (isError) View.VISIBLE else View.GONE
    }

    override fun onSearch(url: String?) {
        // The URL is passed on unchecked, even when it is null.
        openDeepLink(this, url)
    }

    companion object {
        const val unreadCountDefault = 0
    }
}
