/*
 * Adds a paywall extension that starts billing for a plan, defaulting to the selected plan.
 */
package life.ongo.android.app.viewmodels

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.launch
import app.community.search.PaywallViewModel

fun PaywallViewModel.startPurchaseFlow(activity: Activity, plan: SkuDetails? = selectedPlan) {
    viewModelScope.launch {
        // A null plan ends the coroutine without starting billing.
        paymentManager.launchBillingFlow(activity, plan ?: return@launch)
    }
}
