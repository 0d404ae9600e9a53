/*
 * Builds the onboarding landing screen. It inflates the data-bound layout and wires the sign-up,
 * login, terms and privacy taps to listener objects. A Facebook login callback registered in
 * onCreateView sends the access token to authUtil and routes the result to onLoggedIn or
 * handleLoginError; onActivityResult must forward results to the same callbackManager for that
 * callback to run. An endpoint spinner saves the chosen API base URL to preferences, rebuilds the
 * application component and re-injects this fragment. A Palette is also generated from a splash
 * drawable and delivered to a LandingFragmentDependencies listener.
 */
package life.ongo.android.app.fragments.onboarding

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.palette.graphics.Palette

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import javax.inject.Inject

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import app.ongo.client.databinding.OnboardingLandingBinding

import app.ongo.onboarding.listeners.LandingFacebookLoginClickListener
import app.ongo.onboarding.listeners.LandingFragmentDependencies
import app.ongo.onboarding.listeners.LandingLoginClickListener
import app.ongo.onboarding.listeners.LandingPrivacyClickListener
import app.ongo.onboarding.listeners.LandingSignupClickListener
import app.ongo.onboarding.listeners.LandingTosClickListener

import app.manager.AnalyticsTracker
import app.prefs.SecurePreferences
import app.prefs.Settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.utils.AuthUtil

import timber.log.Timber

/**
 * Landing fragment for the onboarding flow
 *
 * The landing page is where the user selects the action they wish to take
 *
 */

class OnboardingLandingFragment: OnboardingBaseFragment(),
        AdapterView.OnItemSelectedListener {

    lateinit var binding : OnboardingLandingBinding

    private lateinit var callbackManager: CallbackManager

    /**
     * Guards against the selection callback the spinner fires when it is first laid out, so simply
     * opening the screen does not rewrite the stored endpoint.
     */
    private var isInitialSelection = true

    @Inject
    lateinit var authUtil: AuthUtil

    @Inject
    lateinit var repository: Settings

    /**
     * Handles the onCreateView() Fragment lifecycle event
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Injection must run first, because authUtil and repository are lateinit and reading them
        // earlier would throw.
        OGApplication.ogComponent.inject(this)

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_onboarding_landing, container, false)

        // Without LinkMovementMethod the anchors in the HTML disclaimer would render but not
        // respond to taps.
        binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        binding.disclaimerText.text = HtmlCompat.fromHtml(
                resources.getString(R.string.onboarding_disclaimer),
                HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.createAccountButton.setOnClickListener(LandingSignupClickListener(this))
        binding.facebookButton.setOnClickListener(LandingFacebookLoginClickListener(this))

        // Only one community identifier keeps the Facebook button. For any other, the button is
        // disabled and set to GONE so it takes no layout space.
        if (OGCommunityManager.communityIdentifier != "com.therunexperience") {
            binding.facebookButton.isEnabled = false
            binding.facebookButton.visibility = View.GONE
        }

        binding.loginContainer.setOnClickListener(LandingLoginClickListener(this))
        binding.termsText.setOnClickListener(LandingTosClickListener(this))
        binding.privacyText.setOnClickListener(LandingPrivacyClickListener(this))
        // Reset on every view creation, because a recreated spinner fires its initial selection
        // again.
        isInitialSelection = true
        binding.root.findViewById<Spinner>(R.id.onboardingLandingEndpointSpinner).onItemSelectedListener = this

        // Kept in a field so onActivityResult can feed the login activity result back to the
        // registered callback.
        callbackManager = CallbackManagerImpl()
        LoginManager.getInstance().registerCallback(callbackManager, object: FacebookCallback<LoginResult> {

            override fun onSuccess(loginResult: LoginResult?) {
                val accessToken = loginResult?.accessToken?.token
                // The work runs on the IO dispatcher. A missing token is reported as UNAUTHORIZED
                // without calling authUtil.
                CoroutineScope(Dispatchers.IO).launch {
                    if (accessToken == null) {
                        showLoginAlert(OGLoginResponseCode.UNAUTHORIZED)
                        return@launch
                    }
                    val result = authUtil.facebookLogin(accessToken)
                    when(result) {
                        OGLoginResponseCode.SUCCESS -> onLoggedIn()
                        else -> handleLoginError(result)
                    }
                }
            }

            override fun onCancel() {
                Timber.d("user canceled fb login")
            }

            // Any SDK error is collapsed to UNAUTHORIZED and handled on the main dispatcher.
            override fun onError(exception: FacebookException) {
                Timber.e(exception)
                CoroutineScope(Dispatchers.Main).launch {
                    handleLoginError(OGLoginResponseCode.UNAUTHORIZED)
                }
            }
        })

        // Falls back to the application context when the fragment is not attached.
        val ctx = context?: OGApplication.appContext
        val bitmap: Bitmap = BitmapFactory.decodeResource(ctx.resources, R.drawable.app_splash_1)
        val swatchesTask: Palette.Builder = Palette.Builder(bitmap)
        // Clearing the default filters lets every colour in the bitmap count toward the swatches.
        // generate with a listener runs in the background and hands the Palette to
        // LandingFragmentDependencies.
        swatchesTask.clearFilters()
        val dependencies: LandingFragmentDependencies = LandingFragmentDependencies(ctx, this)
        swatchesTask.generate(dependencies)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        // The action bar is hidden again on each resume, and the screen is tracked under the name
        // "splash".
        AnalyticsTracker.trackScreen("splash", null)
    }

    override fun navigateBack() {
        // Back finishes the hosting activity instead of popping a fragment.
        requireActivity().finish()
    }

    override fun updateContent() {
    }

    override fun onInputChanged() {
    }

    /**
     * Handles the onActivityResult() Fragment lifecycle event
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding is what makes the Facebook callback's onSuccess, onCancel or onError run.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    // Endpoint selection

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        if (!isInitialSelection) {
            // The item's text is compared with the localized endpoint labels. For example,
            // choosing the entry equal to R.string.endpoint_dev yields the development URL, and
            // any unmatched label falls back to the production URL.
            val sel: String = parent?.getItemAtPosition(pos).toString()
            val newValue: String =
                    when (sel) {
                        getString(R.string.endpoint_prod) ->
                            "https://api.production.example"
                        getString(R.string.endpoint_dev) ->
                            "https://api.development.example"
                        getString(R.string.endpoint_local) ->
                            "http://10.0.2.2:9000"
                        else ->
                            "https://api.production.example"
                    }

            val sharedPreferences = SecurePreferences()

            if (newValue == "https://api.production.example" ||
                    newValue == "https://api.development.example" ||
                    newValue == "http://10.0.2.2:9000") {

                // The URL is stored under "endpoint" in "appPrefs" before initComponent runs, so
                // the rebuilt component reads the new value.
                with(sharedPreferences.openPrefs("appPrefs").edit() ) {
                    putString("endpoint", newValue)
                    apply()
                }
                OGApplication.initComponent()
            }

            // Re-injects so that authUtil and repository come from the component built for the
            // newly selected endpoint.
            OGApplication.ogComponent.inject(this)
        }
        // After the first call, every later selection is acted on.
        isInitialSelection = false
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
