package app.sessionsummary.ui

import android.view.View
import androidx.navigation.findNavController
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

/**
 * Opens the measurements list of the summary on screen.
 */
object SessionMeasurementsNavListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.findNavController().navigate(R.id.sessionSummaryMeasurementsFragment)
    }
}
