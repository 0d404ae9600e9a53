/*
 * Shows a distance as two wheels, a whole part from 0 to 999 and a two-digit fraction from 0 to
 * 99, under a title naming the current unit. Done hands both values to the listener field and
 * dismisses; Cancel only cancels. listener must be set after construction and before Done is
 * tapped, or the selection is dropped.
 */
package app.ui.picker;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import kotlin.NoWhenBranchMatchedException;

import app.format.UnitFormatter;


public final class DistancePickerDialog extends Dialog {
   public static final int INITIAL_VALUE = 0;
   public PickerResultListener listener;

   public DistancePickerDialog(Context context, Integer major, Integer minor) {
      super(context);
      this.setContentView(R.layout.view_distance_picker);
      this.setCancelable(true);
      NumberPicker majorPicker = (NumberPicker)this.findViewById(R.id.distancePickerMajorSpinner);
      majorPicker.setMinValue(0);
      majorPicker.setMaxValue(999);
      // Wrapping is off, so scrolling stops at 0 and 999 instead of cycling.
      majorPicker.setWrapSelectorWheel(false);
      int value;
      // A null starting value opens the wheel at 0; the same holds for the minor wheel.
      if (major == null) {
         value = 0;
      } else {
         value = major;
      }

      majorPicker.setValue(value);
      NumberPicker minorPicker = (NumberPicker)this.findViewById(R.id.distancePickerMinorSpinner);
      minorPicker.setMinValue(0);
      minorPicker.setMaxValue(99);
      minorPicker.setWrapSelectorWheel(false);
      if (minor == null) {
         value = 0;
      } else {
         value = minor;
      }

      minorPicker.setValue(value);
      // The shared formatter shows 5 as 05 on the minor wheel.
      minorPicker.setFormatter(DistanceMinorFormatter.INSTANCE);
      StringBuilder titleBuilder = new StringBuilder();
      titleBuilder.append("Distance (");
      String unitLabel;
      // Unit label follows the position of the current unit system
      switch(UnitFormatter.unitSystem.ordinal()) {
      case 0:
         unitLabel = "mi";
         break;
      case 1:
         unitLabel = "km";
         break;
      default:
         // Any unit system besides the first two throws here, from the constructor.
         throw new NoWhenBranchMatchedException();
      }

      String title = titleBuilder.append(unitLabel).append(')').toString();
      ((TextView)this.findViewById(R.id.distancePickerTitle)).setText(title);
      ((TextView)this.findViewById(R.id.distancePickerCancel)).setOnClickListener(new DistancePickerCancelListener(this));
      ((TextView)this.findViewById(R.id.distancePickerDone)).setOnClickListener(new DistancePickerDoneListener(this, majorPicker, minorPicker));
   }
}
