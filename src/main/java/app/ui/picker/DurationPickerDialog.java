/*
 * Shows a duration picker with minutes from 0 to 999 and seconds from 0 to 59 in two digits, wired
 * to Cancel and Done views. Done reports both values through the listener field, which has to be
 * set before Done is tapped for the selection to be delivered.
 */
package app.ui.picker;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

public final class DurationPickerDialog extends Dialog {
   public static final int INITIAL_VALUE = 0;
   public PickerResultListener listener;

   public DurationPickerDialog(Context context, Integer minutes, Integer seconds) {
      super(context);
      this.setContentView(R.layout.view_duration_picker);
      this.setCancelable(true);
      NumberPicker minutesPicker = (NumberPicker)this.findViewById(R.id.durationPickerMinSpinner);
      minutesPicker.setMinValue(0);
      minutesPicker.setMaxValue(999);
      minutesPicker.setWrapSelectorWheel(false);
      int value;
      // Missing starting values open the wheels at zero.
      if (minutes == null) {
         value = 0;
      } else {
         value = minutes;
      }

      minutesPicker.setValue(value);
      NumberPicker secondsPicker = (NumberPicker)this.findViewById(R.id.durationPickerSecSpinner);
      secondsPicker.setMinValue(0);
      // Seconds stop at 59 and do not wrap, so scrolling past 59 does not carry into minutes.
      secondsPicker.setMaxValue(59);
      secondsPicker.setWrapSelectorWheel(false);
      if (seconds == null) {
         value = 0;
      } else {
         value = seconds;
      }

      secondsPicker.setValue(value);
      secondsPicker.setFormatter(DurationSecondsFormatter.INSTANCE);
      ((TextView)this.findViewById(R.id.durationPickerCancel)).setOnClickListener(new DurationPickerCancelListener(this));
      ((TextView)this.findViewById(R.id.durationPickerDone)).setOnClickListener(new DurationPickerDoneListener(this, minutesPicker, secondsPicker));
   }
}
