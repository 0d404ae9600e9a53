/*
 * Connects to the Play Billing client when constructed. Once setup reports OK, it matches the
 * server's subscription plans to store product details and then processes any unacknowledged
 * subscription purchases. Every purchase, whether reported by onPurchasesUpdated or found at
 * startup, goes through handlePurchase: it looks up the product details, enqueues a background
 * work request, writes both raw JSON records to a file and notifies purchaseListener.
 * billingResponseCode keeps the last setup result and gates launchBillingFlow. setLoading posts
 * loading changes, so it works from IO coroutines as well as from billing callbacks.
 */
package life.ongo.android.app.managers

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.services.retrofit.OGSubscriptionPlan
import life.ongo.android.app.utils.file.OGFolder
import life.ongo.android.app.workers.OGProcessSubscriptionWorker
import app.manager.AppEventListener
import app.network.api.SubscriptionApi
import app.file.FileUtil
import org.json.JSONObject
import org.threeten.bp.Instant
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.io.ObjectOutputStream
import timber.log.Timber

/**
 * This instance is both the purchases listener and the connection listener, so the billing client
 * built below reports back into it.
 */
class OGPaymentManager(
    context: Context,
    private val fileUtil: FileUtil,
    private val subscriptionService: SubscriptionApi
) : PurchasesUpdatedListener,
    BillingClientStateListener {
    companion object
    /**
     * The type is read-only LiveData but the value is a MutableLiveData that starts as true;
     * setLoading casts back to mutate it, so assigning a non-mutable LiveData here would make
     * every setLoading call do nothing.
     */
    var loadingState: LiveData<Boolean> = MutableLiveData(true)
    /**
     * Must be initialized before the init block, because init starts the connection on this client
     * and its callbacks arrive on this instance.
     */
    val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(this)
        .build()
    var purchaseListener: AppEventListener? = null
    /**
     * Stays null until setup finishes and becomes null again on disconnect; launchBillingFlow
     * blocks only on three specific codes, so null lets a purchase attempt go ahead.
     */
    var billingResponseCode: Int? = null

    init {
        billingClient.startConnection(this)
    }

    /**
     * A cold flow: nothing runs until collected, and each collection fetches the plans again and
     * queries the store again; only active plans' product ids go into the query.
     */
    val availableProducts = flow {
        val plans = subscriptionService.subscriptionPlans()
        val productIds = plans.filter { it.isActive == true }.map { it.productId }
        val params = SkuDetailsParams
            .newBuilder()
            .setSkusList(productIds)
            .setType(BillingClient.SkuType.SUBS)
            .build()

        // Turns the callback into a suspension point; the await below suspends until the callback
        // completes it.
        val skuDetailsResult = CompletableDeferred<SkuDetailsResult>()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            skuDetailsResult.complete(
                SkuDetailsResult(
                    billingResult = billingResult,
                    skuDetailsList = skuDetailsList
                )
            )
        }

        val result = skuDetailsResult.await()

        val skuDetailsList = result.skuDetailsList
        // A null list becomes an exception chosen by response code; an empty but non-null list
        // passes through and yields no pairs.
        if (skuDetailsList == null) {
            when (result.billingResult.responseCode) {
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> throw TimeoutPaymentException
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> throw UnavailablePaymentException
                else -> throw OtherPaymentException
            }
        }

        // Details are matched to the plans by position
        val availableProducts = mutableListOf<Pair<OGSubscriptionPlan, SkuDetails>>()
        // Walks the full plan list, inactive plans included, and pairs the plan at index i with
        // the details at index i; with 3 plans and 2 details, only indices 0 and 1 produce pairs.
        for ((index, plan) in plans.withIndex()) {
            if (index in skuDetailsList.indices) {
                skuDetailsList.getOrNull(index)?.let { details ->
                    availableProducts.add(Pair(plan, details))
                }
            }
        }
        emit(availableProducts)
    }

    private suspend fun acknowledgePendingPurchases() {
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        result.purchasesList?.forEach { purchase ->
            if (!purchase.isAcknowledged) {
                handlePurchase(purchase)
            }
        }
    }

    suspend fun fetchExistingMembershipInfo(): ZonedDateTime? {
        val queryResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        // Only the first subscription purchase is considered; with no purchases the result is
        // null.
        val purchase = queryResult.purchasesList?.firstOrNull() ?: return null

        var duration = 0L
        val skuDetails = getSkuDetailsForPurchase(purchase)

        if (skuDetails != null) {
            try {
                val joinPeriod = Period.parse(skuDetails.subscriptionPeriod)
                // Fixed lengths are used: a month counts as 28 days and a year as 336 days. For
                // example, "P1M" adds 28 × 86,400,000 = 2,419,200,000 ms to purchaseTime. If
                // parsing fails, duration stays 0 and the purchase time itself is returned.
                duration =
                    (1000L * 60 * 60 * 24 * joinPeriod.days) + //days
                            (1000L * 60 * 60 * 24 * 28 * joinPeriod.months) + //months
                            (1000L * 60 * 60 * 24 * 28 * 12 * joinPeriod.years) //years
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }

        return ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(purchase.purchaseTime + duration),
            ZoneId.systemDefault()
        )
    }

    /**
     * Queries every sku of the purchase and returns the first details found; an exception or an
     * empty list gives null.
     */
    private suspend fun getSkuDetailsForPurchase(purchase: Purchase): SkuDetails? {
        var skuDetails: SkuDetails? = null

        try {
            val params = SkuDetailsParams
                .newBuilder()
                .setSkusList(purchase.skus)
                .setType(BillingClient.SkuType.SUBS)
                .build()

            val skuDetailsResult = CompletableDeferred<SkuDetailsResult>()
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                skuDetailsResult.complete(
                    SkuDetailsResult(
                        billingResult = billingResult,
                        skuDetailsList = skuDetailsList
                    )
                )
            }

            val result = skuDetailsResult.await()
            skuDetails = result.skuDetailsList?.firstOrNull()
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        return skuDetails
    }

    suspend fun handlePurchase(purchase: Purchase) {
        try {
            val invalidPurchase = IllegalArgumentException("handlePurchase: Purchase and/or SkuDetails are invalid")
            // Pending and other non-purchased states throw the shared exception, which the catch
            // below reports to the listener as an error.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                throw invalidPurchase
            }

            val skuDetails =
                getSkuDetailsForPurchase(purchase) ?: throw invalidPurchase

            // The work is enqueued before the file is written, so if saving throws, the request
            // has already been queued even though the listener receives onError.
            val workRequest = OGProcessSubscriptionWorker.buildRequest(purchase, skuDetails)
            WorkManager
                .getInstance(OGApplication.instance)
                .enqueue(workRequest)

            savePurchaseDetails(purchase, skuDetails)

            purchaseListener?.onComplete()
        } catch (ex: Exception) {
            Timber.e(ex)
            purchaseListener?.onError("Unable to complete purchase.")
        } finally {
            // Runs after both success and failure, blocking the current thread for three seconds
            // before clearing loading; in onPurchasesUpdated each purchase in the list adds
            // another three seconds.
            Thread.sleep(3000)
            setLoading(false)
        }
    }

    fun savePurchaseDetails(purchase: Purchase, skuDetails: SkuDetails) {
        val jsonObject = JSONObject()
        jsonObject.put("purchase", purchase.originalJson)
        jsonObject.put("skuDetails", skuDetails.originalJson)

        // ObjectOutputStream writes its stream header before these bytes, so a reader of
        // premiumStatus must expect that header ahead of the JSON text.
        val fos = fileUtil.openOutput(OGFolder.PREMIUM, "premiumStatus")
        val oos = ObjectOutputStream(fos)
        oos.writeBytes(jsonObject.toString())
        oos.flush()
        oos.close()
    }

    fun launchBillingFlow(activity: Activity, product: SkuDetails) {
        // Loading is set before the availability check; the error path resets it here, while the
        // success path relies on onPurchasesUpdated to reset it.
        setLoading(true)

        if (billingResponseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
            || billingResponseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED
            || billingResponseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
        ) {
            purchaseListener?.onError("Google Play purchases are not available.")
            setLoading(false)
            return
        }

        // The returned result is not checked; the outcome arrives later through
        // onPurchasesUpdated.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(product).build())
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        billingResponseCode = billingResult.responseCode

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // Collecting with no body only runs the flow and discards the list; because both steps
            // share one try, a failure in the flow skips acknowledgePendingPurchases.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    setLoading(true)
                    availableProducts.collect()
                    acknowledgePendingPurchases()
                } catch (ex: Exception) {
                    Timber.e(ex)
                } finally {
                    setLoading(false)
                }
            }
        } else {
            Timber.w("Unable to setup billing client!")
        }

        // Posted right after launching the coroutine, so it can arrive before or after the
        // coroutine's setLoading(true).
        setLoading(false)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // An OK result with a null list falls through to the error branch; non-null purchases are
        // handled one at a time on the IO dispatcher.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            CoroutineScope(Dispatchers.IO).launch {
                purchases.forEach { purchase ->
                    handlePurchase(purchase)
                }

                setLoading(false)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            purchaseListener?.onClose()
            setLoading(false)
        } else {
            purchaseListener?.onError("Unable to complete purchase.")
            setLoading(false)
        }
    }

    fun setLoading(loading: Boolean) {
        (loadingState as? MutableLiveData<Boolean>)?.postValue(loading)
    }

    override fun onBillingServiceDisconnected() {
        // Clearing the code means launchBillingFlow no longer blocks; this method does not call
        // startConnection again.
        billingResponseCode = null
        Timber.e("Billing service disconnected!")
        setLoading(false)
    }
}
