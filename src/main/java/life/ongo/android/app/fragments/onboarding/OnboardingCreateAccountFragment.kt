/*
 * Runs the signup screen, which collects a first name, last name, email and password and submits
 * them as a new account. Each text change recomputes whether the create button is enabled. It is
 * enabled only when all four fields pass validation and no request is in flight. A tap launches a
 * coroutine that sets the shared loading flag, re-validates the fields, checks that the email is
 * available and calls signup through AuthUtil. Success opens MainActivity. Each failure shows one
 * dialog from messagePairs and then clears the loading flag.
 */
package life.ongo.android.app.fragments.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.MainActivity
import app.ongo.client.databinding.BaseOnboardingCreateAccountBinding
import app.ongo.onboarding.listeners.CreateAccountPrivacyClickListener
import app.ongo.onboarding.listeners.CreateAccountTosClickListener
import app.manager.AnalyticsTracker
import app.network.api.SignupBody
import life.ongo.android.app.utils.AuthUtil
import timber.log.Timber

class OnboardingCreateAccountFragment : OnboardingBaseFragment() {
    private lateinit var binding: BaseOnboardingCreateAccountBinding
    private lateinit var authUtil: AuthUtil
    /**
     * The button stays disabled while this is true, even if all fields are valid; no path in this
     * class resets it after a successful signup.
     */
    private var loading = false

    /**
     * Each entry is a pair of title and description string resources, picked by position, so
     * callers' fixed indexes 0, 1 and 2 depend on this order.
     */
    private val messagePairs = listOf(
        R.string.onboarding_create_account_dialog_form_invalid_title to R.string.onboarding_create_account_dialog_form_invalid_desc,
        R.string.onboarding_create_account_dialog_email_unavailable_title to R.string.onboarding_create_account_dialog_email_unavailable_desc,
        R.string.onboarding_create_account_dialog_error_title to R.string.onboarding_create_account_dialog_error_desc
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onboarding_create_account,
            container,
            false
        )
        // This lateinit field must be assigned here, before any tap can reach
        // onCreateAccountSelected.
        authUtil = OGApplication.ogComponent.authUtil.get()

        binding.let {
            it.ctaButton.setOnClickListener { onCreateAccountSelected() }
            it.tosText.setOnClickListener(CreateAccountTosClickListener(this))
            it.privacyText.setOnClickListener(CreateAccountPrivacyClickListener(this))
        }

        setLogoImage(binding.poweredByImage)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        AnalyticsTracker.trackScreen("signup")
    }

    /**
     * Registers the fragment itself as the text watcher on every input field.
     */
    override fun updateContent() {
        binding.firstNameField.addTextChangedListener(this)
        binding.lastNameField.addTextChangedListener(this)
        binding.emailField.addTextChangedListener(this)
        binding.passwordField.addTextChangedListener(this)
    }

    override fun onInputChanged() = updateButtonState()

    fun updateButtonState() {
        val firstName = binding.firstNameField.text.toString()
        val lastName = binding.lastNameField.text.toString()
        val email = binding.emailField.text.toString()
        val password = binding.passwordField.text.toString()

        val isValid = isNameValid(firstName) && isNameValid(lastName) &&
                isValidEmail(email) && isPasswordValid(password)
        // Example: with all four fields valid and loading true, the button is disabled; after
        // setLoading(false), the same fields give an enabled button.
        binding.ctaButton.isEnabled = isValid && !loading
    }

    private suspend fun setLoading(isLoading: Boolean) {
        // Main.immediate runs inline when the caller is already on the main thread and dispatches
        // otherwise, so view updates always happen on the main thread.
        withContext(Dispatchers.Main.immediate) {
            loading = isLoading
            binding.progressBar.visibility = if (isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Recomputes whether the button is enabled from the loading state and current field values.
            updateButtonState()
        }
    }

    // Message index is in the order: Form invalid, Email unavailable, General error
    private suspend fun showMessageDialog(messageIndex: Int) {
        // An index outside 0..2 throws IndexOutOfBoundsException.
        val (titleResId, messageResId) = messagePairs[messageIndex]
        showOnboardingAlert(context, titleResId, messageResId)
    }

    private suspend fun onSignupError() {
        val data = mapOf("error" to "Error creating account!")
        AnalyticsTracker.track("signup-error", data)

        Timber.e("Error creating account!")
        // General error
        showMessageDialog(2)

        setLoading(false)
    }

    fun onCreateAccountSelected() {
        // The coroutine is tied to the fragment's lifecycle and is cancelled when that lifecycle
        // is destroyed.
        lifecycleScope.launch {
            // Loading is set first, which disables the button and blocks repeated taps while the
            // suspend calls run.
            setLoading(true)

            val firstName = binding.firstNameField.text.toString()
            val lastName = binding.lastNameField.text.toString()
            val email = binding.emailField.text.toString()
            val password = binding.passwordField.text.toString()

            // Show invalid form error if fields are invalid
            if (!(isNameValid(firstName) && isNameValid(lastName) && isValidEmail(email) && isPasswordValid(password))) {
                // The fields are checked again because this public method can run whatever the
                // button's state is; after the dialog, loading is cleared so the user can retry.
                showMessageDialog(0)
                setLoading(false)
                return@launch
            }

            // Check if email is available
            if (!authUtil.checkEmailAvailability(email)) {
                showMessageDialog(1)
                setLoading(false)
                return@launch
            }

            val body = SignupBody(firstName, lastName, email, password)
            // Finishing the host activity after starting MainActivity means that going back does
            // not return to the signup screen.
            if (authUtil.signup(body)) {
                AnalyticsTracker.track("signup-success")

                Timber.d("Account created!")
                val intent = Intent(context, MainActivity::class.java)
                startActivity(intent)
                activity?.finish()
            } else {
                onSignupError()
            }
        }
    }
}
