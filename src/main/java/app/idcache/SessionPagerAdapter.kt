package app.idcache

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.session.ui.SessionView
import e.e.a.c.w0
import java.lang.ref.WeakReference
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.local.session.SessionElementMetaData

class SessionPagerAdapter(
    private val exoPlayer: w0,
    fm: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    companion object {
        private const val END_SINGLE_ITEM_COUNT = 1
    }

    /**
     * Each of these setters refreshes every page. completed and hostFragment do not trigger a
     * refresh.
     */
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

    var elementUuids: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var hostFragment: WeakReference<SessionView>? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val llm = recyclerView.layoutManager as? LinearLayoutManager
        llm?.I = true
    }

    /**
     * Adds one extra page after the elements, so 5 elements give 6 pages. No elements give no
     * pages at all, not a lone end page.
     */
    override fun getItemCount(): Int {
        return when (elements.size) {
            0 -> 0
            else -> elements.size + END_SINGLE_ITEM_COUNT
        }
    }

    private val itemIds = IdCache()

    /**
     * Stable ids come from elementUuids by position, mapped through IdCache. Positions without a
     * uuid, including the end page, get -1.
     */
    override fun getItemId(position: Int): Long {
        return elementUuids.getOrNull(position)?.let {
            itemIds.keyToId(it)
        } ?: -1L
    }

    /**
     * An id counts as present only if IdCache has handed it out. FragmentStateAdapter relies on
     * this to decide which saved fragments to keep.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemIds.idToName.containsKey(itemId)
    }

}
