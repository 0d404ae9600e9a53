/*
 * Registers itself with the update manager when built, then reacts both to a fetched AppUpdateInfo
 * and to later install-state changes. When either reports the downloaded status it shows a restart
 * snackbar; otherwise, if an update is available and the default update type is allowed, it starts
 * the update flow on the activity. The activity and the manager are held weakly, so each path
 * returns quietly once either has been collected. The snackbar's Restart action is a
 * RetryClickListener given this handler.
 */
package app.manager

import android.app.Activity
import android.view.View
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.tasks.OnSuccessListener
import timber.log.Timber
import java.lang.ref.WeakReference

class UpdateSnackbarHandler(
  private val activity: WeakReference<Activity>,
  val appUpdateManager: WeakReference<AppUpdateManager>
): OnSuccessListener<AppUpdateInfo>, InstallStateUpdatedListener {
  /**
   * Registering here is what makes onStateUpdate fire later; if the manager is already gone, no
   * state updates ever arrive.
   */
  init {
    val updateManager = appUpdateManager.get()
    updateManager?.registerListener(this)
  }

  override fun onSuccess(o: AppUpdateInfo?) {
    val appUpdateInfo = o

    if (appUpdateInfo == null)
      return

    val activity = this.activity.get()

    if (activity == null)
      return

    // 11: update downloaded, 2: update available
    if (appUpdateInfo.installStatus() == 11) {
      showRestartSnackbar()
    } else {
      if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
        // Any exception is caught and logged, so it never reaches the caller.
        try {
          val updateManager = appUpdateManager.get()
          // If the manager has been collected, the null-safe call means no flow starts and nothing
          // is logged.
          updateManager?.startUpdateFlowForResult(appUpdateInfo, 0, activity, 10)
        } catch (e: Exception) {
          Timber.e(e)
        }
      }
    }
  }

  /**
   * Called for each install-state change after the registration in init; only status 11 leads to
   * the snackbar.
   */
  override fun onStateUpdate(state: InstallState) {
    if (state.installStatus() == 11)
      showRestartSnackbar()
  }

  fun showRestartSnackbar() {
    val activity = this.activity.get()

    // Shows nothing if the activity is gone or has no view with this id.
    val activityLayout = activity?.findViewById<View>(R.id.activity_og_layout) ?: return

    // Reads the weak reference again rather than using the local, so this can still return early.
    val appName = this.activity.get()?.getString(R.string.app_name) ?: return

    val snackbar = Snackbar.make(
      /* view = */ activityLayout,
      /* text = */ "$appName is ready to update.",
      /* duration = */ Snackbar.LENGTH_LONG
    )

    snackbar.setAction(
      /* actionTitle = */
      "Restart",
      /* listener = */
      RetryClickListener(this)
    )

    snackbar.setActionTextColor(snackbar.context.getColor(R.color.colorPrimaryAction))

    snackbar.show()
  }

  companion object
}
