/*
 * Builds the navigation action from the run tracker map screen to the run summary screen. It packs
 * the presenter into a Bundle under the key runTrackerPresenter, which
 * RunSummaryFragmentArgs.fromBundle reads back. Callers use the companion factory, then pass the
 * returned NavDirections to navigation, which asks it for getActionId and getArguments.
 */
package app.ongo.runtracker.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import java.io.Serializable
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

class RunTrackerMapFragmentDirections private constructor() {
  data class ActionRunTrackerMapFragmentToRunSummaryFragment(
    val runTrackerPresenter: RunTrackerPresenter
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_runTrackerMapFragment_to_runSummaryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a presenter that is both Parcelable and Serializable is
        // stored with putParcelable; the key must stay in step with the reading side.
        if (Parcelable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
          result.putParcelable("runTrackerPresenter", this.runTrackerPresenter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
          result.putSerializable("runTrackerPresenter", this.runTrackerPresenter as Serializable)
        } else {
          throw UnsupportedOperationException(RunTrackerPresenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionRunTrackerMapFragmentToRunSummaryFragment(runTrackerPresenter: RunTrackerPresenter):
        NavDirections = ActionRunTrackerMapFragmentToRunSummaryFragment(runTrackerPresenter)
  }
}
