package app.manager;

import android.view.View;

import e.e.a.h.a.a.b_2;

public final class RetryClickListener implements View.OnClickListener {

  public final UpdateSnackbarHandler owner;

  public RetryClickListener(UpdateSnackbarHandler owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    UpdateSnackbarHandler handler = this.owner;
    b_2 update = handler.updateManagerRef.get();
    // When the reference yields null, the click is ignored.
    if (update != null) {
      update.a();
    }
  }
}
