package app.sessionsummary.ui

import android.view.View
import androidx.navigation.findNavController
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

/**
 * Opens the notes editor for the summary on screen; the graph holding the summary declares the
 * notes destination.
 */
object NotesNavClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.findNavController().navigate(R.id.sessionSummaryNotesFragment)
    }
}
