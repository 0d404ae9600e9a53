/*
 * Renders the distance dialog's minor wheel values as two digits, so 5 shows as 05 and 42 stays
 * 42; the dialog installs the single shared INSTANCE.
 */
package app.ui.picker;

import android.widget.NumberPicker;

import java.util.Arrays;

public final class DistanceMinorFormatter implements NumberPicker.Formatter {
   public static final DistanceMinorFormatter INSTANCE = new DistanceMinorFormatter();

   @Override
   public final String format(int value) {
      int initialValue = DistancePickerDialog.INITIAL_VALUE;
      String formatted = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
      return formatted;
   }
}
