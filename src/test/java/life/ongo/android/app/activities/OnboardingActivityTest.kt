/*
 * Walks the onboarding screens under Robolectric as a user would: logging in, creating an account,
 * resetting a password, going back, opening the legal links and switching API endpoint. Each test
 * builds one activity lazily, moves between destinations with tapTo, fills fields with type and
 * then reads the outcome: the next activity started, a stored preference, the nav destination, or
 * the title of an alert. Alerts are told apart from one left by an earlier test through the dialog
 * captured when the test instance is built.
 */
package life.ongo.android.app.activities

import android.app.Dialog
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.navigation.findNavController
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.prefs.SecurePreferences
import life.ongo.android.app.AppTest
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Landing, log in, create account and forgot password, as a user taps through them. */
@RunWith(AppTestRunner::class)
class OnboardingActivityTest : AppTest() {
    /**
     * Built on first use, so each test instance gets one onboarding activity, set up only when the
     * test first touches it.
     */
    private val onboarding by lazy { Robolectric.buildActivity(OnboardingActivity::class.java).setup().get() }

    private fun tapTo(viewId: Int, destination: Int) {
        onboarding.findViewById<View>(viewId).performClick()
        // Clicking only starts navigation; the assertion waits until the onboarding graph reports
        // the expected destination.
        assertTrue(idleUntil { onboarding.findNavController(R.id.onboardingNavGraphContainer).currentDestination?.id == destination })
    }

    /**
     * Each pair is a field id and the text to put in it; the enable checks in the tests read the
     * button right after, with no idling in between.
     */
    private fun type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> onboarding.findViewById<EditText>(id).setText(text) }

    private fun started(): Intent? {
        var next: Intent? = null
        // The lambda stores each polled intent, the first non-null one ends the wait and is
        // returned, and null comes back if none starts before idleUntil gives up.
        idleUntil { next = shadowOf(onboarding.application).nextStartedActivity; next != null }
        return next
    }

    /** A dialog an earlier test left behind. */
    private val earlierDialog = ShadowDialog.getLatestDialog()

    /** The title of the alert the screen shows, once it shows one. */
    private fun alertTitle(): String? {
        var dialog: Dialog? = null
        // Waits for a dialog that is showing and is not the one captured at construction, so a
        // stale alert from an earlier test is not read.
        idleUntil { dialog = ShadowDialog.getLatestDialog(); dialog !== earlierDialog && dialog?.isShowing == true }
        return dialog?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()
    }

    private fun logInScreen() = tapTo(R.id.onboardingLandingLoginContainer, R.id.onboardingLoginFragment)

    @Test
    fun logsInWithEmailAndPassword() {
        logInScreen()
        // Credentials the test backend accepts; success must start MainActivity and keep the email
        // in the auth preferences.
        type(R.id.onboardingLoginEmailField to "demo@example.com", R.id.onboardingLoginPasswordField to "demo-pass-1")
        onboarding.findViewById<View>(R.id.onboardingLoginCTAButton).performClick()
        assertEquals(MainActivity::class.java.name, started()?.component?.className)
        assertEquals("demo@example.com", SecurePreferences().openPrefs("auth").getString("email", null))
    }

    @Test
    fun wrongPasswordShowsTheUnauthorizedAlert() {
        logInScreen()
        type(R.id.onboardingLoginEmailField to "demo@example.com", R.id.onboardingLoginPasswordField to "not-it")
        onboarding.findViewById<View>(R.id.onboardingLoginCTAButton).performClick()
        // The expected title comes from the UNAUTHORIZED response code's string resource, and no
        // activity may start.
        assertEquals(onboarding.getString(OGLoginResponseCode.UNAUTHORIZED.titleStrRes), alertTitle())
        assertEquals(null, shadowOf(onboarding.application).nextStartedActivity)
    }

    @Test
    fun logInNeedsAWellFormedEmailAndAPassword() {
        logInScreen()
        val cta = onboarding.findViewById<View>(R.id.onboardingLoginCTAButton)
        // An address without a top-level domain keeps the button disabled even with a valid
        // password.
        type(R.id.onboardingLoginEmailField to "demo@example", R.id.onboardingLoginPasswordField to "demo-pass-1")
        assertFalse(cta.isEnabled)
        type(R.id.onboardingLoginEmailField to "demo@example.com")
        assertTrue(cta.isEnabled)
        // A password of only whitespace counts as missing and disables the button again.
        type(R.id.onboardingLoginPasswordField to " ")
        assertFalse(cta.isEnabled)
    }

    @Test
    fun createsAnAccount() {
        tapTo(R.id.onboardingCreateAccountButton, R.id.onboardingCreateAccountFragment)
        type(R.id.onboardingCreateAccountFirstNameField to "Nia", R.id.onboardingCreateAccountLastNameField to "New",
            R.id.onboardingCreateAccountEmailField to "nia@example.com", R.id.onboardingCreateAccountPasswordField to "nia-pass-1")
        onboarding.findViewById<View>(R.id.onboardingCreateAccountCTAButton).performClick()
        assertEquals(MainActivity::class.java.name, started()?.component?.className)
        // The new account is checked by logging in with it through the test helper, which must
        // report SUCCESS.
        assertEquals(OGLoginResponseCode.SUCCESS, logIn("nia@example.com", "nia-pass-1"))
    }

    @Test
    fun takenEmailIsRefusedBeforeSignup() {
        tapTo(R.id.onboardingCreateAccountButton, R.id.onboardingCreateAccountFragment)
        type(R.id.onboardingCreateAccountFirstNameField to "Dana", R.id.onboardingCreateAccountLastNameField to "Again",
            R.id.onboardingCreateAccountEmailField to "demo@example.com", R.id.onboardingCreateAccountPasswordField to "other-pass")
        // An email already registered on the backend is refused with the unavailable-email alert,
        // and no activity starts.
        onboarding.findViewById<View>(R.id.onboardingCreateAccountCTAButton).performClick()
        assertEquals(onboarding.getString(R.string.onboarding_create_account_dialog_email_unavailable_title), alertTitle())
        assertEquals(null, shadowOf(onboarding.application).nextStartedActivity)
    }

    @Test
    fun signupTheServerRefusesShowsTheErrorAlert() {
        tapTo(R.id.onboardingCreateAccountButton, R.id.onboardingCreateAccountFragment)
        type(R.id.onboardingCreateAccountFirstNameField to "Sam", R.id.onboardingCreateAccountLastNameField to "Short",
            R.id.onboardingCreateAccountEmailField to "short-pass@example.com", R.id.onboardingCreateAccountPasswordField to "abc")
        onboarding.findViewById<View>(R.id.onboardingCreateAccountCTAButton).performClick()
        assertEquals(onboarding.getString(R.string.onboarding_create_account_dialog_error_title), alertTitle())
        assertEquals(null, shadowOf(onboarding.application).nextStartedActivity)
    }

    @Test
    fun sendsAPasswordReset() {
        logInScreen()
        tapTo(R.id.onboardingLoginForgotPasswordButton, R.id.onboardingForgotPasswordFragment)
        type(R.id.onboardingForgotEmailField to "demo@example.com")
        onboarding.findViewById<View>(R.id.onboardingForgotCTAButton).performClick()
        val title = onboarding.findViewById<TextView>(R.id.onboardingForgotTitle)
        // Success shows no alert; instead the screen swaps its title to the submitted text, which
        // the test waits for.
        assertTrue(idleUntil { title.text == onboarding.getString(R.string.onboarding_forgot_password_submitted_title) })
    }

    @Test
    fun passwordResetNeedsAValidEmail() {
        logInScreen()
        tapTo(R.id.onboardingLoginForgotPasswordButton, R.id.onboardingForgotPasswordFragment)
        // With no at sign the screen answers with the invalid-email alert instead of sending
        // anything.
        type(R.id.onboardingForgotEmailField to "demo.example.com")
        onboarding.findViewById<View>(R.id.onboardingForgotCTAButton).performClick()
        assertEquals(onboarding.getString(R.string.onboarding_forgot_password_dialog_invalid_title), alertTitle())
    }

    @Test
    fun backArrowSaysBackAndReturnsToTheLanding() {
        // Read first so the test can show that returning to the landing leaves the stored endpoint
        // as it was.
        val endpoint = SecurePreferences().openPrefs("appPrefs").getString("endpoint", null)
        logInScreen()
        val word = onboarding.findViewById<TextView>(R.id.onboardingActionBarBack)
        val behind = onboarding.getColor(R.color.onboardingBackground) // the bar's colour; nothing between paints over it
        assertTrue(word.isShown && word.width > 0 && ColorUtils.calculateContrast(word.currentTextColor, behind) >= 4.5)
        // Besides contrast, the word must not be among the texts the helper reports as unreadable.
        assertFalse(word.text.toString() in unreadableTexts(onboarding))
        // The navigation arrow is picked out as the first ImageButton among the action bar's
        // children.
        val bar = onboarding.findViewById<ViewGroup>(androidx.appcompat.R.id.action_bar)
        (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(idleUntil { onboarding.findNavController(R.id.onboardingNavGraphContainer).currentDestination?.id == R.id.onboardingLandingFragment })
        // Gives the landing time to run its work on show before the endpoint is compared.
        idleUntil(300) { false }
        assertEquals(endpoint, SecurePreferences().openPrefs("appPrefs").getString("endpoint", null)) // the landing shown again keeps the server
        // The word goes back too, tapped as a finger does: whatever shows on top there takes the tap
        logInScreen()
        // The word's window position plus half its size gives its centre; a down and an up sent
        // there through the decor view reach whichever view is on top at that point.
        val at = IntArray(2).also { word.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            onboarding.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + word.width / 2f, at[1] + word.height / 2f, 0))
        assertTrue(idleUntil { onboarding.findNavController(R.id.onboardingNavGraphContainer).currentDestination?.id == R.id.onboardingLandingFragment })
    }

    @Test
    fun termsAndPrivacyOpenInTheBrowser() {
        onboarding.findViewById<View>(R.id.onboardingLandingTos).performClick()
        // The terms link must start a view intent for the terms address; the privacy link then
        // starts a second one for its own address.
        assertEquals(Intent.ACTION_VIEW to "https://api.service.example/tos", started()?.let { it.action to it.dataString })
        onboarding.findViewById<View>(R.id.onboardingLandingPrivacy).performClick()
        assertEquals("https://api.service.example/privacy", started()?.dataString)
    }

    @Test
    fun choosingAnotherEndpointStoresItAndRebuildsTheComponent() {
        val before = OGApplication.ogComponent
        // Picking the second entry must store its URL as the endpoint and replace the app
        // component, which is checked by identity.
        onboarding.findViewById<Spinner>(R.id.onboardingLandingEndpointSpinner).setSelection(1)
        assertTrue(idleUntil { OGApplication.ogComponent !== before })
        assertEquals("https://api.development.example", SecurePreferences().openPrefs("appPrefs").getString("endpoint", null))
    }
}
