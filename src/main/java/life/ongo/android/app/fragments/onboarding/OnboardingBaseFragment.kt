package life.ongo.android.app.fragments.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.ImageView

import androidx.activity.addCallback
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils.calculateContrast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.ongo.client.android.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.auth.OGLoginResponseCode

import timber.log.Timber

/**
 * Base [Fragment] used throughout onboarding to standardize common functionality.
 *
 * All onboarding fragments should extend this for consistent behavior.
 */
abstract class OnboardingBaseFragment : Fragment(), TextWatcher {

    /** Handles a navigation back. */
    open fun navigateBack() {
        findNavController().navigateUp()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
      // Passing this fragment as lifecycle owner means the callback is active only while the
      // fragment is started and is removed when it is destroyed. With no activity, back presses
      // keep their default handling.
      val dispatcher = activity?.onBackPressedDispatcher
      when(dispatcher) {
        null -> Timber.e("Unable to retrieve onBackPressedDispatcher")
        else -> dispatcher.addCallback(this) { navigateBack() }
      }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume so content reflects changes made while another screen was showing.
        updateContent()
    }


    /**
     * Handles incoming log in error code. This can be overridden as needed, but the default
     * implementation presents an alert. This is safe to call from any thread.
     */
    open suspend fun handleLoginError(code: OGLoginResponseCode) {
      Timber.e("Error logging in!")
      showLoginAlert(code)
    }


    /** Displays a generic login error alert. */
    suspend fun showLoginAlert(errorCode: OGLoginResponseCode) {
      showOnboardingAlert(context, errorCode.titleStrRes, errorCode.messageStrRes)
    }


    /** Displays a onboarding alert with the incoming title and message string resources on the main thread. Does nothing without a context. */
    suspend fun showOnboardingAlert(context: Context?, @StringRes title: Int, @StringRes message: Int) {
      context ?: return
      // Main.immediate runs the block at once if already on the main thread and otherwise switches
      // to it, because the dialog must be built and shown there.
      withContext(Dispatchers.Main.immediate) {
        AlertDialog.Builder(context)
          .setTitle(title)
          .setMessage(message)
          .setNeutralButton(R.string.ok) { _, _ -> }
          .create()
          .show()
      }
    }

    /**
     * Shows the powered-by logo variant with the better contrast against the background,
     * or hides the logo for the "ongo" and "com.therunexperience" communities. Must be called from the Main thread.
     */
    fun setLogoImage(logoImageView: ImageView, @ColorInt backgroundColor: Int? = null) {
      val isOngoIdentifier = OGCommunityManager.communityIdentifier == "ongo"
      val isTreIdentifier = OGCommunityManager.communityIdentifier == "com.therunexperience"
      when {
        !isOngoIdentifier && !isTreIdentifier -> {
            // Falls back to the application context when the fragment is detached, so the colour
            // lookups still work.
            val context = context ?: OGApplication.appContext
            val backgroundColorToUse = backgroundColor ?: context.getColor(R.color.onboardingBackground)
            val poweredByOngoColor = context.getColor(R.color.poweredByOngo)
            val poweredByOngoDarkColor = context.getColor(R.color.poweredByOngo_dark)
            val contrastRatioWarmVersion = calculateContrast(poweredByOngoColor, backgroundColorToUse)
            val contrastRatioDarkVersion = calculateContrast(poweredByOngoDarkColor, backgroundColorToUse)
            // Higher ratio wins and a tie picks the dark variant. For example, ratios of 3.2 and
            // 4.5 choose the dark logo.
            val poweredByOngoImage = if (contrastRatioWarmVersion > contrastRatioDarkVersion) {
                R.drawable.powered_by_ongo
            } else {
                R.drawable.powered_by_ongo_dark
            }
            logoImageView.setImageResource(poweredByOngoImage)
        }
        isOngoIdentifier -> {
            logoImageView.visibility = View.GONE
        }
        isTreIdentifier -> {
            logoImageView.visibility = View.GONE
        }
    }
  }

    /** Whether the text has the form of an e-mail address. */
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A name is valid when it is not blank. */
    fun isNameValid(name: String): Boolean = name.isNotBlank()

    /** A password is valid when it is not blank; the server checks the rest. */
    fun isPasswordValid(password: String): Boolean = password.isNotBlank()

    /** Updates the content of this fragment. */
    abstract fun updateContent()

    /** Handles a generic on input changed event. */
    abstract fun onInputChanged()


    fun onLoggedIn() {
      Timber.i("Logged in!")
      // Nothing happens without a context, so the hosting activity stays open.
      val context = context ?: return
      startActivity(Intent(context, MainActivity::class.java))
        // Finishing the onboarding activity keeps back navigation from returning to it after
        // login.
        activity?.run { finish() }
    }


    /**
     * Every edit in a watched field triggers onInputChanged; the other two callbacks are
     * deliberately empty.
     */
    override fun afterTextChanged(s: Editable) = onInputChanged()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
