/*
 * Callback contract for reporting loading, a nullable selected value and error text.
 */
package app.ui.picker;

public interface PickerCallback {
   void setLoading(boolean loading);

   void setValue(Integer value);

   void showError(String message);
}
