package app.manager

import android.app.Activity
import android.view.View
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import java.lang.ref.WeakReference

/**
 * Both references are weak, so every use below re-reads them and does nothing once the activity or
 * manager is gone.
 */
class UpdateSnackbarHandler(
  private val activity: WeakReference<Activity>,
  private val appUpdateManager: WeakReference<e.e.a.h.a.a.b_2>
): e.e.a.h.a.d.a<e.e.a.h.a.a.a>, e.e.a.h.a.i.b_2<InstallState> {
  /**
   * Runs only if the manager is still reachable when this handler is built.
   */
  init {
    val updateManager = appUpdateManager.get()
    updateManager?.c(this)
  }

  override fun a(o: e.e.a.h.a.a.a?) {
    val appUpdateInfo = o

    if (appUpdateInfo == null)
      return

    val activity = this.activity.get()

    if (activity == null)
      return

    // 11: update downloaded, 2: update available
    if (appUpdateInfo.l() == 11) {
      showRestartSnackbar()
    } else {
      // Status 11 is handled first, so this branch only runs when no update is already downloaded.
      if (appUpdateInfo.o() == 2 && appUpdateInfo.j(e.e.a.h.a.a.c_2.c(0)) != null) {
        // Any exception is caught and handed to q.a.a.c, so it never reaches the caller.
        try {
          val updateManager = appUpdateManager.get()
          updateManager?.d(appUpdateInfo, 0, activity, 10)
        } catch (e: Exception) {
          q.a.a.c(e)
        }
      }
    }
  }

  override fun b(state: InstallState) {
    // Uses the same code 11 as the first check, so both paths show the same snackbar.
    if (state.c() == 11)
      showRestartSnackbar()
  }

  fun showRestartSnackbar() {
    val activity = this.activity.get()

    // No snackbar appears if the activity is gone or has no view with this id.
    val activityLayout = activity?.findViewById<View>(R.id.activity_og_layout) ?: return

    val appName = this.activity.get()?.getString(R.string.app_name) ?: return

    val snackbar = Snackbar.k(
      /* view = */ activityLayout,
      /* text = */ "$appName is ready to update.",
      /* duration = */ Snackbar.LENGTH_LONG
    )

    snackbar.l(
      /* actionTitle = */
      "Restart",
      /* listener = */
      RetryClickListener(this)
    )

    snackbar.m(snackbar.e_4.getColor(R.color.colorPrimaryAction))

    snackbar.n()
  }

  companion object
}
