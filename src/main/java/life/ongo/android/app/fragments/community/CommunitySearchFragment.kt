/*
 * Builds the community search screen: a query field whose typing is debounced into view model
 * searches, two inclusion toggles, a sort button and a refreshable result list. onCreateView takes
 * a view model from the app's DI component and restores the query, toggle and sort-label state
 * from it. Only then does it bind LiveData observers to the view lifecycle, so results, loading
 * state and sort order flow back into the views. The listener and observer classes receive this
 * fragment to reach its view model and binding. onViewCreated shows the hosting activity's toolbar
 * without its logo and hides the bottom bar.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.community.listeners.ClearSearchClickListener
import app.community.listeners.CommunitySearchEditorActionListener
import app.community.listeners.CommunitySearchPostsToggleListener
import app.community.listeners.CommunitySearchQuestionsToggleListener
import app.community.listeners.CommunitySearchRefreshListener
import app.community.listeners.SearchLoadingObserver
import app.community.listeners.SearchResultsObserver
import app.community.listeners.SortOptionsClickListener
import app.community.listeners.SortOrderObserver
import app.ongo.client.databinding.CommunityEntityRepliesBinding
import app.di.AppComponent
import app.community.search.CommunitySearchViewModel
import app.ui.lists.community.CommunitySearchAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity

class CommunitySearchFragment : Fragment(){

    /**
     * Both are assigned at the start of onCreateView, before any listener or observer that is
     * given this fragment is created.
     */
    lateinit var viewModel : CommunitySearchViewModel
    lateinit var binding : CommunityEntityRepliesBinding

    val queryEditTextWatcher = QueryEditTextWatcher()
    /**
     * Created once per fragment instance and reattached to the freshly inflated list each time
     * onCreateView runs.
     */
    val adapter = CommunitySearchAdapter()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        viewModel = (OGApplication.getComponent() as AppComponent).communitySearchViewModel.get()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_search, container, false)

        binding.input.apply {
            setOnEditorActionListener(CommunitySearchEditorActionListener(this, this@CommunitySearchFragment))
            addTextChangedListener(queryEditTextWatcher)
        }

        binding.avatar.setOnClickListener(ClearSearchClickListener(this))
        binding.refreshLayout.setOnRefreshListener(CommunitySearchRefreshListener(this))
        binding.repliesList.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = this@CommunitySearchFragment.adapter
        }
        binding.toggleTwo.setOnClickListener(CommunitySearchQuestionsToggleListener(this))
        binding.toggleOne.setOnClickListener(CommunitySearchPostsToggleListener(this))
        binding.sendButton.setOnClickListener(SortOptionsClickListener(this))

        // setText fires the text watcher. Because lastSearchText starts empty, a restored query
        // such as "yoga" counts as a change and schedules a search for it after the delay.
        if (!viewModel.query.isNullOrEmpty())
            binding.input.setText(viewModel.query)

        binding.toggleTwo.isChecked = viewModel.includeActive
        binding.toggleOne.isChecked = viewModel.includeArchived

        // Label of the sort button for the current sort order
        when (viewModel.page){
            // A page value outside 1 to 3, such as 0, leaves the label from the layout unchanged.
            1 -> R.string.community_search_latest
            2 -> R.string.community_search_popular
            3 -> R.string.community_search_commented
            else -> null
        }?.let { binding.sendButton.setText(it) }

        // Binding to viewLifecycleOwner stops these observers when the view is destroyed and
        // avoids stacking duplicates when the view is recreated.
        viewModel.pagedList.observe(viewLifecycleOwner, SearchResultsObserver(this))
        viewModel.communityRepository.isLoading.observe(viewLifecycleOwner, SearchLoadingObserver(this))
        viewModel.pageNumberLiveData.observe(viewLifecycleOwner, SortOrderObserver(this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity.let { it as? OGActivity }?.let { activity ->
            activity.apply {
                setToolbarLogoVisible(false)
                setBottomViewVisible(false)
                setToolbarVisible(true)
            }
        }
    }

    inner class QueryEditTextWatcher : TextWatcher{

        /**
         * Holds the trimmed text, so adding trailing spaces to "cat" gives "cat" again and
         * schedules nothing.
         */
        var lastSearchText = ""

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            val searchText = text.toString().trim()

            if (searchText == lastSearchText)
                return

            lastSearchText = searchText
            // The clear-search icon is visible only while there is non-blank text.
            binding.avatar.visibility = if (searchText.isNotEmpty()) View.VISIBLE else View.GONE

            // Each change launches its own delayed coroutine. For example, typing "a" and then
            // "ab" within 300 ms updates lastSearchText to "ab", so the "a" coroutine returns and
            // only "ab" is searched. Clearing the field searches the empty string.
            CoroutineScope(Dispatchers.Main).launch {
                delay(timeMillis = 300L)
                // Only search if the text did not change while waiting
                if (searchText != lastSearchText)
                    return@launch

                viewModel.search(searchText)
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {}
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
