package app.sessionsummary.ui

import android.view.View

/**
 * A tap on the media row shows the media options while the row has no media yet; with media the
 * grid's own taps apply.
 */
class EmptyListRetryListener(
    private val mediaFiles: List<*>,
    private val holder: SessionSummaryBaseHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mediaFiles.isEmpty()) {
            holder.showMediaOptions()
        }
    }
}
