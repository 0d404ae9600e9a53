/*
 * Handles Done: reads both distance wheels, passes them to the dialog's listener when one is set,
 * then dismisses the dialog.
 */
package app.ui.picker;

import android.view.View;
import android.widget.NumberPicker;

public final class DistancePickerDoneListener implements View.OnClickListener {
   public final DistancePickerDialog dialog;
   public final NumberPicker majorPicker;
   public final NumberPicker minorPicker;

   public DistancePickerDoneListener(DistancePickerDialog dialog, NumberPicker majorPicker, NumberPicker minorPicker) {
      this.dialog = dialog;
      this.majorPicker = majorPicker;
      this.minorPicker = minorPicker;
   }

   @Override
   public final void onClick(View view) {
      DistancePickerDialog dialog = this.dialog;
      // The listener is read at click time, so one assigned after construction is used; with none,
      // the dialog just closes.
      PickerResultListener listener = dialog.listener;
      if (listener != null) {
         listener.onDistanceSelected(this.majorPicker.getValue(), this.minorPicker.getValue());
      }

      dialog.dismiss();
   }
}
