/*
 * Builds the navigation action from the treadmill screen to the treadmill input screen. The
 * presenter travels in a Bundle under the key presenter, the key
 * TreadmillInputFragmentArgs.fromBundle expects. The companion factory presenterNavAction is the
 * entry point, and the returned NavDirections supplies the action id and arguments on demand.
 */
package app.ongo.runtracker.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import java.io.Serializable
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

class RunTrackerTreadmillFragmentDirections private constructor() {
  data class ActionRunTrackerTreadmillFragmentToRunTrackerTreadmillInputFragment(
    val presenter: RunTrackerPresenter
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_runTrackerTreadmillFragment_to_runTrackerTreadmillInputFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
          // Parcelable takes priority over Serializable; if the presenter type implements neither,
          // building the arguments throws instead of navigating without them.
          result.putParcelable("presenter", this.presenter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
          result.putSerializable("presenter", this.presenter as Serializable)
        } else {
          throw UnsupportedOperationException(RunTrackerPresenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun presenterNavAction(presenter: RunTrackerPresenter): NavDirections =
        ActionRunTrackerTreadmillFragmentToRunTrackerTreadmillInputFragment(presenter)
  }
}
