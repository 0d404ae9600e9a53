/*
 * Shows the progress photos and videos of a session summary as image tiles, inflating each tile
 * through its data binding but keeping only the root ImageView. Binding a position loads the
 * thumbnail, falling back to the full URL. It wires a tap to onMediaOpened and a long press to a
 * delete confirmation that calls onMediaDeleted with the item's objectId. With a null listener the
 * taps still run but reach no one.
 */
package app.ongo.sessionsummary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.SessionCompleteMediaItemBindingImpl
import com.bumptech.glide.Glide
import life.ongo.android.app.models.api.health.OGHealthData

/**
 * The grid of progress photos and videos: a tap opens one full screen, a long press offers to
 * delete it.
 */
class SessionSummaryMediaAdapter(
    private val mediaFiles: List<OGHealthData>,
    private val listener: SessionSummaryListener?
) : RecyclerView.Adapter<SessionSummaryMediaAdapter.MediaItemHolder>() {

    class MediaItemHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun getItemCount(): Int = mediaFiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaItemHolder {
        val binding = DataBindingUtil.inflate<SessionCompleteMediaItemBindingImpl>(
            LayoutInflater.from(parent.context), R.layout.view_session_summary_media_item, parent, false
        )
        return MediaItemHolder(binding.mboundView0)
    }

    override fun onBindViewHolder(holder: MediaItemHolder, position: Int) {
        val media = mediaFiles[position]
        val file = media.refObj
        Glide.with(holder.image.context)
            .load(file?.thumbnailUrl ?: file?.url)
            .placeholder(R.color.ogGray5)
            .into(holder.image)

        holder.image.setOnClickListener {
            val opened = file ?: return@setOnClickListener
            // Videos open their stream URL; other types open url, falling back to streamUrl. A
            // video with only url set opens nothing, and so does an item with neither URL.
            val url = (if (opened.type == "og.video") opened.streamUrl else opened.url ?: opened.streamUrl) ?: return@setOnClickListener
            listener?.onMediaOpened(url, opened.type)
        }
        holder.image.setOnLongClickListener {
            AlertDialog.Builder(holder.image.context)
                .setMessage(R.string.session_summary_media_delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete) { _, _ -> listener?.onMediaDeleted(media.objectId) }
                .show()
            // Returning true consumes the long press, so the tap listener does not also fire.
            true
        }
    }
}
