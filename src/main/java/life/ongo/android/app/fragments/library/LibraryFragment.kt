/*
 * Builds the library screen: it inflates a data-bound layout, wires the search field, clear button
 * and pull-to-refresh to listener objects that receive this fragment, and attaches one
 * CatalogAdapter to a vertical list. All data comes from a LibraryViewModel taken from the
 * application component. Its live data, plus the global logged-in state, is observed with the view
 * lifecycle, so the observers stop when the view is destroyed. A scroll listener hides the filter
 * toolbar once a gesture has moved past the toolbar's height and shows it again near the gesture's
 * start. The filter toolbar calls back through PickerCallback, and each override forwards the
 * choice to the view model.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.library.catalog.CatalogAdapter
import app.library.listeners.LibraryAdapterObserver
import app.library.listeners.LibraryClearSearchClickListener
import app.library.listeners.LibraryDataSourceObserver
import app.library.listeners.LibraryEmptyStateObserver
import app.library.listeners.LibraryFilterObserver
import app.library.listeners.LibraryFilteredListObserver
import app.library.listeners.LibraryProgressVisibilityObserver
import app.library.listeners.LibraryRefreshListener
import app.library.listeners.LibrarySearchEditorActionListener
import app.library.listeners.LibraryUnfilteredListObserver
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.LibraryBinding
import app.ui.lists.VerticalSpacingDecoration
import app.ui.picker.PickerCallback
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.LibraryViewModel

class LibraryFragment : Fragment(), PickerCallback {

    companion object {
        /**
         * Starting and reset value for the distance that scrollListener adds up.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onCreateView from the application component; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LibraryViewModel

    lateinit var binding: LibraryBinding

    /**
     * Created with the fragment rather than the view, so the same adapter instance is attached
     * again whenever the view is recreated. Stable ids are set here, before any RecyclerView
     * registers as an observer, because RecyclerView.Adapter rejects that change once it has
     * observers.
     */
    val adapter: CatalogAdapter = CatalogAdapter().apply {
        setHasStableIds(true)
    }

    /**
     * Adds up vertical scroll within one gesture to decide whether the filter toolbar is shown.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        // Lazy, so the dimension is read on the first scroll event, when binding already exists.
        private val viewHeight: Int by lazy {
            binding.root.resources.getDimensionPixelSize(R.dimen.catalog_toolbar_height)
        }

        private var scrolledDistance = DEFAULT_VALUE

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Example: with a toolbar height of 56px, three events of dy 20 give 60, which is over
            // 56, so the toolbar is hidden. An upward gesture starting from 0 with dy -5 gives -5,
            // which is below 2, so it is shown.
            scrolledDistance += dy
            if (scrolledDistance > viewHeight) {
                // looking down -> hide
                binding.libraryFilterToolbar.visibility = View.GONE
            } else if (scrolledDistance < 2) {
                // looking up -> show
                binding.libraryFilterToolbar.visibility = View.VISIBLE
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Resetting on idle and on settling makes each drag, and the fling that follows it,
            // count from zero again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                || newState == RecyclerView.SCROLL_STATE_SETTLING
            ) {
                scrolledDistance = DEFAULT_VALUE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val componentFactory: AppComponent = OGApplication.ogComponent
        viewModel = componentFactory.libraryViewModel.get()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library, container, false)
        binding.apply {
            // Each listener gets the fragment so it can reach the view model and the binding.
            librarySearchEditText.setOnEditorActionListener(LibrarySearchEditorActionListener(librarySearchEditText, this@LibraryFragment))
            librarySearchCloseButton.setOnClickListener(LibraryClearSearchClickListener(this@LibraryFragment))

            val toolbarHeight = root.resources.getDimensionPixelSize(R.dimen.catalog_toolbar_height)
            // Example: a toolbar height of 56px gives a spinner start of 44 (56 / 1.25 = 44.8,
            // truncated) and an end of 70.
            librarySwipeRefresh.setProgressViewOffset(
                true,
                (toolbarHeight / 1.25f).toInt(),
                (toolbarHeight * 1.25f).toInt()
            )

            librarySwipeRefresh.setOnRefreshListener(LibraryRefreshListener(this@LibraryFragment))

            // The single flag drives both views: the downloads toggle follows it and
            // pull-to-refresh is off while it is set, the same pairing that setLoading applies
            // later.
            libraryFilterToolbar.showDownloads = viewModel.single
            librarySwipeRefresh.isEnabled = !viewModel.single

            val spacingInPixels = resources.getDimensionPixelSize(R.dimen.catalog_vertical_margin_item_decoration)
            libraryRecyclerView.apply {
                setHasFixedSize(false)
                // The decoration and the scroll listener are added together only while the list
                // has no decoration. Setting up the same view again therefore does not double the
                // spacing or the scroll callbacks.
                if (itemDecorationCount < 1) {
                    addItemDecoration(VerticalSpacingDecoration(spacingInPixels, true))
                    addOnScrollListener(scrollListener)
                }
                layoutManager = LinearLayoutManager(root.context)
                // Qualified with the fragment so the fragment's adapter is assigned, not the
                // RecyclerView's own adapter property.
                adapter = this@LibraryFragment.adapter
            }
        }

        // Every observer receives the fragment and stops with the view lifecycle.
        viewModel.allSessionPages.observe(viewLifecycleOwner, LibraryFilteredListObserver(this))
        viewModel.filteredSessionPages.observe(viewLifecycleOwner, LibraryUnfilteredListObserver(this))
        viewModel.catalogRepository.isLoading.observe(viewLifecycleOwner, LibraryEmptyStateObserver(this))
        viewModel.titleFilterLive.observe(viewLifecycleOwner, LibraryFilterObserver(this))

        // the same observer also follows the logged in state
        val adapterObserver = LibraryAdapterObserver(this)
        viewModel.tags.observe(viewLifecycleOwner, adapterObserver)
        AuthUtil.loggedIn.observe(viewLifecycleOwner, adapterObserver)

        viewModel.filtersActive.observe(viewLifecycleOwner, LibraryProgressVisibilityObserver(this))
        viewModel.downloadStates.observe(viewLifecycleOwner, LibraryDataSourceObserver(this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From here on, the toolbar's picker choices reach setLoading, setValue and showError
        // below.
        binding.libraryFilterToolbar.listener = this

        (activity as? OGActivity)?.also {
            it.apply {
                setToolbarVisible(false)
                setBottomViewVisible(true)
            }
        }

        // The screen is tracked with no extra properties.
        AnalyticsTracker.trackScreen("library", null)
    }

    /**
     * pushes the toggle to the view model and disables pull-to-refresh while it is enabled
     * @param enabled new toggle state
     */
    override fun setLoading(enabled: Boolean) {
        viewModel.setSingle(enabled)
        binding.librarySwipeRefresh.isEnabled = !enabled
    }

    /**
     * pushes new value to view model
     *
     * @param duration new duration filter value
     */
    override fun setValue(duration: Int?) {
        viewModel.setLevel(duration)
    }

    /**
     * pushes new value to view model
     *
     * @param type new type filter value
     */
    override fun showError(type: String?) {
        viewModel.setTitleFilter(type)
    }
}
