/*
 * Sends a Google Play purchase to the backend subscription API in the background. When the server
 * reports the purchase as valid, the worker acknowledges it through the billing client and logs
 * the user in again. buildRequest packs the purchase JSON, its signature and the SKU details JSON
 * into the work input data, and doWork rebuilds the objects from those same keys. doWork calls
 * injectInstances first because the lateinit fields are empty until then.
 */
package life.ongo.android.app.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.acknowledgePurchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import app.di.AppComponent
import life.ongo.android.app.managers.OGPaymentManager
import app.network.api.PurchaseRequest
import app.network.api.SubscriptionApi
import life.ongo.android.app.utils.AuthUtil
import javax.inject.Inject
import timber.log.Timber

class OGProcessSubscriptionWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    @Inject
    lateinit var subscriptionService: SubscriptionApi
    @Inject
    lateinit var paymentManager: OGPaymentManager
    @Inject
    lateinit var authUtil: AuthUtil

    private fun injectInstances() {
        (OGApplication.appComponent as AppComponent).inject(this)
    }
    /**
     * Missing input ends in failure, because a work request's input data never changes and a retry
     * would see the same gap. A response that is not valid, or any thrown exception, ends in a
     * retry.
     */
    override suspend fun doWork(): Result {
        injectInstances()
        try {
            val purchaseJson = inputData.getString(PURCHASE_JSON_KEY) ?: return Result.failure()
            val purchaseSignature = inputData.getString(PURCHASE_SIGNATURE_KEY) ?: return Result.failure()
            val skuDetailsJson = inputData.getString(SKU_DETAILS_KEY) ?: return Result.failure()

            val purchase = Purchase(purchaseJson, purchaseSignature)
            // Parsing throws on malformed SKU details, which leads to a retry
            val skuDetails = SkuDetails(skuDetailsJson)

            // Only the first SKU of the purchase is sent, together with its token. A purchase with
            // no SKUs makes first() throw, and the catch below turns that into a retry.
            val response = subscriptionService.process(PurchaseRequest(purchase.skus.first(), purchase.purchaseToken))
            // Comparing with true treats a null isValid like false, so the work is retried.
            if (response.isValid == true) {
                // Acknowledgement happens only after the server has accepted the purchase, and
                // login follows it.
                acknowledgePurchase(purchase)
                authUtil.login()
                return Result.success()
            }
            return Result.retry()
        } catch (e: Exception) {
            Timber.e(e)
            return Result.retry()
        }
    }

    /**
     * Calls the suspending acknowledgePurchase extension from the billing KTX library on the IO
     * dispatcher and returns its BillingResult.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase): BillingResult {
        return withContext(Dispatchers.IO) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            paymentManager.billingClient.acknowledgePurchase(params)
        }
    }

    companion object {
        private const val PURCHASE_JSON_KEY = "purchaseJson"
        private const val PURCHASE_SIGNATURE_KEY = "purchaseSignature"
        private const val SKU_DETAILS_KEY = "skuDetails"

        /**
         * The keys used here must match the ones doWork reads. The network constraint keeps
         * WorkManager from starting the worker while offline, since its first step is a server
         * call.
         */
        fun buildRequest(purchase: Purchase, skuDetails: SkuDetails): OneTimeWorkRequest {
            val purchaseJson = purchase.originalJson
            val purchaseSignature = purchase.signature
            val skuDetailsJson = skuDetails.originalJson

            val parameters = workDataOf(
                PURCHASE_JSON_KEY to purchaseJson,
                PURCHASE_SIGNATURE_KEY to purchaseSignature,
                SKU_DETAILS_KEY to skuDetailsJson
            )
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            return OneTimeWorkRequestBuilder<OGProcessSubscriptionWorker>()
                .setConstraints(constraints)
                .setInputData(parameters)
                .build()
        }
    }

}
