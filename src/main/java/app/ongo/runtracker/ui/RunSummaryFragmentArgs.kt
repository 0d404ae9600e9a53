/*
 * Rebuilds the run summary screen's argument from a Bundle, requiring a non-null
 * RunTrackerPresenter under the key runTrackerPresenter. The map and treadmill-input directions
 * write that same key. A missing key, a null value, or a presenter type that is neither Parcelable
 * nor Serializable throws an exception instead of returning a partial object.
 */
package app.ongo.runtracker.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

data class RunSummaryFragmentArgs(
  val runTrackerPresenter: RunTrackerPresenter
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RunSummaryFragmentArgs {
      // Pointing the bundle at this class's loader lets it rebuild the app-defined presenter type
      // when unparcelling.
      bundle.classLoader = RunSummaryFragmentArgs::class.java.classLoader
      val __runTrackerPresenter : RunTrackerPresenter?
      if (bundle.containsKey("runTrackerPresenter")) {
        if (Parcelable::class.java.isAssignableFrom(RunTrackerPresenter::class.java) ||
            Serializable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
          __runTrackerPresenter = bundle.get("runTrackerPresenter") as RunTrackerPresenter?
        } else {
          throw UnsupportedOperationException(RunTrackerPresenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key can be present yet hold null, which is rejected here separately from the
        // missing-key case below.
        if (__runTrackerPresenter == null) {
          throw IllegalArgumentException("Argument \"runTrackerPresenter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"runTrackerPresenter\" is missing and does not have an android:defaultValue")
      }
      return RunSummaryFragmentArgs(__runTrackerPresenter)
    }
  }
}
