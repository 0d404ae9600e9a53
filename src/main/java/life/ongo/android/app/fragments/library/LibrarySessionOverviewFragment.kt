/*
 * Shows one session, chosen by the sessionId and isSingle navigation arguments, along with a
 * download control. The session comes from the shared library view model, and the download row
 * comes from SessionDownloadDataSource; each feeds its own observer, which receives this fragment.
 * Both download views call into reload through their listeners. reload copies isDownloadUnknown
 * into downloadRequested, so queueSessionDownload creates a download only while no state is known,
 * and then reloads the session. A result for request 1 moves on to the next session, but only for
 * a session that is not downloaded and not single.
 */
package life.ongo.android.app.fragments.library

import android.app.Activity
import android.content.Intent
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
import app.downloads.SessionDownloadDataSource
import app.library.listeners.LibrarySessionOverviewFragmentArgs
import app.library.listeners.SessionDownloadObserver
import app.library.listeners.SessionOverviewObserver
import app.library.listeners.SessionOverviewRefreshListener
import app.library.listeners.SessionOverviewReloadListener
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.LibrarySessionOverviewBinding
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.viewmodels.LibraryViewModel

class LibrarySessionOverviewFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Gate read by queueSessionDownload and set only by reload.
     */
    var downloadRequested: Boolean = false

    /**
     * True until SessionDownloadObserver reports a download state other than UNKNOWN.
     */
    var isDownloadUnknown: Boolean = true

    lateinit var libraryViewModel: LibraryViewModel
    /**
     * Used both to watch the download row for this session and to create a download for it.
     */
    lateinit var sessionDownloadManager: SessionDownloadDataSource

    val navArgs: LibrarySessionOverviewFragmentArgs by navArgs()

    lateinit var sessionRecyclerView: RecyclerView

    lateinit var binding: LibrarySessionOverviewBinding

    /**
     * Returns at once unless reload set the flag; otherwise it creates the download with the
     * session id and single flag from the arguments.
     */
    fun queueSessionDownload() {
        if (!downloadRequested) {
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            // The session is read when the coroutine runs, so if nothing has loaded yet, title and
            // cover URL are passed as null.
            val session = libraryViewModel.currentSession.value
            sessionDownloadManager.createDownload(
                navArgs.sessionId,
                navArgs.isSingle,
                session?.title,
                session?.coverImage?.imageUrl
            )
        }
    }

    /**
     * Bound to the download button and icon: a session without a download is queued for one, and
     * the session is loaded again so the overview shows the current state.
     */
    fun reload() {
        // Example: while the observer still reports UNKNOWN, the flag becomes true and a download
        // is queued. After any other state arrives, the flag is false, and only the session reload
        // happens.
        downloadRequested = isDownloadUnknown
        queueSessionDownload()
        libraryViewModel.loadSession(navArgs.sessionId, navArgs.isSingle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 is handled; results for any other code are ignored.
        when (requestCode) {
            1 -> {
                // All three conditions must hold: the session was not opened as downloaded, the
                // result is RESULT_OK, and the session is not single.
                if (!navArgs.isDownloaded) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (!navArgs.isSingle) {
                            libraryViewModel.loadNextSession(navArgs.sessionId, navArgs.isSingle)
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val componentFactory: AppComponent = OGApplication.ogComponent
        libraryViewModel = componentFactory.libraryViewModel.get()
        sessionDownloadManager = componentFactory.sessionDownloadManager.get()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library_session_overview, container, false)

        binding.apply {
            heroImage.clipToOutline = true

            sessionRecyclerView = recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
            }

            downloadButton.setOnClickListener(SessionOverviewRefreshListener(this@LibrarySessionOverviewFragment))
            downloadIcon.setOnClickListener(SessionOverviewReloadListener(this@LibrarySessionOverviewFragment))

            // Download progress is shown on a 0 to 100 scale.
            downloadProgress.max = 100
        }

        libraryViewModel.currentSession.observe(viewLifecycleOwner, SessionOverviewObserver(this))
        // The download row is observed even before it exists; a missing row arrives as null and
        // shows as UNKNOWN.
        sessionDownloadManager.observeDownload(navArgs.sessionId).observe(viewLifecycleOwner, SessionDownloadObserver(this))

        // The load starts after both observers are attached, and its result reaches
        // SessionOverviewObserver.
        libraryViewModel.loadSession(navArgs.sessionId, navArgs.isSingle)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? OGActivity)?.also {
            it.apply {
                setToolbarLogoVisible(false)
                setToolbarVisible(true)
                setBottomViewVisible(false)
            }
        }

        // The session id goes with the screen event as a property.
        AnalyticsTracker.trackScreen("session-overview", mapOf(
                "session" to navArgs.sessionId
        ))
    }
}
