/*
 * Shows the community feed and routes taps from it to other screens. onCreateView takes the view
 * model and settings from the app component and builds the binding, a swipe refresh and the
 * recycler with its adapter and scroll listener. It then ties observers for the feed, post detail,
 * loading and entity updates to viewLifecycleOwner. onViewCreated and onResume use binding, iPref
 * and viewModel, so they depend on onCreateView having run first. Each resume reloads the feed
 * with default params. Adapter callbacks, the search menu item and the one-time tip all leave this
 * screen through the nav controller, and most of them also log analytics events.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kohii.v1.core.MemoryMode
import kohii.v1.exoplayer.Kohii
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.navigateSafe
import life.ongo.android.app.fragments.payments.PaywallContext
import life.ongo.android.app.models.local.OGNavDirection
import life.ongo.android.app.utils.AuthUtil
import app.community.listeners.BaseCommunityFragment
import app.community.listeners.CommunityCountObserver
import app.community.listeners.CommunityEventObserver
import app.community.listeners.CommunityFeedItemUpdateObserver
import app.community.listeners.CommunityFeedObserver
import app.community.listeners.CommunityFragmentDirections
import app.community.listeners.CommunityLoadingObserver
import app.community.listeners.CommunityRefreshListener
import app.community.paging.CommunityDetailParams
import app.ongo.client.databinding.CommunityBindingBase
import app.di.AppComponent
import app.manager.AnalyticsTracker
import app.prefs.Settings
import app.ui.lists.community.CommunityFeedAdapter2

class CommunityFragment : BaseCommunityFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * A single instance is created with the fragment and added to the recycler once in
     * onCreateView.
     */
    private val scrollListener = ScrollListener()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var iPref: Settings
    lateinit var binding: CommunityBindingBase
    @JvmField val adapter = CommunityFeedAdapter2(this, this)

    //region Lifecycle

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // loggedIn is nullable, so only an explicit true picks the premium menu; both null and
        // false pick the standard one.
        val resId =
            if (AuthUtil.loggedIn.value == true) R.menu.menu_community_premium else R.menu.menu_community
        inflater.inflate(resId, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // DI
        val appComponent = OGApplication.component() as AppComponent
        // viewModel is declared in the base class and is set here before any observer or onResume
        // reads it.
        viewModel = appComponent.communityViewModel.get()
        iPref = appComponent.settingsProvider.get()

        // The cast throws ClassCastException if the layout's generated binding is not a
        // CommunityBindingBase.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_community,
            container,
            false
        ) as CommunityBindingBase

        with(binding) {
            // Swipe Refresh
            swipeRefreshLayout.setOnRefreshListener(CommunityRefreshListener(this@CommunityFragment))

            // Recycler
            with(communityRecyclerView) {
                layoutManager = LinearLayoutManager(context)
                // The fragment qualifier is needed because inside with(communityRecyclerView) a
                // bare adapter would name the RecyclerView's own property.
                adapter = this@CommunityFragment.adapter
                setNestedScrollingEnabled(true)
                // False tells the RecyclerView that adapter changes can change its size, so it
                // measures itself again.
                setHasFixedSize(false)
                setBackgroundColor(context.getColor(R.color.onboardingBackground))
                addOnScrollListener(scrollListener)
            }
        }

        // Observers
        viewModel.feed.observe(
            viewLifecycleOwner, CommunityFeedObserver(this))
        // This observer is built without a reference to the fragment, unlike the other four.
        viewModel.postDetail.observe(
            viewLifecycleOwner, CommunityEventObserver())
        viewModel.loading.observe(
            viewLifecycleOwner, CommunityLoadingObserver(this))
        viewModel.feedEntityUpdate.observe(
            viewLifecycleOwner, CommunityCountObserver(this))
        viewModel.detailEntityUpdate.observe(
            viewLifecycleOwner, CommunityFeedItemUpdateObserver(this))

        // Options Menu
        setHasOptionsMenu(true)

        return binding.root
    }

    /**
     * This runs on every return to the screen, including coming back from detail or search, so the
     * feed is reloaded each time.
     */
    override fun onResume() {
        super.onResume()

        // Refreshing data
        viewModel.refreshDataSources(
            CommunityDetailParams()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chrome
        val featureView = activity as? OGActivity
        featureView?.setToolbarLogoVisible(true)
        featureView?.setBottomViewVisible(true)
        featureView?.setToolbarVisible(true)

        // Video Manager
        val kohii = Kohii[this]
        // The fragment is registered with Kohii using automatic memory mode, and the recycler is
        // added as a bucket so Kohii manages the video players inside it. binding must already
        // exist at this point.
        kohii.register(this, MemoryMode.AUTO).addBucket(binding.communityRecyclerView)

        // Community Tip
        if (iPref.showCommunityTipInfo) {
            // The flag is cleared before navigating, so the tip opens only on the first view that
            // finds it true.
            iPref.showCommunityTipInfo = false
            val bundle = Bundle()
            // The dialog destination must read these exact keys, including the spaces around the
            // colon.
            bundle.putString("Arg : Title", getString(R.string.community_tip_search_title))
            bundle.putString("Arg : Message", getString(R.string.community_tip_search_message))
            findNavController().navigate(
                R.id.action_communityFragment_to_communityInfoTipDialogFragment, bundle
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            // Both menu variants share one search path.
            R.id.menuCommunitySearchPremium, R.id.menuCommunitySearch -> {
                AnalyticsTracker.track("community-feed-pressed-search", null)

                // Build direction
                var direction: NavDirections =
                    CommunityFragmentDirections.actionToCommunitySearchFragment()

                // Paywall
                val loggedIn = AuthUtil.loggedIn.value
                // Only an explicit false goes to the paywall, and a null state goes straight to
                // search. The search direction's arguments and action id are wrapped into the
                // payment destination's argument.
                if (loggedIn == false) {
                    direction = CommunityFragmentDirections.actionToCommunityPaymentFragment(
                        OGNavDirection(direction.arguments, direction.actionId),
                        PaywallContext.COMMUNITY_SEARCH.context,
                        false
                    )
                }


                // Navigate
                findNavController().navigate(direction)
                handled = true
            }
        }
        // Returns false for any item other than the two search ids.
        return handled
    }

    //endregion

    override fun onEditSaved(entityId: String?, videoUrl: String?) {
        findNavController().navigate(
            R.id.action_communityFragment_to_communityVideoFragment,
            bundleOf("entityId" to entityId, "videoUrl" to videoUrl)
        )
    }

    /**
     * For example, type "question" logs "community-feed-select-question" with data {"question":
     * entityId}. Any other type logs nothing but still navigates.
     */
    override fun onReplyClicked(entityId: String, type: String, index: Int?) {

        // Analytics
        val analyticsKey = when (type) {
            "newsfeed-story" -> "newsfeed_story"
            "question" -> "question"
            else -> null
        }
        val analyticsData = analyticsKey?.let { mapOf(analyticsKey to entityId) }

        val analyticsEvent = when (type) {
            "newsfeed-story" -> "community-feed-select-post"
            "question" -> "community-feed-select-question"
            else -> null
        }
        if (analyticsEvent != null) {
            AnalyticsTracker.track(analyticsEvent, analyticsData)
        }

        // Navigation
        val singleDirection =
            CommunityFragmentDirections.actionToCommunityEntityFragment(
                entityId = entityId,
                type = type
            )
        // A null index becomes -1. The pair is posted before navigating, and it is observed here
        // by CommunityFeedItemUpdateObserver.
        viewModel.detailEntityUpdate.value = (index ?: -1) to null
        findNavController().navigateSafe(singleDirection)
    }

    private class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // RecyclerView calls onScrolled on many frames of one gesture, and also with 0,0 after
            // a layout pass, so this event fires often.
            AnalyticsTracker.track("community-feed-scroll", null)
        }
    }

    override fun onUserClick(userId: String) {
        val controller = findNavController()

        val bundle = Bundle()
        // The profile destination must read this exact key.
        bundle.putString("Arg : User Id", userId)
        controller.navigate(
            R.id.action_communityFragment_to_profile,
            bundle,
            defaultNavOptions()
        )
    }
}
