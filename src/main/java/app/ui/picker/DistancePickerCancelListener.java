/*
 * Cancels the owning distance dialog when its Cancel view is tapped, so no result reaches the
 * dialog's listener.
 */
package app.ui.picker;

import android.app.Dialog;
import android.view.View;

public final class DistancePickerCancelListener implements View.OnClickListener {
   public final DistancePickerDialog dialog;

   public DistancePickerCancelListener(DistancePickerDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Dialog dialog = this.dialog;
      dialog.cancel();
   }
}
