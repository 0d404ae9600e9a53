package life.ongo.android.app.adapters.session_preview

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import androidx.core.graphics.ColorUtils
import app.session.preview.SessionPreviewAdapter
import app.session.preview.holder.DownloadViewHolder
import app.session.preview.holder.QueueSessionDownloadListener
import life.ongo.android.app.models.api.session.OGSession

/**
 * With a null holder the download is still looked up, but nothing is bound.
 */
suspend fun bindSessionDownload(
    adapter: SessionPreviewAdapter,
    session: OGSession,
    vh: DownloadViewHolder?,
    isSingle: Boolean) {

    // Active download of the session
    val active = adapter.downloadManager.getDownload(session.objectId)

    // Bind Download UI
    vh?.let { hold ->
        val viewContext = hold.itemView.context

        // Download status UI items
        val uiActive = viewContext.getColor(R.color.white_80a)
        val uiPrimary = viewContext.getColor(R.color.colorPrimary)
        val uiOffline = viewContext.getColor(R.color.ogGray6)

        // Contrast of both text colours against the primary colour
        val onPrimaryContrast = ColorUtils.calculateContrast(uiActive, uiPrimary)
        val offlineContrast = ColorUtils.calculateContrast(uiOffline, uiPrimary)

        // Use the offline colour where it contrasts better with the primary colour
        val poorContrast = (onPrimaryContrast < offlineContrast)
        // The offline colour wins only with a strictly higher score, so equal scores keep the
        // active colour.
        val preferredTextColor = if (poorContrast) uiOffline else uiActive

        // Update UI
        hold.binding.sessionPreviewPlanElementDescription.setTextColor(preferredTextColor)

        // Queue event handling
        val clickListener = QueueSessionDownloadListener(hold, session, isSingle)
        // The button and the icon share one listener, so tapping either one queues the same
        // session.
        hold.binding.sessionPreviewPlanElementDescription.setOnClickListener(clickListener)
        hold.binding.sessionPreviewPlanElementPreview.setOnClickListener(clickListener)

        // Applied last, after the text colour and the click listeners are in place.
        hold.bindDownloadState(active)
    }
}
