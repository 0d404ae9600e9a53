/*
 * Supplies the pages of a session to a ViewPager2: one fragment per element, picked by the
 * element's type, plus one completion page after the last element. Setters for the session fields
 * and lists call notifyDataSetChanged so the pages are rebuilt, but completed and hostFragment do
 * not. Page ids come from elementUuids through IdCache, and getItemId and containsItem use them so
 * FragmentStateAdapter can match saved fragments to positions when the data changes. Every page
 * gets hostFragment as its completion listener and its position as its element id, and the media
 * pages share the player passed in.
 */
package app.idcache

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.models.element.ElementTypes
import app.ongo.ui.session.userinput.ChecklistElementFragment
import app.session.ui.SessionElementCompleteFragment
import app.session.ui.SessionFragmentBase
import app.session.ui.SessionView
import app.ui.session.strength.MediaElementFragment
import app.ui.session.strength.RunTrackerElementFragment
import app.ui.session.strength.SessionStrengthFragment
import app.ui.session.summary.listeners.SessionLinkElementFragment
import app.ui.session.summary.listeners.SessionPhotoElementFragment
import app.ui.session.summary.listeners.SessionQuoteElementFragment
import app.ui.session.summary.listeners.SessionTextChecklistElementFragment
import app.ui.session.summary.listeners.SessionTextElementFragment
import com.google.android.exoplayer2.SimpleExoPlayer
import java.lang.ref.WeakReference
import life.ongo.android.app.fragments.session.activity.CountdownElementFragment
import life.ongo.android.app.fragments.session.activity.CounterElementFragment
import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment
import life.ongo.android.app.fragments.session.info.AudioElementFragment
import life.ongo.android.app.fragments.session.info.VideoElementFragment
import life.ongo.android.app.fragments.session.userInput.MultipleChoiceElementFragment
import life.ongo.android.app.fragments.session.userInput.YesNoElementFragment
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoal
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import life.ongo.android.app.models.local.session.SessionElementMetaData

class SessionPagerAdapter(
    private val exoPlayer: SimpleExoPlayer,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    companion object {
        /**
         * Count of pages appended after the elements: the single completion page.
         */
        private const val END_SINGLE_ITEM_COUNT = 1
    }

    var sessionId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var sessionName: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var sessionType: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * No notify here, so a change only affects fragments created afterwards.
     */
    var completed: Boolean? = null

    var elements: List<OGElement> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var metaData: List<SessionElementMetaData>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Read by index alongside elements: position i takes its id from the uuid at i.
     */
    var elementUuids: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Held weakly. If the host has been collected, get() returns null and new pages get a null
     * completion listener.
     */
    var hostFragment: WeakReference<SessionView>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val llm = recyclerView.layoutManager as? LinearLayoutManager
        // Asks the pager's internal LinearLayoutManager to recycle its child views when it is
        // detached from its window. Any other layout manager is left alone.
        llm?.recycleChildrenOnDetach = true
    }

    override fun getItemCount(): Int {
        // No elements means no pages, not even a completion page. For example, 4 elements give 5
        // pages, with the completion page at position 4.
        return when (elements.size) {
            0 -> 0
            else -> elements.size + END_SINGLE_ITEM_COUNT
        }
    }

    /**
     * Turns each uuid string into the Long used as a page id.
     */
    private val itemIds = IdCache()

    override fun getItemId(position: Int): Long {
        // Any position without a uuid, such as the completion page when the uuid list matches
        // elements in length, gets -1.
        return elementUuids.getOrNull(position)?.let {
            itemIds.keyToId(it)
        } ?: -1L
    }

    /**
     * One page per element, by its type, and the completion page after the last one. Each page
     * reports to the host fragment; media pages share the session's player.
     */
    override fun createFragment(position: Int): Fragment {
        // Only positions at or past elements.size reach this branch, which in practice is the
        // completion page.
        val element = elements.getOrNull(position) ?: return SessionElementCompleteFragment().also {
            it.sessionCompleteListener = hostFragment?.get()
            it.sessionElementId = position
        }
        val content = element.content
        // completed carries the session's allowSpeechSynthesis flag (true when unset).
        val withTts = completed ?: true
        val fragment: SessionFragmentBase = when (element.type) {
            ElementTypes.AUDIO, ElementTypes.GUIDED_MEDITATION ->
                AudioElementFragment.createInstance(sessionName, element).also { it.player = exoPlayer }
            ElementTypes.VIDEO -> VideoElementFragment.createInstance(element).also { it.player = exoPlayer }
            ElementTypes.PHOTO -> SessionPhotoElementFragment.create(element)
            ElementTypes.QUOTE -> SessionQuoteElementFragment().withArgs(element,
                "quote" to content?.quote, "author" to content?.author)
            ElementTypes.LINK -> SessionLinkElementFragment().withArgs(element,
                "description" to element.description, "previewImage" to content?.previewImgUrl, "url" to content?.url)
            ElementTypes.TEXT_CHECKLIST -> SessionTextChecklistElementFragment().withArgs(element,
                "items" to content?.items?.map { it.title }?.toTypedArray())
            ElementTypes.USER_INPUT_YES_NO -> YesNoElementFragment().withArgs(element, "variableName" to content?.variable)
            ElementTypes.USER_INPUT_MULTIPLE_CHOICE -> MultipleChoiceElementFragment().withArgs(element,
                "variable" to content?.variable,
                "itemTitles" to content?.options?.map { it.title }?.toTypedArray(),
                "itemValues" to content?.options?.map { it.stringValue }?.toTypedArray())
            ElementTypes.USER_INPUT_CHECKLIST -> ChecklistElementFragment().withArgs(element,
                "itemTitles" to content?.options?.map { it.title }?.toTypedArray(),
                "itemVariables" to content?.options?.map { it.variable }?.toTypedArray())
            ElementTypes.COUNTDOWN -> CountdownElementFragment().also { it.player = exoPlayer }.withMediaArgs(element, withTts)
            ElementTypes.STOPWATCH -> StopwatchElementFragment().also { it.player = exoPlayer }.withMediaArgs(element, withTts)
            ElementTypes.COUNTER -> CounterElementFragment().also { it.player = exoPlayer }.withMediaArgs(element, withTts)
            // withMediaArgs replaces the arguments bundle, so it has to run before captureMetrics
            // is added. requireArguments would throw if no bundle had been set.
            ElementTypes.STRENGTH -> SessionStrengthFragment().withMediaArgs(element, withTts).also {
                it.player = exoPlayer
                it.requireArguments().putParcelableArray("captureMetrics", element.captureMetrics?.toTypedArray())
            }
            ElementTypes.RUN_TRACKING -> RunTrackerElementFragment().withArgs(element,
                "imageUrl" to element.resourceFile?.imageUrl,
                "metaData" to RunTrackerTrackSessionMetaData(
                    trackId = sessionId,
                    trackTitle = sessionName,
                    sessionId = element.sessionId,
                    sessionTitle = sessionType,
                    elementId = element.objectId,
                    goal = RunTrackerGoal.newInstance(content?.goalType ?: "", content?.durationGoal ?: 0.0,
                        content?.distanceGoal ?: 0.0, content?.distanceUnits ?: "")
                ))
            // Text, markdown, reminder and any other type show their text.
            else -> SessionTextElementFragment.create(element)
        }
        // Set after the type-specific setup, so every page, including the text fallback, reports
        // to the same host.
        fragment.sessionCompleteListener = hostFragment?.get()
        fragment.sessionElementId = position
        return fragment
    }

    /**
     * Replaces the whole arguments bundle with the title, type and id plus the extras. Because
     * bundleOf puts pairs in order, an extra that reuses one of those keys overwrites it.
     */
    private fun <F : SessionFragmentBase> F.withArgs(element: OGElement, vararg extras: Pair<String, Any?>): F = apply {
        arguments = bundleOf("title" to element.title, "elementType" to element.type, "elementId" to element.objectId, *extras)
    }

    /**
     * The media bundle comes from createArgs with the element and the speech flag, and any
     * arguments set earlier are dropped.
     */
    private fun <F : MediaElementFragment<*>> F.withMediaArgs(element: OGElement, withTts: Boolean): F = apply {
        arguments = MediaElementFragment.createArgs(element, withTts)
    }

    /**
     * An id counts as present only if a current page has it. FragmentStateAdapter relies on
     * this to decide which saved fragments to keep.
     */
    override fun containsItem(itemId: Long): Boolean {
        // Checks every position through getItemId, so each call costs time in proportion to the
        // page count. Since -1 is the id of any page without a uuid, containsItem(-1) is true
        // whenever such a page exists.
        return (0 until itemCount).any { getItemId(it) == itemId }
    }

}
