package app.sessionsummary.ui

import android.view.View

/**
 * The media row's add button: shows the media options of its row.
 */
class RetryClickListener(private val holder: SessionSummaryBaseHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.showMediaOptions()
    }
}
