package app.sessionsummary.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the summary's rows; only the media row has media options to show.
 */
open class SessionSummaryBaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun showMediaOptions() {
    }
}
