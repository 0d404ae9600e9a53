/*
 * Session summary holder for a media row that shows its media actions in a pick-list dialog.
 */
package app.sessionsummary.ui

import androidx.appcompat.app.AlertDialog
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.SessionSummaryMediaBinding
import app.ongo.sessionsummary.adapter.SessionSummaryListener

class MediaViewHolder(@JvmField val binding: SessionSummaryMediaBinding, @JvmField val listener: SessionSummaryListener?) :
    SessionSummaryBaseHolder(binding.root) {
    /**
     * Builds the dialog from the row's own view context. Taps on items go to
     * MediaOptionsClickListener along with this holder, and cancel uses the shared
     * DismissDialogListener.
     */
    override fun showMediaOptions() {
        val context = binding.root.context
        AlertDialog.Builder(context).setItems(
            R.array.sessionSummaryMediaEntries,
            MediaOptionsClickListener(context, this)
        )
            .setNegativeButton(R.string.cancel, DismissDialogListener).show()
    }

    companion object
}
