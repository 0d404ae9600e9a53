/*
 * Base holder for profile timeline rows that can collapse a row to no size or restore it. It also
 * shares a DiffUtil callback that matches timeline items by objectId.
 */
package app.profile.timeline

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem

open class TimelineItemViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {

    fun setItemVisible(isVisible: Boolean) {
        itemView.apply {
            if (isVisible) {
                visibility = View.VISIBLE
                // Restores full width and wrap-content height. Any margins from the inflated
                // layout are not restored.
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                visibility = View.GONE
                // Zero-size layout params make the hidden row take no space in the list. Replacing
                // the params also drops the row's margins.
                layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<OGProfileTimelineItem>() {
            override fun areItemsTheSame(
                oldItem: OGProfileTimelineItem,
                newItem: OGProfileTimelineItem
            ): Boolean = oldItem.objectId == newItem.objectId

            override fun areContentsTheSame(
                oldItem: OGProfileTimelineItem,
                newItem: OGProfileTimelineItem
            ): Boolean = oldItem === newItem
        }
    }
}
