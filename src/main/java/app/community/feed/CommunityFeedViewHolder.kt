/*
 * Supplies a base row holder for the community feed and a shared DiffUtil callback, which treats
 * two results as the same row when their ids match and as unchanged only when equals holds for the
 * whole object.
 */
package app.community.feed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import life.ongo.android.app.models.api.community.OGCommunityFeedResult

open class CommunityFeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        /** A holder with an empty view, for rows of an unknown type. */
        @JvmStatic
        fun of(parent: ViewGroup) = CommunityFeedViewHolder(View(parent.context))

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<OGCommunityFeedResult>() {

            override fun areItemsTheSame(oldItem: OGCommunityFeedResult, newItem: OGCommunityFeedResult): Boolean {
                return (oldItem.id == newItem.id)
            }

            override fun areContentsTheSame(oldItem: OGCommunityFeedResult, newItem: OGCommunityFeedResult): Boolean {
                // A result that keeps its id but has any changed field counts as the same row with
                // new contents.
                return (oldItem == newItem)
            }
        }
    }
}
