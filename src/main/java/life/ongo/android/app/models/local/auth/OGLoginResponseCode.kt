/*
 * Maps each login outcome to a pair of Android string resource IDs, a dialog title and a message,
 * so a caller can look up the text for an outcome from its constant alone.
 */
package life.ongo.android.app.models.local.auth

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

enum class OGLoginResponseCode(
        val titleStrRes: Int, val messageStrRes: Int) {
    /**
     * SUCCESS points both fields at the same resource, R.string.empty.
     */
    SUCCESS(
            titleStrRes = R.string.empty,
            messageStrRes = R.string.empty
    ),
    UNAUTHORIZED(
            titleStrRes = R.string.onboarding_login_dialog_unauthorized_title,
            messageStrRes = R.string.onboarding_login_dialog_unauthorized_message
    ),
    OFFLINE(
            titleStrRes = R.string.onboarding_login_dialog_offline_title,
            messageStrRes = R.string.onboarding_login_dialog_offline_message)
}
