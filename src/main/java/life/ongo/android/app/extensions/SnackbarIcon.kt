/*
 * Enum mapping each snackbar state to the drawable resource id of its icon.
 */
package life.ongo.android.app.extensions

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

enum class SnackbarIcon(val iconRes: Int) {
    SUCCESS(R.drawable.ic_snackbar_success),
    WARNING(R.drawable.ic_snackbar_warning),
    FAILURE(R.drawable.ic_snackbar_failure)
}
