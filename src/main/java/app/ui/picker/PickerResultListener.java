/*
 * Results delivered by the picker dialogs' Done buttons: distance as whole and fractional parts,
 * duration as minutes and seconds.
 */
package app.ui.picker;

public interface PickerResultListener {
   void onDistanceSelected(int major, int minor);

   void onDurationSelected(int minutes, int seconds);
}
