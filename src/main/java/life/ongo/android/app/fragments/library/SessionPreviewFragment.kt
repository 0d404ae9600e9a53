/*
 * Shows a session preview list for the session id passed in the navigation arguments. onCreateView
 * gets the library view model and download data source from the application component, inflates
 * the layout, and wires the retry button and three observers that each receive the fragment. It
 * then asks the view model to load the preview, and the results arrive through those observers.
 * The download observer is attached with observeForever and removed in onDestroyView, so both
 * calls must look up the same session id.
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

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import app.ongo.client.databinding.SessionPreviewBinding
import app.di.AppComponent
import app.downloads.SessionDownloadDataSource
import app.session.preview.SessionPreviewAdapter
import app.library.listeners.SessionPreviewFragmentArgs
import app.library.listeners.SessionPreviewLoadingObserver
import app.library.listeners.SessionPreviewOfflineRetryListener
import app.library.listeners.SessionPreviewPresenterObserver
import app.library.listeners.SessionPreviewProgressObserver
import life.ongo.android.app.viewmodels.LibraryViewModel

class SessionPreviewFragment : Fragment() {

    companion object {
        const val defaultCode = 0
    }

    lateinit var libraryViewModel: LibraryViewModel
    lateinit var downloadManager: SessionDownloadDataSource
    lateinit var binding: SessionPreviewBinding
    var unusedCache: SessionPreviewAdapter? = null
    val args by navArgs<SessionPreviewFragmentArgs>()

    /**
     * Kept in a field so that onDestroyView removes the same instance that onCreateView
     * registered; a new instance would not match.
     */
    private val downloadObserver = SessionPreviewProgressObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val appComponent: AppComponent = OGApplication.ogComponent
        libraryViewModel = appComponent.libraryViewModel.get()
        downloadManager = appComponent.sessionDownloadDataSource.get()

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_session_preview_v2, container, false)

        binding.sessionPreviewRecyclerView.apply {
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)
        }

        binding.sessionPreviewReloadButton.setOnClickListener(
            SessionPreviewOfflineRetryListener(this)
        )

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and starts
        // again for a new view.
        libraryViewModel.loadingPreview.observe(
            viewLifecycleOwner,
            SessionPreviewLoadingObserver(this)
        )

        // observeForever ignores lifecycle, so this registration lasts until onDestroyView removes
        // it; the safe call skips it when observeDownload returns null.
        downloadManager.observeDownload(args.sessionId)?.observeForever(downloadObserver)
        libraryViewModel.sessionPreview.observe(
            viewLifecycleOwner,
            SessionPreviewPresenterObserver(this)
        )
        // Called after all observers are registered, so they are in place before this request
        // starts.
        libraryViewModel.loadSessionPreview(args.sessionId, args.isSingle)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        downloadManager.observeDownload(args.sessionId)?.removeObserver(downloadObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setToolbarVisible(true)
            setBottomViewVisible(false)
        }
    }
}
