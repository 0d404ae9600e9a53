/*
 * Lists home notifications with pull-to-refresh, a status text and a menu action that calls
 * markAllNotificationsAsRead. onCreateView gets a HomeViewModel from the DI component and builds
 * the adapter from the home repository. It then looks up the recycler view, swipe refresh layout
 * and status text. A refresh listener and three observers are each handed this fragment and follow
 * the view model's loading, isNotificationsEmpty and notifications streams while the view exists.
 * onViewCreated then hides the toolbar logo and bottom view.
 */
package life.ongo.android.app.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import app.home.cards.HomeNotificationAdapter
import app.home.listeners.HomeNotificationsObserver
import app.home.listeners.HomeNotificationsRefreshListener
import app.home.listeners.HomeNotificationsRefreshObserver
import app.home.listeners.HomeNotificationsVisibilityObserver
import app.di.AppComponent
import life.ongo.android.app.viewmodels.HomeViewModel

import timber.log.Timber

class HomeNotificationsFragment : Fragment() {

    lateinit var viewModel: HomeViewModel
    lateinit var notificationsAdapter: HomeNotificationAdapter
    /**
     * Nullable because it is assigned only in onCreateView. If the lookup misses, the safe calls
     * below skip its setup.
     */
    private var recyclerView: RecyclerView? = null
    @JvmField var swipeRefreshLayout: SwipeRefreshLayout? = null
    @JvmField var statusTextView: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Setup view model (with DI).
        val ogApp = OGApplication.ogComponent
	    val appComponent = ogApp as AppComponent
        // Comes from the same provider as HomeFragment's view model, and whether the two share an
        // instance depends on that provider's scope.
        viewModel = appComponent.homeViewModel.get()

        // Setup adapter (with DI).
        notificationsAdapter = HomeNotificationAdapter(
            appComponent.homeRepository.get()
        )

        // Inflate layout.
        val rootView = inflater.inflate(R.layout.fragment_home_notifications, container, false)

        // Setup recycler view.
        recyclerView = rootView.findViewById(R.id.homeNotificationsRecyclerView)
        recyclerView?.apply {
            setHasFixedSize(false)
	        // The fragment's context is named explicitly because the receiver inside apply is the
	        // recycler view.
	        layoutManager = LinearLayoutManager(this@HomeNotificationsFragment.context)
            adapter = notificationsAdapter
        }

        // Setup swipe refresh layout.
        swipeRefreshLayout = rootView.findViewById(R.id.homeNotificationsSwipeRefresh)
        swipeRefreshLayout?.setOnRefreshListener(
            HomeNotificationsRefreshListener(
                this
            )
        )

        // Setup status text view.
        statusTextView = rootView.findViewById(R.id.homeNotificationsStatusTextView)

        // Create observers.
        val refreshObserver =
            HomeNotificationsRefreshObserver(
                this
            )
        val visibilityObserver =
            HomeNotificationsVisibilityObserver(
                this
            )
        val notificationsObserver =
            HomeNotificationsObserver(
                this
            )

        // All three observe with viewLifecycleOwner, so each is removed when the view is destroyed
        // and added again on the next onCreateView.
        viewModel.loading.observe(viewLifecycleOwner, refreshObserver)
        viewModel.isNotificationsEmpty.observe(viewLifecycleOwner, visibilityObserver)
        viewModel.notifications.observe(viewLifecycleOwner, notificationsObserver)

        // Called after viewModel is assigned, which onOptionsItemSelected relies on when marking
        // all notifications read.
        setHasOptionsMenu(true)

	    return rootView
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.menuHomeMarkAllRead -> {
                // Mark all as read.
                viewModel.markAllNotificationsAsRead()
                true
            }
            else -> {
                Timber.w("Home: Unhandled menu item!")
                false
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home_notifications, menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? OGActivity
        activity?.let {
            // The logo and bottom view are hidden while the toolbar stays shown, the reverse of
            // HomeFragment for the first two.
            it.setToolbarLogoVisible(false)
            it.setBottomViewVisible(false)
            it.setToolbarVisible(true)
        }
    }

    companion object {
	    const val unreadCountDefault = 0
    }
}
