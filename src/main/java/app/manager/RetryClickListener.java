/*
 * Click handler for the update snackbar that finishes an already downloaded app update.
 */
package app.manager;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class RetryClickListener implements View.OnClickListener {

  public final UpdateSnackbarHandler owner;

  public RetryClickListener(UpdateSnackbarHandler owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    UpdateSnackbarHandler handler = this.owner;
    // If the holder yields null, the click does nothing; otherwise Play Core's completeUpdate
    // installs the downloaded update.
    AppUpdateManager update = handler.getAppUpdateManager().get();
    if (update != null) {
      update.completeUpdate();
    }
  }
}
