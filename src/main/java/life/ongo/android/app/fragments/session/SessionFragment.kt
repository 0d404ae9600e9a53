/*
 * Runs a workout session as a swipeable pager, one page per session element, in full screen, with
 * a set title, a rounds counter, an info button and a progress bar drawn over the pages.
 * onCreateView wires a shared ExoPlayer into the pager adapter, observes the session manager's
 * elements, starts the session in the background if it isn't already current, and listens for a
 * broadcast that moves the pager or seeks the player. Page changes store the position in the view
 * model and rebuild the overlay from the session graph's metadata. Recorded values, activity logs
 * and variable updates are passed to the session manager, often followed by re-evaluating elements
 * and moving to the next page. onDestroyView clears the shared session state only when no instance
 * state was saved since the last resume, which the visible flag tracks.
 */
package life.ongo.android.app.fragments.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.exoplayer2.SimpleExoPlayer
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import app.idcache.SessionPagerAdapter
import app.manager.AnalyticsTracker
import app.util.filter.ProgressAnimation
import app.ongo.client.databinding.SessionPagerBinding
import app.di.AppComponent
import life.ongo.android.app.extensions.navigateSafe
import life.ongo.android.app.managers.OGSessionManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.sync.OGSyncType
import app.models.element.Element
import life.ongo.android.app.services.android.OGSessionService
import app.community.search.SessionBundleViewModel
import app.session.ui.SessionElementsObserver
import app.session.ui.SessionFragmentArgs
import app.session.ui.SessionFragmentDirections
import app.session.ui.SessionNavigateClickListener
import app.session.ui.SessionView
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

class SessionFragment : Fragment(), SessionView {
    /**
     * Navigation stuff
     */
    private val navArgs: SessionFragmentArgs by navArgs()

    /**
     * Obtained from the injected component in onCreateView, not from a ViewModelProvider, so it
     * outlives this fragment and carries the page index and cache across view recreation.
     */
    private lateinit var viewModel: SessionBundleViewModel

    /**
     * One player shared by every page through the adapter; it is built in onCreateView and
     * released in onDestroyView, so a new view always gets a new player.
     */
    lateinit var exoPlayer: SimpleExoPlayer

    /**
     * Sections of the pager UI that have accessible views.
     */
    lateinit var viewBinding: SessionPagerBinding
    lateinit var viewIndicator: ProgressBar
    lateinit var viewPager: ViewPager2
    lateinit var viewAdapter: SessionPagerAdapter

    /**
     * Set overlay
     */
    lateinit var viewSetOverlay: View
    lateinit var viewSetTextView: TextView
    lateinit var viewSetRoundsTextView: TextView
    lateinit var viewInfoImageButton: ImageButton

    /**
     * Navigation target for the info screen of the current page, rebuilt on each page change; it
     * is null when the page has neither info title nor info description.
     */
    var infoPanel: NavDirections? = null

    /**
     * Set true in onResume and false in onSaveInstanceState, so onDestroyView can tell a plain
     * exit from a teardown after state was saved.
     */
    private var visible: Boolean = true
    var restored: Boolean = false
    /**
     * Page index kept in the view model when the view is created; restored becomes true only when
     * it is above 0, because page 0 is also the reset value.
     */
    var restoredIndex: Int = -1

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        // get the component
        val component: AppComponent = OGApplication.ogComponent

        // inject the view model
        viewModel = component.sessionBundleViewModel.get()

        // Created before the adapter because the adapter takes the player in its constructor.
        exoPlayer = SimpleExoPlayer.Builder(requireContext()).build()

        // inflate the binding
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_pager, container, false)

        // build the view adapter
        viewAdapter = SessionPagerAdapter(exoPlayer, childFragmentManager, lifecycle)
        // Held weakly so the adapter doesn't keep a destroyed fragment alive.
        viewAdapter.hostFragment = WeakReference(this)

        viewPager = viewBinding.sessionViewPager.apply {
            // Keeps one page on each side of the current one built, so the next page is ready
            // before a swipe.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(pageChangeListener)
            adapter = viewAdapter
        }

        // progress bar view
        viewIndicator = viewBinding.sessionColorIndicator

        viewSetOverlay = viewBinding.sessionSetOverlay
        viewSetTextView = viewBinding.sessionSetTextView
        viewSetRoundsTextView = viewBinding.sessionSetRoundsTextView
        viewInfoImageButton = viewBinding.sessionSetInfoButton
        viewInfoImageButton.setOnClickListener(SessionNavigateClickListener(this))

        val elementObserver = SessionElementsObserver(this)

        // A missing session id becomes an empty string, which is passed to initializeSession as it
        // stands when no current session matches it.
        val id = navArgs.sessionId ?: ""

        viewModel.sessionManager.elementsLiveData.observe(viewLifecycleOwner, elementObserver)

        // start the session unless it is already the current one
        if (getSessionManager().currentSession?.objectId != id) {
            // Skipping this when the ids match keeps a running session, and its progress, from
            // being restarted when the view is recreated.
            CoroutineScope(Dispatchers.IO).launch { getSessionManager().initializeSession(id) }
        }

        // Read before any page is selected, since onPageSelected overwrites sequence.
        restoredIndex = viewModel.sequence
        if (restoredIndex > 0) {
            restored = true
        }

        // filter of events we are interested in
        val filter = IntentFilter().apply {
            addAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.SESSION_BACKGROUND_SUSPENDED")
        }

        // Registered on the activity and removed in onDestroyView, so broadcasts only reach the
        // fragment while its view exists.
        activity?.registerReceiver(sessionReceiver, filter)

        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        activity?.unregisterReceiver(sessionReceiver)

        // Releasing the player here matches its creation in onCreateView; any later use of this
        // player by the pages would act on a released instance.
        exoPlayer.release()

        // When state was saved after the last resume, the session, its service and the view
        // model's index and cache are left untouched so the session can go on.
        if(visible) {
            val intent = Intent(context, OGSessionService::class.java)
            context?.stopService(intent)

            getSessionManager().apply {
                // we are done with this view. clean up state
                elementsLiveData.value = null
                currentSession = null
                currentTrack = null
                elements = null

                // reset index
                viewModel.sequence = 0

                // re-enable caching
                viewModel.cacheEnabled = true
                // A new map replaces the old bundle cache, so the next session starts with no
                // entries.
                viewModel.bundleCache = ConcurrentHashMap()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        visible = true
        // Applied on every resume because the flag can be cleared while the fragment is paused.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    override fun onStart() {
        super.onStart()

        val id = navArgs.sessionId ?: ""
        val properties = mapOf(Pair("session", id))
        // Fired on each start, so returning to the fragment logs another session-started screen
        // for the same id.
        AnalyticsTracker.trackScreen("session-started", properties)
    }

    override fun setLabels(title: String, type: String, elementId: String) {
        // Define the Analytics event properties.
        val properties = mapOf(Pair("title", title),
                Pair("type", type),
                Pair("sessionElementId", elementId))

        // Sends one session-element-viewed event for each call, tagged with the element's title,
        // type and id.
        AnalyticsTracker.track("session-element-viewed", properties )
    }

    override fun getStrengthState(): SessionBundleViewModel {
        return requireViewModel()
    }

    /**
     * Runs on the IO dispatcher and isn't bound to the fragment's lifecycle, so the upload
     * continues after the view is gone.
     */
    override fun submitActivityLogs(activityLogs: MutableList<OGActivityLog>): Unit {
        // stamp, cache and upload the logs
        CoroutineScope(Dispatchers.IO).launch { getSessionManager().logActivities(activityLogs) }
    }

    /**
     * Records the duration as a mindfulness element ending now and caches it under
     * "elementId:type", so a second call for the same element replaces the first.
     */
    override fun updateValues(elementId: String, type: String, duration: Double?, value: Double?): Unit {
        val manager = getSessionManager()

        val updateTime = ZonedDateTime.now()

        val endTime = updateTime

        // A null duration gives a zero-length element whose start and end are the same instant.
        val durationMillis = duration ?: 0.0

        val millis = durationMillis.toLong()

        // The duration is read as milliseconds and cut to a whole number: 90500.9 becomes 90500,
        // so the start is 90.5 seconds before the update time, expressed in UTC.
        val startTime = updateTime.toInstant().minusMillis(millis).atZone(
                ZoneId.of("Z"))

        // The element type is always the mindfulness duration type, whatever type the caller
        // passes.
        val elementType = OGSyncType.HealthMindfulnessDuration.value

        // generate an element for mindfulness
        val element = Element().apply {
            this.objectId = UUID.randomUUID().toString()
            this.owner = OGUser.currentUserId
            this.type = elementType
            this.source = "ongo"
            this.sourceId = UUID.randomUUID().toString()
            this.sourceName = "Ongo"
            this.startDate = startTime
            this.endDate = endTime
        }

        // generate a key
        val key = "$elementId:$elementType"

        // cache the pending results
        manager.cache[key] = element
    }

    /**
     * Disables swiping, then completes the session off the main thread and opens the completion
     * screen with the returned session and the earlier id and title.
     */
    override fun complete(): Unit {
        viewPager.isUserInputEnabled = false

        CoroutineScope(Dispatchers.IO).launch {
            val sessionManager = getSessionManager()
            val id = sessionManager.currentSession?.objectId
            val title = sessionManager.currentSession?.title
            val session = sessionManager.completeSession()

            withContext(Dispatchers.Main) {
                // The coroutine can finish after the fragment has been removed, and
                // findNavController would fail on a detached fragment.
                if (isAdded) {
                    findNavController().navigateSafe(SessionFragmentDirections.actionSessionFragmentToSessionCompleteFragment(session, id, title))
                }
            }
        }
    }

    /**
     * Switches to the main thread, saves the variable value on the current track when there is
     * one, re-evaluates the elements and, if advance is true, moves to the next page.
     */
    override suspend fun updateVariableInstance( variableName: String, stringValue: String?, numberValue: Double?, booleanValue: Boolean?, dateValue: ZonedDateTime?, advance: Boolean) : Unit = withContext(Dispatchers.Main) {
        // retrieve current state
        val sessionManager = getSessionManager()

        // retrieve the context
        val context = requireContext()

        // retrieve the track identifier
        val track = sessionManager.currentTrack?.objectId

        // retrieve or create an activity instance
        if (!track.isNullOrBlank()) {
            // Skipped when no track is current or its id is blank; the elements are re-evaluated
            // in either case.
            sessionManager.trackVariableRepository.updateInstance(context,
                    track,
                    variableName,
                    stringValue,
                    numberValue,
                    booleanValue,
                    dateValue)
        }

        // re-evaluate the elements
        getSessionManager().evaluateElements()

        // advance if required
        advanceNextIfNeeded(advance)
    }

    /**
     * Moves one page forward with a smooth scroll.
     */
    override fun next(): Unit {
        var index = 0
        try {
            // If the current item can't be read, index stays 0 and the pager goes to page 1.
            index = viewPager.currentItem
        }
        catch(e: Exception) {
            // fall back to the first page
        }

        viewPager.setCurrentItem(index + 1, true)
    }

    /**
     * Evaluates all elements and advances to the next one if required.
     */
    fun evaluate(advance: Boolean) {
        // Evaluation runs on IO, and the move to the next page is posted back to the main thread
        // by advanceNextIfNeeded.
        CoroutineScope(Dispatchers.IO).launch {
            getSessionManager().evaluateElements()
            advanceNextIfNeeded(advance)
        }
    }

    /**
     * Helper method to advance the view to the next element if required.
     */
    private suspend fun advanceNextIfNeeded(advance: Boolean) {
        if (advance) {
            withContext(Dispatchers.Main) { next() }
        }
    }

    /**
     * Invoked on page change.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // Stores the new position, animates the progress bar and rebuilds the set overlay and the
        // info panel from the metadata at the same index in the session graph.
        override fun onPageSelected(position: Int) {
            // set current page
            requireViewModel().sequence = position

            // update progress bar
            val prev = viewIndicator.progress.toFloat()
            // The target value is 100 times the one-based page number, so position 0 aims for 100
            // and position 2 for 300, starting from whatever the bar shows now.
            val next = 100.0f * (position + 1).toFloat()
            val animation = ProgressAnimation(viewIndicator, prev, next)
            animation.duration = 300
            viewIndicator.startAnimation(animation)

            val manager = getSessionManager()
            val index = requireViewModel().sequence
            val graphIds = manager.sessionGraph.graphTraversal
            // getOrNull leaves id and data null when the graph has fewer entries than the pager,
            // and every value that follows then takes its empty or default branch.
            val id = graphIds.getOrNull(index)
            val data = manager.sessionGraph.graphMetaData.getOrNull(index)
            val setCurrentTitle = data?.setTitle
            val setHasTitle = !setCurrentTitle.isNullOrBlank()
            val setCurrentRound = data?.setCurrentRound ?: -1
            val setMaxRounds = data?.setMaxRounds ?: -1
            // Only built when both numbers are positive, so round 2 with 3 maximum shows "2 of 3",
            // while missing metadata (-1) gives null.
            val setRounds = if (setCurrentRound > 0 && setMaxRounds > 0) "$setCurrentRound of $setMaxRounds" else null
            val element = manager.elements?.firstOrNull { it.objectId == id }
            val activityId = element?.activityTemplates?.firstOrNull()?.objectId ?: ""
            val infoTitle = element?.infoTitle ?: ""
            val infoDescription = element?.infoDescription ?: ""
            val infoImageType = element?.content?.infoMediaType
            val infoImageUrl = element?.infoResourceFile?.imageUrl
            val infoVideoUrl = element?.infoResourceFile?.streamUrl
            val infoThumbnailUrl = element?.infoResourceFile?.thumbnailUrl
            // Photos point at the local file; any other media type, or none, points at the
            // download URL.
            val infoUrl = if (infoImageType == "photo") element?.infoResourceFile?.localUrl else element?.infoResourceFile?.downloadUrl

            // The info panel is needed only when at least one of title or description has
            // non-blank text.
            val hasInfo = if (infoTitle.isBlank() && infoDescription.isBlank()) {
                this@SessionFragment.infoPanel = null
                false
            } else {
                this@SessionFragment.infoPanel = SessionFragmentDirections.actionSessionFragmentToActivityElementInfoFragment(
                        activityId,
                        infoTitle,
                        infoDescription,
                        element?.title ?: "",
                        infoImageType ?: "",
                        infoImageUrl,
                        infoVideoUrl,
                        infoUrl,
                        infoThumbnailUrl)
                true
            }

            // INVISIBLE keeps the title's space in the layout, while the rounds text and info
            // button use GONE and give theirs up.
            this@SessionFragment.viewSetTextView.visibility =
                    if (setHasTitle) View.VISIBLE
                    else View.INVISIBLE

            this@SessionFragment.viewSetRoundsTextView.visibility =
                    if (!setRounds.isNullOrBlank()) View.VISIBLE
                    else View.GONE

            this@SessionFragment.viewInfoImageButton.visibility =
                    if (hasInfo) View.VISIBLE
                    else View.GONE

            // The overlay is hidden only when the page has neither a set title nor info.
            this@SessionFragment.viewSetOverlay.visibility =
                    if (setHasTitle || hasInfo)
                        View.VISIBLE
                    else
                        View.GONE

            val title = setCurrentTitle ?: getString(R.string.session_set_default)

            this@SessionFragment.viewSetTextView.text = setCurrentTitle

            this@SessionFragment.viewSetRoundsTextView.text = setRounds
        }
    }

    /**
     * Receiver of session notifications.
     */
    private val sessionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // A missing extra reads as -1, and then the pager isn't moved; this jump doesn't use a
            // smooth scroll.
            val index = intent.getIntExtra("currentItemIndex", -1)
            if(index > -1) viewPager.setCurrentItem(index)

            // A missing seek time reads as -1 and leaves the player where it is; otherwise the
            // value goes to seekTo, which takes milliseconds.
            val seekTime = intent.getLongExtra("currentItemSeekTime", -1)
            if(seekTime > -1) exoPlayer.seekTo(seekTime)
        }
    }

    /**
     * Clearing visible before the state is saved makes a later onDestroyView keep the session
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        visible = false
        super.onSaveInstanceState(outState)
    }

    /**
     * Reads viewModel, so calling it before onCreateView has assigned viewModel throws.
     */
    fun getSessionManager(): OGSessionManager {
        return requireViewModel().sessionManager
    }

    fun requireViewModel(): SessionBundleViewModel {
        return viewModel
    }
}
