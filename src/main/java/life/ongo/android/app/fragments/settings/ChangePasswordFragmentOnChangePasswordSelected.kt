/*
 * Runs a password change off the main thread. It shows loading and checks both fields again, then
 * passes the current and new passwords to authUtil.changePassword. On success it finishes through
 * onChangePasswordSuccess; otherwise it tracks the failure and shows dialog 1.
 */
package life.ongo.android.app.fragments.settings

import app.manager.AnalyticsTracker
import app.network.api.PasswordChangeRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ChangePasswordFragment.onChangePasswordSelected() {
    CoroutineScope(Dispatchers.Default).launch {
        setLoading(true)

        val email = binding.emailEditText.text.toString()
        val password = binding.passwordEditText.text.toString()

        // Rechecked here, so an invalid pair never reaches changePassword. This failure shows
        // dialog 0 and clears loading, which enables the button again.
        if (!isPasswordValid(email) || !isPasswordValid(password)) {
            AnalyticsTracker.track("change-password-user-error")
            showErrorDialog(0)
            setLoading(false)
            return@launch
        }

        val passwordChangeRequest = PasswordChangeRequest(email, password)
        val changePasswordSuccess: Boolean = authUtil.changePassword(passwordChangeRequest)

        if (changePasswordSuccess) {
            onChangePasswordSuccess()
        } else {
            AnalyticsTracker.track("change-password-fail")

            showErrorDialog(1)
            setLoading(false)
        }
    }
}
