/*
 * Shows session downloads from the paged download source and lets the user open one or swipe it
 * left to delete it. A tap tracks an event and navigates to the session overview with the id, the
 * single flag and whether the state is COMPLETE. A swipe either deletes at once or, for one state,
 * shows an undo snackbar; the delete then happens only when SnackbarUndoCallback reports a
 * timeout. onCreateView sets the dependencies that the swipe and delete paths need.
 */
package life.ongo.android.app.fragments.settings

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import com.google.android.material.snackbar.Snackbar

import app.di.AppComponent
import app.downloads.SessionDownload
import app.downloads.SessionDownloadDataSource
import app.manager.AnalyticsTracker
import app.ongo.ui.settings.DownloadSettingsNavDirections
import app.ongo.ui.settings.DownloadsObserver
import app.dao.track.DownloadDao
import app.ui.sessiondownloads.OnSessionDownloadClickListener
import app.ui.sessiondownloads.SessionDownloadAdapter
import app.ui.sessiondownloads.SessionDownloadViewHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.downloads.SessionDownloadState

class DownloadSettingsFragment : Fragment(), OnSessionDownloadClickListener {

    override fun onDownloadClick(sessionDownload: SessionDownload) {
        AnalyticsTracker.track("settings-downloads-select-session", mapOf("session" to sessionDownload.sessionId))

        findNavController().navigate(DownloadSettingsNavDirections.actionToDownloadSessionOverview(
            sessionDownload.sessionId, sessionDownload.isSingle, sessionDownload.state == SessionDownloadState.COMPLETE)
        )
    }

    /**
     * The fragment is the adapter's listener, so row taps come back into onDownloadClick.
     */
    val sessionAdapter = SessionDownloadAdapter().apply { listener = this@DownloadSettingsFragment }
    /**
     * One drawable is shared by all rows, and its bounds are reset on each left-swipe frame.
     */
    private val background = ColorDrawable(Color.RED)
    private var deleteIcon: Drawable? = null
    private var recyclerView: RecyclerView? = null

    lateinit var downloadManager: SessionDownloadDataSource
    lateinit var sessionDownlodDao: DownloadDao

    /**
     * Dragging is disabled and only left swipes are allowed; onMove returns false, so rows never
     * reorder.
     */
    private val swipeToDeleteCallback = object : ItemTouchHelper.SimpleCallback(NO_FLAGS, ItemTouchHelper.LEFT) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val sessionDownload = (viewHolder as? SessionDownloadViewHolder)?.sessionDownload ?: return

            // Ordinal 3 gets a delayed delete with undo, ordinals 4 and 6 are deleted at once, and
            // any other state ignores the swipe.
            when (sessionDownload.state.ordinal) {
                3 -> {
                    // Deletion waits until the undo snackbar times out
                    val message = "${sessionDownload.title} download deleted."
                    // A custom duration of 6000 ms gives the user six seconds to undo.
                    val snackbar = Snackbar.make(viewHolder.itemView, message, 6000)
                    snackbar.setAction(snackbar.context.getText(R.string.undo)) {
                        // Undo writes the row back on the IO dispatcher; the snackbar then closes
                        // with an action event, which the callback does not treat as a delete.
                        CoroutineScope(Dispatchers.IO).launch {
                            sessionDownlodDao.updateDownload(sessionDownload)
                        }
                    }

                    // Only a timeout dismissal deletes the download; undo, a swipe or any other
                    // dismissal keeps it.
                    snackbar.addCallback(SnackbarUndoCallback(this@DownloadSettingsFragment, sessionDownload))
                    snackbar.show()
                }
                4, 6 -> {
                    deleteSessionDownload(sessionDownload)
                }
                else -> { }
            }
        }

        override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                                 dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
            val itemView = viewHolder.itemView
            if (dX < 0) { // Swiping to the left
                // The red area grows from the right edge by the swipe distance, so at dX = -120 it
                // covers the rightmost 120 px.
                background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)

                deleteIcon?.let { icon ->
                    val iconMargin = (itemView.height - icon.intrinsicHeight) / 2
                    deleteIcon?.setBounds(itemView.right - iconMargin - icon.intrinsicWidth, itemView.top + iconMargin, itemView.right - iconMargin, itemView.bottom - iconMargin)
                }
            }
            // When dX is not negative the bounds are left as they were, so both drawables paint
            // with their last bounds.
            background.draw(canvas)
            deleteIcon?.draw(canvas)

            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Both lateinit dependencies are set here, before the swipe callback or the delete methods
        // can run.
        val component = OGApplication.appComponent as AppComponent
        downloadManager = component.sessionDownloadDataSource.get()
        sessionDownlodDao = component.downloadDao.get()

        val view = inflater.inflate(R.layout.fragment_settings_download, container, false)
        recyclerView = view.findViewById(R.id.settingsDownloadRecyclerView)
        val layoutManager = LinearLayoutManager(context)

        recyclerView?.let {
            it.setHasFixedSize(true)
            it.layoutManager = layoutManager
            it.adapter = sessionAdapter
            (it.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        // If this is null, rows still swipe but no icon is drawn.
        deleteIcon = requireContext().getDrawable(R.drawable.ic_delete)
        ItemTouchHelper(swipeToDeleteCallback).attachToRecyclerView(recyclerView)
        // The observer is bound to the view lifecycle, so it stops at onDestroyView.
        downloadManager.getPagedDownloads().observe(viewLifecycleOwner, DownloadsObserver(this))

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            (it as? OGActivity)?.apply {
                setToolbarLogoVisible(false)
                setBottomViewVisible(true)
                setToolbarVisible(true)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        AnalyticsTracker.track("settings-downloads-close", null)
    }

    fun deleteSessionDownload(sessionDownload: SessionDownload) {
        // The scope is not tied to the fragment, so the delete still runs after the view is gone.
        CoroutineScope(Dispatchers.IO).launch {
            downloadManager.deleteSession(sessionDownload.sessionId)
        }
    }

    /**
     * Writes the row back, as the undo action of the delete snackbar does.
     */
    fun restoreSessionDownload(sessionDownload: SessionDownload) {
        CoroutineScope(Dispatchers.IO).launch {
            sessionDownlodDao.updateDownload(sessionDownload)
        }
    }

    companion object {
        /**
         * Passed as the drag flags to SimpleCallback.
         */
        private const val NO_FLAGS = 0
    }
}
