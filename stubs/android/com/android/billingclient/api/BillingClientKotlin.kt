// Stand-in for the billing-ktx pieces the app calls (com.android.billingclient:billing-ktx, not
// served here): the suspend forms hand on to the served billing client's callback methods.
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class SkuDetailsResult(
    val billingResult: BillingResult,
    val skuDetailsList: List<SkuDetails>?
)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val result = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { billingResult -> result.complete(billingResult) }
    return result.await()
}
