/*
 * Runs the login screen, with email and password sign-in and a Facebook sign-in offered for one
 * community only. The call-to-action button reads both fields and launches onLoginSelected on the
 * view's lifecycle scope. That method turns loading on, calls authUtil.login, then goes to
 * onLoggedIn or handleLoginError. Facebook results arrive through the LoginManager callback
 * registered against callbackManager, which only hears of them because onActivityResult forwards
 * to it. setLoading and every text change both re-run validateInputs, so the button's enabled
 * state always reflects the field contents and the progress bar together.
 */
package life.ongo.android.app.fragments.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.OnboardingLoginBindingBase
import app.di.AppComponent
import app.ongo.onboarding.listeners.LoginEditorActionListener
import app.ongo.onboarding.listeners.LoginFacebookClickListener
import app.ongo.onboarding.listeners.LoginForgotPasswordClickListener
import app.ongo.onboarding.listeners.LoginPrivacyClickListener
import app.ongo.onboarding.listeners.LoginSignupClickListener
import app.ongo.onboarding.listeners.LoginTosClickListener
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import app.network.api.AuthLoginBody
import life.ongo.android.app.utils.AuthUtil
import timber.log.Timber

class OnboardingLoginFragment : OnboardingBaseFragment() {
    // region Local Properties

    lateinit var binding: OnboardingLoginBindingBase

    /**
     * Assigned in onCreateView from the application component, so reading it before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var authUtil: AuthUtil

    /**
     * Created in onCreateView. onActivityResult passes results here, and this is the only route by
     * which the Facebook callback below is reached.
     */
    lateinit var callbackManager: CallbackManager

    // endregion

    // region Fragment Lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_login, container, false)

        // The unchecked cast throws ClassCastException if ogComponent is not an AppComponent.
        authUtil = (OGApplication.ogComponent as AppComponent).authUtil.get()

        val activity = activity
        // The action bar is only shown when the host is an AppCompatActivity; other hosts are left
        // unchanged.
        if (activity is AppCompatActivity) {
            val supportActionBar = activity.supportActionBar
            supportActionBar?.show()
        }

        binding.forgotPasswordButton.setOnClickListener(LoginForgotPasswordClickListener(this))
        // Both fields are read at tap time, before the coroutine starts. A null password text
        // becomes an empty string.
        binding.ctaButton.setOnClickListener {
            val email = binding.emailField.text.toString()
            val password = binding.passwordField.text?.toString() ?: ""
            // The view lifecycle scope cancels the login when the view is destroyed, so the
            // coroutine does not keep running against the binding afterwards.
            viewLifecycleOwner.lifecycleScope.launch {
                onLoginSelected(email, password)
            }
        }

        binding.facebookButton.setOnClickListener(LoginFacebookClickListener(this))

        val activeCommunity = OGCommunityManager.communityIdentifier
        // Facebook login is only offered for this community
        if (activeCommunity != "com.therunexperience") {
            binding.facebookButton.isEnabled = false
            binding.facebookButton.visibility = View.GONE
        }

        binding.registerContainer.setOnClickListener(LoginSignupClickListener(this))

        binding.tosText.setOnClickListener(LoginTosClickListener(this))
        binding.privacyText.setOnClickListener(LoginPrivacyClickListener(this))

        callbackManager = CallbackManagerImpl()
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                Timber.d("facebook login succeeded")
                val accessToken = loginResult?.accessToken?.token
                // This block runs on an IO thread, and setLoading switches to the main thread
                // itself. A null token reports UNAUTHORIZED and returns before the loading state
                // or the network call.
                CoroutineScope(Dispatchers.IO).launch {
                    if (accessToken == null) {
                        showLoginAlert(OGLoginResponseCode.UNAUTHORIZED)
                        return@launch
                    }
                    setLoading(true)
                    val response = authUtil.facebookLogin(accessToken)

                    when (response) {
                        OGLoginResponseCode.SUCCESS -> onLoggedIn()
                        else -> handleLoginError(response)
                    }
                }
            }

            override fun onCancel() {
                Timber.d("user canceled fb login")
            }

            override fun onError(e: FacebookException?) {
                Timber.e(e)
                // Errors are handled on the main thread, unlike the success path.
                CoroutineScope(Dispatchers.Main).launch {
                    handleLoginError(OGLoginResponseCode.UNAUTHORIZED)
                }
            }
        })

        setLogoImage(binding.poweredByImage)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("login")
    }

    override fun onInputChanged() = validateInputs()

    /**
     * Only the first missing piece is tracked. For example, with both fields blank only the
     * missing-email event is sent. Events fire on every call, and setLoading also makes that call.
     */
    fun validateInputs() {
        val email = binding.emailField.text.toString()
        val password = binding.passwordField.text?.toString() ?: ""
        val hasEmailValue = email.isNotBlank()
        val hasValidEmail = hasEmailValue && isValidEmail(email)
        val hasPasswordValue = password.isNotBlank()
        val canSubmit = hasValidEmail && hasPasswordValue

        if (!hasEmailValue) {
            AnalyticsTracker.track("login-user-error-missing-email")
        } else if (!hasValidEmail) {
            AnalyticsTracker.track("login-user-error-invalid-email")
        } else if (!hasPasswordValue) {
            AnalyticsTracker.track("login-user-error-missing-password")
        }

        // While the progress bar is visible the button stays disabled, even with valid input,
        // which blocks a second submit during a request.
        binding.ctaButton.isEnabled = canSubmit && !binding.loginProgressBar.isVisible
    }

    override fun updateContent() {
        // The fragment itself is registered as the text watcher, so each keystroke reaches
        // onInputChanged.
        binding.emailField.addTextChangedListener(this)
        binding.passwordField.addTextChangedListener(this)
        binding.passwordField.setOnEditorActionListener(LoginEditorActionListener(binding))
    }

    // endregion

    override suspend fun handleLoginError(responseCode: OGLoginResponseCode) {
        // The shared base handling runs first. Clearing loading afterwards hides the progress bar
        // and lets validateInputs re-enable the button.
        super.handleLoginError(responseCode)
        AnalyticsTracker.track("login-user-error-invalid-password")
        setLoading(false)
    }

    // region Helper Functions

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Without this forward, the Facebook SDK never delivers its result to the callback
        // registered in onCreateView.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    suspend fun onLoginSelected(
        email: String,
        password: String
    ) {
        // Loading is set before the request so the button disables immediately, before any network
        // wait.
        setLoading(true)

        val body = AuthLoginBody(
            email = email,
            password = password
        )

        // Every code except SUCCESS goes through handleLoginError, which also clears the loading
        // state.
        val response = authUtil.login(body)

        when (response) {
            OGLoginResponseCode.SUCCESS -> onLoggedIn()
            else -> {
                this.handleLoginError(response)
            }
        }
    }

    /**
     * Called from both the Main and the IO coroutines, so the view updates are moved to the main
     * thread. Main.immediate runs at once when already there. It also re-runs validateInputs so
     * the CTA button, disabled while loading, is recomputed after each loading change.
     */
    suspend fun setLoading(isLoading: Boolean) = withContext(Dispatchers.Main.immediate) {
        binding.loginProgressBar.isVisible = isLoading
        validateInputs()
    }

    // endregion

    companion object {
        const val defaultFlag = 0
    }
}
