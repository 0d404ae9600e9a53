/*
 * Shows one program, selected by the trackId navigation argument. It asks the library view model
 * to load that track and renders the result through one ProgramOverviewObserver. That observer
 * listens to both the track and the session index, so a change in either redraws the overview. The
 * list inside the layout has nested scrolling off, so it moves with its parent.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.library.listeners.LibraryProgramOverviewFragmentArgs
import app.library.listeners.ProgramOverviewObserver
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.AbstractProgramOverviewBinding
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.viewmodels.LibraryViewModel

class LibraryProgramOverviewFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var viewModel: LibraryViewModel

    /**
     * Read lazily from the fragment arguments, so the navigation call must supply trackId before
     * onCreateView runs.
     */
    private val navArgs: LibraryProgramOverviewFragmentArgs by navArgs()

    /**
     * Refers to the same list as binding.mRecyclerView and is assigned in onCreateView.
     */
    lateinit var overviewRecyclerView: RecyclerView

    lateinit var binding: AbstractProgramOverviewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val componentFactory: AppComponent = OGApplication.ogComponent
        viewModel = componentFactory.libraryViewModel.get()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library_program_overview, container, false)

        binding.apply {
            // The icon is drawn clipped to its outline shape.
            mPlayIcon.clipToOutline = true

            mRecyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
            }.also {
                overviewRecyclerView = it
            }

            // The load starts before the observers attach; LiveData sends its latest value to an
            // observer when that observer becomes active, so an early result is still shown.
            viewModel.loadTrack(navArgs.trackId)
        }

        val overviewObserver = ProgramOverviewObserver(this)
        viewModel.track.observe(viewLifecycleOwner, overviewObserver)
        viewModel.sessionIndex.observe(viewLifecycleOwner, overviewObserver)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? OGActivity)?.also {
            it.apply {
                setToolbarLogoVisible(false)
                setBottomViewVisible(false)
                setToolbarVisible(true)
            }
        }

        // The track id goes with the screen event as a property.
        AnalyticsTracker.trackScreen("program-overview", mapOf(
                "track" to navArgs.trackId
        ))
    }
}
