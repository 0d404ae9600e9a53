package life.ongo.android.app.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ongo.client.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import app.ongo.client.databinding.OnboardingForgotBinding
import app.di.AppComponent
import app.manager.AnalyticsTracker
import life.ongo.android.app.utils.AuthUtil

class OnboardingForgotPasswordFragment: OnboardingBaseFragment() {

    lateinit var binding: OnboardingForgotBinding
    lateinit var authUtil: AuthUtil

    /**
     * Order is significant: showErrorDialog picks pairs by position, so 0 is missing information,
     * 1 is an invalid email and 2 is a failed request. Reordering changes which dialog each case
     * shows.
     */
    val dialogMessages = listOf(
        R.string.onboarding_forgot_password_dialog_missing_title to R.string.onboarding_forgot_password_dialog_missing_desc,
        R.string.onboarding_forgot_password_dialog_invalid_title to R.string.onboarding_forgot_password_dialog_invalid_desc,
        R.string.onboarding_forgot_password_dialog_error_title to R.string.onboarding_forgot_password_dialog_error_desc
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_onboarding_forgot_password, container, false)

        // Resolve AuthUtil instance
        authUtil = (OGApplication.ogComponent as AppComponent).authUtil.get()

        // Set click
        binding.ctaButton.setOnClickListener { onSubmitSelected() }

        // Add "Powered by" image
        setLogoImage(binding.poweredByImage)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Track screen view
        AnalyticsTracker.trackScreen("forgot-password", null)
    }

    override fun updateContent() {
        // Add form field listeners
        binding.emailField.addTextChangedListener(this)
    }

    override fun onInputChanged() = updateSubmitEnabled()

    fun updateSubmitEnabled() {
        // Enable button if email looks good
        val enable = isValidEmail(binding.emailField.text.toString())
        // The handler still validates on its own, so submitting does not depend on this button
        // state.
        binding.ctaButton.isEnabled = enable
    }

    /**
     * Show error dialog by index
     */
    suspend fun showErrorDialog(index: Int) {
        // Only indices 0 to 2 are valid; any other index throws IndexOutOfBoundsException before a
        // dialog is shown.
        val (title, desc) = dialogMessages[index]
        showOnboardingAlert(requireContext(), title, desc)
    }

    /**
     * Submit handler - called once the button is selected
     */
    fun onSubmitSelected() {
        // Runs in the fragment's lifecycleScope, so the work is cancelled once the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            val email = binding.emailField.text.toString()
            val properties = mapOf("email" to email)

            // Only allow API call if fields are filled out
            if (email.isBlank()) {
                // Display missing information alert
                showErrorDialog(MISSING_DIALOG_INDEX)
                AnalyticsTracker.track("forgot-password-user-error-missing-info", properties)
                return@launch
            }

            // Make sure email is a valid address
            if (!isValidEmail(email)) {
                // Show email invalid alert
                showErrorDialog(1)
                AnalyticsTracker.track("forgot-password-user-error-invalid-email", properties)
                return@launch
            }

            // Attempt to fire API request to reset password
            val success = authUtil.resetPassword(email)
            // A false result shows only the generic error; no cause is passed on.
            if (success) {
                // Show email sent message
                onSubmitSuccessful(email)
            } else {
                // Show error message
                showErrorDialog(2)
                AnalyticsTracker.track("forgot-password-fail", properties)
            }
        }
    }

    /**
     * Show successfully submitted view
     */
    private suspend fun onSubmitSuccessful(email: String) {
        // Keeps the view changes on the main thread whichever dispatcher the caller is using.
        withContext(Dispatchers.Main) {
            // Update text and hide form components
            binding.apply {
                titleText.setText(R.string.onboarding_forgot_password_submitted_title)
                subtitleText.setText(R.string.onboarding_forgot_password_submitted_subtitle)
                emailFieldLabel.visibility = View.GONE
                emailField.visibility = View.GONE
                // Hiding the button means the request cannot be submitted again from this view.
                ctaButton.visibility = View.GONE
            }

            val properties = mapOf("email" to email)
            AnalyticsTracker.track("forgot-password-success", properties)
        }
    }

    companion object {

        const val MISSING_DIALOG_INDEX = 0
    }
}
