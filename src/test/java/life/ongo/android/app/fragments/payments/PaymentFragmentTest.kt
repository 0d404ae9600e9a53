/*
 * Exercises the paywall under Robolectric on a host with no Play store, so plan loading ends in
 * the error view. Hand-built SkuDetails and Purchase objects are handed to the plan adapter, the
 * view model and the billing listener the way Play would pass them. The tests cover a refused
 * purchase and its worker, a cancelled purchase, an existing membership skipping billing, the
 * onboarding paywall in the account setup activity and a legacy paywall added to the graph at
 * runtime. The model, paywall and subscribe getters resolve again on every read, so they follow
 * whatever fragment is current.
 */
package life.ongo.android.app.fragments.payments

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.ColorUtils
import androidx.core.view.descendants
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.library.listeners.LibraryFragmentDirections
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppTestRunner
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.AccountSetupActivity
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.TabTest
import life.ongo.android.app.models.local.OGNavDirection
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.workers.OGProcessSubscriptionWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import java.time.Instant
import java.time.temporal.ChronoUnit

@RunWith(AppTestRunner::class)
class PaymentFragmentTest : TabTest(1, R.id.library) {
    private val model get() = OGApplication.ogComponent.paywallViewModel.get()
    private val paywall get() = current as PaymentFragment
    private val subscribe get() = paywall.binding.paymentsFragmentSubscribeButton

    /** A plan's details as Google Play answers querySkuDetails; Play is not on this host. */
    private fun sku(id: String, period: String, micros: Long) = SkuDetails("""{"productId":"$id","type":"subs","title":"$id",
        "price":"$${micros / 10_000 / 100.0}","price_amount_micros":$micros,"price_currency_code":"USD",
        "subscriptionPeriod":"$period","freeTrialPeriod":"P7D"}""")

    /** The library's premium gate: a single session behind the paywall, which then goes on to the session. */
    private fun openPaywallFromLibrary() {
        openTab()
        // The session overview direction is built but not navigated. Its arguments and action id
        // travel in OGNavDirection, so the paywall has a destination to go on to.
        val session = LibraryFragmentDirections.actionLibraryFragmentToLibrarySessionOverviewFragment("ses-breath", true, false)
        nav.navigate(LibraryFragmentDirections.actionLibraryFragmentToLibraryPaymentFragment(
            OGNavDirection(session.arguments, session.actionId), PaywallContext.LIBRARY_SINGLE.context, true))
        // Returns once the error container shows; the result is not checked here, and the first
        // test asserts that state.
        idleUntil { paywall.binding.paymentsFragmentErrorContainer.visibility == View.VISIBLE }
    }

    @Test
    fun plansStopAtGooglePlayWhichThisHostLacks() {
        openPaywallFromLibrary()
        assertEquals(View.VISIBLE, paywall.binding.paymentsFragmentErrorContainer.visibility)
        assertTrue(activity.getString(R.string.payments_error_timeout) in textsOnScreen(activity))
        assertEquals(View.GONE, subscribe.visibility)
    }

    @Test
    fun choosingAPlanShowsItsPriceAndTrial() {
        openPaywallFromLibrary()
        // The plans are fetched synchronously from the app's subscription API as the test backend
        // serves them.
        val plans = runBlocking { OGApplication.ogComponent.subscriptionApiProvider.get().subscriptionPlans() }
        val adapter = PaymentPlanAdapter(plans.map {
            // sku turns micros into the price text in whole cents: 59_990_000 / 10_000 = 5999,
            // then / 100.0 = 59.99. Plans of 12 months get a yearly period and all others a
            // monthly one.
            it to if (it.durationInMonths == 12) sku(it.productId!!, "P1Y", 59_990_000) else sku(it.productId!!, "P1M", 9_990_000)
        }, model)
        // The adapter goes into both the fragment's field and the RecyclerView, since the
        // fragment's own loading stops at the error view here.
        paywall.planAdapter = adapter
        val list = paywall.binding.paymentsFragmentPlanRecyclerView
        list.adapter = adapter
        val annual = texts(row({ list }, "Annual"))
        // Paying monthly costs 12 × 9.99 = 119.88 a year, about twice 59.99, which fits the
        // expected "Save 50%". The trial text comes from each sku's P7D free trial.
        assertTrue(annual.toString(), annual.containsAll(listOf("59.99", "Save 50%", "· Free 7-day trial")))
        row({ list }, "Monthly").performClick()
        idleUntil(500) { false }
        // Each card's texts read on the card's colour, and the chosen card looks unlike the other
        val fills = listOf("Monthly", "Annual").map { name ->
            val card = row({ list }, name).findViewById<ViewGroup>(R.id.itemPaymentPlanContainer)
            // The fill is read from the background's current drawable, so it reflects the card's
            // selected or unselected state.
            val fill = (card.background.current as GradientDrawable).color!!.defaultColor
            card.descendants.filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
                .forEach { assertTrue("${it.text}", ColorUtils.calculateContrast(it.currentTextColor, fill) >= 4.5) }
            fill
        }
        // Monthly was tapped, so its fill must differ from Annual's.
        assertNotEquals(fills[0], fills[1])
        // Button and disclaimer now follow the monthly plan: its 7-day trial and $9.99 a month.
        assertEquals("Start your 7-day free trial", subscribe.text.toString())
        assertTrue(paywall.binding.paymentsFragmentPaymentDisclaimer.text.startsWith(
            "After the 7-day free trial, this subscription automatically renews for $9.99 per month"))
        assertFalse(covered(paywall.binding.paymentsFragmentPaymentDisclaimer))
    }

    @Test
    fun purchaseStopsWithoutPlayAndTheServerRefusesWhatItCannotVerify() {
        openPaywallFromLibrary()
        val monthly = sku("sample_monthly", "P1M", 9_990_000)
        // The plan is chosen on the view model directly, with no plan list on screen.
        model.selectPlan(monthly)
        subscribe.performClick()
        // The billing client finds no Play store here and reports billing unavailable.
        assertEquals("Google Play purchases are not available.", message(alert()))
        alert().dismiss()
        val crashes = mutableListOf<Throwable>() // what would stop the app on a phone: a view touched off the main thread
        // Uncaught exceptions from any thread are collected here instead of ending the run, so the
        // assertion below can list them.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e; e.printStackTrace() }
        // Google Play's answer after the user has paid, given to the app's billing listener as Play would.
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"sample_monthly","purchaseTime":${System.currentTimeMillis()},
            "purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""", "signature")
        // An OK result with the paid purchase goes to onPurchasesUpdated, the billing listener
        // Play calls after payment.
        model.paymentManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            mutableListOf(purchase))
        // The test backend cannot verify the token, so the paywall must end on this dialog within
        // 8 s.
        assertTrue(idleUntil(8_000) { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && message(it) == "Unable to complete purchase." } == true })
        assertTrue(subscribe.isShown)
        // Waits 3.5 s, past the 3 s the background work takes, and ends early only if something
        // crashed.
        idleUntil(3_500) { crashes.isNotEmpty() } // the purchase's background work ends 3 s after Play's answer
        assertEquals(listOf<Throwable>(), crashes)
        // The worker a verified purchase starts, run as WorkManager runs it: the server cannot verify the token.
        val input = OGProcessSubscriptionWorker.buildRequest(purchase, monthly).workSpec.input
        // The worker is built from the same input data its request would carry and run directly
        // rather than through WorkManager.
        val worker = TestListenableWorkerBuilder<OGProcessSubscriptionWorker>(activity).setInputData(input).build()
        // An unverifiable token makes the worker answer retry, neither success nor failure.
        assertEquals(ListenableWorker.Result.retry(), runBlocking { worker.doWork() })
        // Membership stays off after the refused verification.
        assertFalse(runBlocking { OGApplication.ogComponent.authUtil.get().checkMemberShip() })
    }

    @Test
    fun cancelledPurchaseShowsSubscribeAgainAndCloseGoesBack() {
        openPaywallFromLibrary()
        // A cancelled result carries no purchases, hence null; the subscribe button must stay
        // visible for another try.
        model.paymentManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null)
        assertEquals(View.VISIBLE, subscribe.visibility)
        val close = paywall.binding.paymentsFragmentCancelButton
        // The close label is the second child of the close button's parent, next to the button.
        val word = (close.parent as ViewGroup).getChildAt(1) as TextView
        // The label must be laid out, show the close word and reach 4.5 contrast against the
        // button's own fill.
        assertTrue(word.isShown && word.width > 0 && word.text == activity.getString(R.string.control_close) &&
            ColorUtils.calculateContrast(word.currentTextColor, (close.drawable as GradientDrawable).color!!.defaultColor) >= 4.5)
        tap(word) // the word lies on the close button; the tap reaches it
        idleUntil(1_000) { false }
        assertEquals(R.id.libraryFragment, nav.currentDestination?.id)
    }

    @Test
    fun existingSubscriptionIsRecognisedAndGoesOnToTheSession() {
        // The test backend marks the account a member for 30 more days; the finally block removes
        // that, so later tests start without membership.
        backend.setMembership("demo@example.com", Instant.now().plus(30, ChronoUnit.DAYS))
        try {
            openPaywallFromLibrary()
            assertEquals(true, AuthUtil.loggedIn.value)
            // As a member, the subscribe tap skips billing and follows the carried direction to
            // the session overview.
            subscribe.performClick()
            assertTrue(idleUntil { nav.currentDestination?.id == R.id.librarySessionOverviewFragment })
        } finally {
            backend.setMembership("demo@example.com", null)
        }
    }

    @Test
    fun onboardingPaywallClosesToTheMainScreen() {
        logIn()
        val setup = Robolectric.buildActivity(AccountSetupActivity::class.java).setup().get()
        // The onboarding paywall opens through the setup graph's action, with the ONBOARDING
        // context in the "context" argument.
        Navigation.findNavController(setup, R.id.accountSetupNavGraphContainer)
            .navigate(R.id.action_accountSetupExperienceFragment_to_accountSetupPaymentFragment,
                android.os.Bundle().apply { putString("context", PaywallContext.ONBOARDING.context) })
        idleUntil(1_000) { false }
        assertEquals(listOf<String>(), unreadableTexts(setup))
        setup.findViewById<View>(R.id.paymentsFragmentCancelButton).performClick()
        // Closing the onboarding paywall starts the main activity and finishes setup.
        assertEquals(OGActivity::class.java, nextActivity(setup)?.get()?.javaClass)
        assertTrue(setup.isFinishing)
    }

    @Test
    fun legacyPaywallShowsThePlayErrorAndCloses() {
        openTab()
        // No graph in the first commit names the legacy paywall; it is added here as a library destination.
        val legacy = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
            .apply { id = View.generateViewId(); className = LegacyPaymentFragment::class.java.name }
        nav.graph.addDestination(legacy)
        nav.navigate(legacy.id, android.os.Bundle())
        assertTrue(idleUntil { activity.getString(R.string.payments_error_timeout) in textsOnScreen(activity) })
        activity.findViewById<View>(R.id.paymentsFragmentCancelButton).performClick()
        idleUntil(1_000) { false }
        // Closing the legacy paywall pops back to the library screen.
        assertEquals(R.id.libraryFragment, nav.currentDestination?.id)
    }

    /**
     * If the dialog has no message view, the text is null and toString gives the string "null",
     * which then fails the comparison.
     */
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)?.text.toString()
}
