/*
 * Declares two dialogs, support and rating, each shown over a given Activity.
 */
package app.support;

import android.app.Activity;

public interface ActivityHelper {

    void showSupportDialog(Activity activity);

    void showRatingDialog(Activity activity);
}
