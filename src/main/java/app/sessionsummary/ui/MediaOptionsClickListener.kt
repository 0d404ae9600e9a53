package app.sessionsummary.ui

import android.content.Context
import android.content.DialogInterface

/**
 * The items of R.array.sessionSummaryMediaEntries in order: take photo, choose photo, record video,
 * choose video.
 */
class MediaOptionsClickListener(
    private val context: Context,
    private val holder: MediaViewHolder
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val listener = holder.listener ?: return
        when (which) {
            0 -> listener.onRecordImage()
            1 -> listener.onPickImage()
            2 -> listener.onRecordVideo()
            3 -> listener.onPickVideo()
        }
    }
}
