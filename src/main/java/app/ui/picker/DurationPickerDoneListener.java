/*
 * On Done, sends the minutes and seconds wheel values to the duration dialog's listener, if any,
 * then dismisses; majorPicker holds minutes and minorPicker seconds.
 */
package app.ui.picker;

import android.view.View;
import android.widget.NumberPicker;

public final class DurationPickerDoneListener implements View.OnClickListener {
   public final DurationPickerDialog dialog;
   public final NumberPicker majorPicker;
   public final NumberPicker minorPicker;

   public DurationPickerDoneListener(DurationPickerDialog dialog, NumberPicker majorPicker, NumberPicker minorPicker) {
      this.dialog = dialog;
      this.majorPicker = majorPicker;
      this.minorPicker = minorPicker;
   }

   @Override
   public final void onClick(View view) {
      DurationPickerDialog dialog = this.dialog;
      PickerResultListener listener = dialog.listener;
      if (listener != null) {
         // Only onDurationSelected is called; the listener's distance callback is not touched from
         // here.
         listener.onDurationSelected(this.majorPicker.getValue(), this.minorPicker.getValue());
      }

      dialog.dismiss();
   }
}
