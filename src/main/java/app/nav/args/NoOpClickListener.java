/*
 * Supplies one shared dialog button listener that ignores every click, whatever the dialog or
 * button index.
 */
package app.nav.args;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
  /**
   * Instance of this class.
   */
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(DialogInterface dialogInterface, int n) {
  }
}
