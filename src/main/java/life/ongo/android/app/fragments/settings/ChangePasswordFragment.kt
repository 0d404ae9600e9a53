/*
 * Shows a two-field form for changing the password, using the onboarding form binding, in which
 * the email field holds the current password and the password field holds the new one. Edits rerun
 * updateButtonState, and the submit click is handed to ChangePasswordClickListener.
 * onChangePasswordSelected runs the request on a background coroutine and calls setLoading,
 * showErrorDialog and onChangePasswordSuccess from there. For that reason each of these either
 * switches to Main or goes through the suspend alert helper. isRequestLoading keeps the button
 * disabled while a request is running.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.ongo.client.android.R
import app.ongo.client.databinding.AuthFormBinding
import app.ongo.ui.settings.ChangePasswordClickListener
import app.di.AppComponent
import app.manager.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.onboarding.OnboardingBaseFragment
import life.ongo.android.app.utils.AuthUtil

class ChangePasswordFragment : OnboardingBaseFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Both lateinit fields are set in onCreateView, and touching them before that throws.
     */
    internal lateinit var authUtil: AuthUtil
    internal lateinit var binding: AuthFormBinding
    /**
     * True from the start of a request until it fails, and read by updateButtonState.
     */
    private var isRequestLoading = false

    // Title and description of each error dialog, by index
    private val errorMessages = listOf(
        R.string.settings_change_pwd_dialog_missing_title to R.string.settings_change_pwd_dialog_missing_desc,
        R.string.settings_change_pwd_dialog_error_title to R.string.settings_change_pwd_dialog_error_desc
    )

    /**
     * Callers run on Dispatchers.Default, so view updates switch to Main. Using immediate avoids a
     * redispatch when already on Main. The button state comes from the loading state and field contents.
     */
    internal suspend fun setLoading(isLoading: Boolean) {
        withContext(Dispatchers.Main.immediate) {
            isRequestLoading = isLoading
            binding.loadingProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            updateButtonState()
        }
    }

    internal suspend fun showErrorDialog(index: Int) {
        // Index 0 is the missing-input dialog and 1 is the request-failure dialog, and any other
        // index throws.
        val errorMessage = errorMessages[index]
        showOnboardingAlert(requireContext(), errorMessage.first, errorMessage.second)
    }

    internal suspend fun onChangePasswordSuccess() = withContext(Dispatchers.Main.immediate) {
        AnalyticsTracker.track("change-password-success")

        Toast.makeText(
            requireContext(),
            R.string.settings_change_pwd_successful,
            Toast.LENGTH_LONG
        ).show()
        // Success leaves the screen without clearing the loading state.
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_change_password,
            container,
            false
        )
        // The component supplies authUtil here, before any submit click can use it.
        authUtil = (OGApplication.getAppComponent() as AppComponent).authUtil.get()
        setLogoImage(binding.iconImage)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("change-password")
    }

    override fun updateContent() {
        // Registers this fragment as the text watcher on both fields, so edits can refresh the
        // submit button.
        binding.emailEditText.addTextChangedListener(this)
        binding.passwordEditText.addTextChangedListener(this)
        binding.submitButton.setOnClickListener(ChangePasswordClickListener(this))
    }

    override fun onInputChanged() = updateButtonState()

    /**
     * Submit stays disabled until both password fields are filled in. The form's "email" field
     * holds the current password.
     */
    fun updateButtonState() {
        val email = binding.emailEditText.text.toString()
        val password = binding.passwordEditText.text.toString()
        // For example, while a request is running, or when isPasswordValid rejects either field,
        // the button stays off.
        val isEnabled = !isRequestLoading && isPasswordValid(email) && isPasswordValid(password)
        binding.submitButton.isEnabled = isEnabled
    }
}
