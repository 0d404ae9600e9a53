package app.community.feed

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import life.ongo.android.app.models.api.community.OGCommunityFeedResult

open class CommunityFeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<OGCommunityFeedResult>() {

            override fun areItemsTheSame(oldItem: OGCommunityFeedResult, newItem: OGCommunityFeedResult): Boolean {
                return (oldItem.id == newItem.id)
            }

            override fun areContentsTheSame(oldItem: OGCommunityFeedResult, newItem: OGCommunityFeedResult): Boolean {
                return (oldItem.id == newItem.id)
            }
        }
    }
}
