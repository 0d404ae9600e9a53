/*
 * Pads the seconds wheel's values to two digits, so 7 displays as 07 and 30 as 30; the dialog
 * installs the single shared INSTANCE.
 */
package app.ui.picker;

import android.widget.NumberPicker;

import java.util.Arrays;

public final class DurationSecondsFormatter implements NumberPicker.Formatter {
   public static final DurationSecondsFormatter INSTANCE = new DurationSecondsFormatter();

   @Override
   public final String format(int value) {
      int initialValue = DurationPickerDialog.INITIAL_VALUE;
      String formatted = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
      return formatted;
   }
}
