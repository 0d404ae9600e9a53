/*
 * Signs a user in, up or out of session state and keeps that state in companion fields and
 * LiveData that other code reads. Every entry point (stored credentials, Facebook token, explicit
 * credentials, signup) moves authState to BUSY, then to LOGGED_IN or LOGGED_OUT. All successful
 * logins go through onLoggedIn, which fills the shared token and user fields, sets membership,
 * identifies the user to the enabled analytics and messaging SDKs, stores the user, syncs and
 * schedules periodic sync. Credentials are saved to secure preferences only after onLoggedIn
 * returns, because the save reads the userObjectId it sets.
 */
package life.ongo.android.app.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import app.community.paging.CommunityFeedFactory
import app.dao.track.SessionDao
import app.format.UnitFormatter
import app.prefs.SecurePreferences
import app.manager.AnalyticsTracker
import app.network.api.AccessTokenHolder
import app.network.api.AuthApi
import app.network.api.AuthLoginBody
import app.network.api.EmailRequest
import app.network.api.PasswordChangeRequest
import app.network.api.SignupBody
import app.network.api.TypedStringValue

import com.appsflyer.AppsFlyerLib
import com.onesignal.OneSignal
import com.rudderstack.android.sdk.core.RudderTraits
import com.facebook.AccessToken
import com.segment.analytics.Analytics
import com.segment.analytics.Traits

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.managers.OGPaymentManager
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityMember
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.models.local.auth.OGResultWrapper
import life.ongo.android.app.services.retrofit.AuthLoginResponse
import life.ongo.android.app.viewmodels.HomeViewModel
import life.ongo.android.app.viewmodels.LibraryViewModel
import life.ongo.android.app.viewmodels.ProfileViewModel
import life.ongo.android.app.viewmodels.postValueIfMutable
import life.ongo.android.app.workers.OGSyncManagerWorker

import org.threeten.bp.ZonedDateTime

import timber.log.Timber

/**
 * Holds the collaborators used after login: the API, the local DAO, sync, payment and community
 * managers, and the view models that are refreshed once a user is signed in.
 */
class AuthUtil(
    private val authService: AuthApi,
    private val syncDao: SessionDao,
    private val syncManager: OGSyncManager,
    @JvmField val securePreferences: SecurePreferences,
    private val communityManager: OGCommunityManager,
    private val paymentManager: OGPaymentManager,
    val communityDataSourceFactory: CommunityFeedFactory,
    val libraryViewModel: LibraryViewModel,
    val homeViewModel: HomeViewModel,
    val profileViewModel: ProfileViewModel
) {

    /**
     * Session state lives here rather than on an instance, so any code can read it without an
     * AuthUtil. authState starts as INITIALIZING and loggedIn starts as false until a login path
     * or setLoggedIn posts a new value.
     */
    companion object {
        val authState: LiveData<OGAuthState> = MutableLiveData(OGAuthState.INITIALIZING)
        @JvmField val loggedIn: LiveData<Boolean> = MutableLiveData(false)
        @JvmField var token: String? = null
        @JvmField var userObjectId: String? = null
        @JvmField var currentUser: OGUser? = null

        /**
         * Returns the user stored by the most recent onLoggedIn, or null before any login.
         */
        fun getCurrentUser(): OGUser? = currentUser
    }

    /**
     * Runs after the server accepts a login or signup. Steps that fail in the AppsFlyer and DAO
     * blocks are logged and skipped. Any other exception propagates to the caller, which reports
     * OFFLINE or false.
     */
    private suspend fun onLoggedIn(response: AuthLoginResponse) {

        // The application instance is the context passed to Segment, AppsFlyer and WorkManager
        // below.
        val context = OGApplication.instance

        token = response.token

        currentUser = response.user
        userObjectId = currentUser?.objectId

        // The stored community is replaced only when the response carries one. The member field on
        // the next line is always overwritten, even with null.
        response.community?.let {
            OGCommunityManager.setCommunity(it)
        }
        OGCommunityManager.communityMember = response.communityMember

        // Sets loggedIn from membership, so a valid login with an expired membership still ends
        // with loggedIn false.
        updateMembershipStatus(response.serverTime, response.communityMember)

        // Identity calls run only when OGUser.currentUser is non-null, and each SDK only when its
        // own flag is enabled.
        OGUser.currentUser?.let {

            val formattedCreatedAt = UnitFormatter.instance.formatIso8601(it.createdAt)

            if (AnalyticsTracker.rudderEnabled) {
                val traits = RudderTraits()
                traits.putCreatedAt(formattedCreatedAt)
                AnalyticsTracker.rudderClient?.identify(it.objectId, traits, null)
            }

            if (AnalyticsTracker.segmentEnabled) {
                // Segment traits with the creation date of the account
                val traits = Traits().apply { put("createdAt", formattedCreatedAt) }
                Analytics.with(context).identify(it.objectId, traits, null)
            }

            if (AnalyticsTracker.appsFlyerEnabled) {
                Timber.d("AppsFlyer: User logged in: ${it.objectId}")
                AppsFlyerLib.getInstance().setCustomerUserId(it.objectId)
            }

            if (OGCommunityManager.isIntercomEnabled()) {
                val email = it.email
                val attributes = UserAttributes.Builder()
                    .withUserId(it.objectId)
                    .withEmail(email)
                    .withName(it.fullName)
                    .build()
                val registration = Registration.create().withUserId(it.objectId)
                    .withUserAttributes(attributes)
                // The email is added to the registration only when the user has one.
                if (email != null) {
                    registration.withEmail(email)
                }
                Intercom.client().registerIdentifiedUser(registration)
            }
        }

        response.user?.objectId?.let { OneSignal.setExternalUserId(it) }

        // The AppsFlyer UID is sent to the server. If it is null, the `!!` throws, and the outer
        // catch logs the error without stopping the login.
        try {
            val uid = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
            Timber.i("AppsFlyerLib UID: $uid")
            val response = authService.registerAppsFlyerID(TypedStringValue(uid!!))
            try {
                Timber.i("Register AppsFlyerID Response: $response")
            } catch (e: Exception) {
                Timber.e(e)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        try {
            // A response without a user throws here on purpose, so the missing user is logged like
            // a failed insert.
            response.user?.let { syncDao.insertUser(it) } ?: throw Exception("no user in response")
        } catch (e: Exception) {
            Timber.e(e)
        }

        // A full sync runs right away. The periodic job below only covers later refreshes.
        syncManager.fullSync()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true)
            .build()
        // Runs the sync worker every 12 hours, and only when the network is connected and neither
        // battery nor storage is low.
        val request =
            PeriodicWorkRequestBuilder<OGSyncManagerWorker>(12, TimeUnit.HOURS)
                .setConstraints(constraints)
                .build()
        // With KEEP, a job already queued under this name is left in place and this request is
        // dropped, so repeated logins do not stack jobs.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                "sync_manager_job",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )

        // Invalidates the current community feed source, if one exists, so the feed is rebuilt for
        // the new user.
        communityDataSourceFactory.dataSource?.invalidate()

        libraryViewModel.loadTags()

        homeViewModel.loadCards()
    }

    /**
     * Sends the event with one "provider" property, "local" or "facebook" here.
     */
    private fun trackEvent(name: String, provider: String) {
        AnalyticsTracker.track(
            name,
            mapOf("provider" to provider)
        )
    }

    /**
     * Tries an unexpired Facebook session first. Otherwise it uses the email and password saved in
     * the "auth" preferences.
     */
    suspend fun login(): OGLoginResponseCode {

        // Prefer a still valid Facebook session over stored credentials
        val accessToken = AccessToken.getCurrentAccessToken()

        if (accessToken != null && !accessToken.isExpired) {
            return facebookLogin(accessToken.token)
        }

        val prefs =
            securePreferences.openPrefs("auth")
        val credentials = AuthLoginBody(
            prefs.getString("email", null) ?: "",
            prefs.getString("password", null) ?: ""
        )

        // Missing stored credentials end the attempt without a network call. For example, an empty
        // saved password gives LOGGED_OUT and UNAUTHORIZED.
        if (credentials.email.isEmpty() || credentials.password.isEmpty()) {
            authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
            return OGLoginResponseCode.UNAUTHORIZED
        }

        return login(credentials)
    }

    /**
     * Logs in with the given credentials; they are stored once the login has gone through.
     */
    suspend fun login(credentials: AuthLoginBody): OGLoginResponseCode {
        // The whole attempt runs on the IO dispatcher, and every early return leaves authState at
        // LOGGED_OUT.
        return withContext(Dispatchers.IO) {
            val response = try {
                authState.postValueIfMutable(OGAuthState.BUSY)
                // A GenericError result means the server rejected the credentials (UNAUTHORIZED).
                // Any other non-success result is reported as OFFLINE.
                val loginResponse = when (val wrappedResult = OGResultWrapper.call { authService.login(credentials) }) {
                    is OGResultWrapper.Success -> wrappedResult.value
                    is OGResultWrapper.GenericError -> {
                        authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
                        return@withContext OGLoginResponseCode.UNAUTHORIZED
                    }
                    else -> {
                        authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
                        return@withContext OGLoginResponseCode.OFFLINE
                    }
                }
                // onLoggedIn runs inside this try, so an exception from it is also reported as
                // OFFLINE.
                onLoggedIn(loginResponse)
                loginResponse
            } catch (e: Exception) {
                Timber.e(e)
                authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
                return@withContext OGLoginResponseCode.OFFLINE
            }

            try {
                // The save comes after onLoggedIn because it stores the token from the response
                // and the userObjectId that onLoggedIn just set. A missing id is stored as an
                // empty string.
                securePreferences.saveAuth(
                    credentials.email,
                    credentials.password,
                    response.token,
                    userObjectId ?: ""
                )

                trackEvent("user-login", "local")

                authState.postValueIfMutable(OGAuthState.LOGGED_IN)
                OGLoginResponseCode.SUCCESS
            } catch (e: Exception) {
                Timber.e(e)
                authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
                OGLoginResponseCode.OFFLINE
            }
        }

    }

    /**
     * Fetches the current member record and applies the same membership rules as at login, using
     * the server time in the response.
     */
    suspend fun checkMemberShip(): Boolean {
        val response = authService.checkMember()
        return updateMembershipStatus(response.serverTime, response)
    }

    /**
     * Follows the same states as the credential login, but nothing is saved to secure preferences.
     * The Facebook SDK keeps that session, and login() checks it first.
     */
    suspend fun facebookLogin(fbToken: String): OGLoginResponseCode {

        return withContext(Dispatchers.IO) {
            try {
                authState.postValueIfMutable(OGAuthState.BUSY)
                when (val wrappedResult = OGResultWrapper.call { authService.facebookLogin(
                    AccessTokenHolder(fbToken)
                ) }) {
                    is OGResultWrapper.Success -> {
                        onLoggedIn(wrappedResult.value)

                        trackEvent("user-login", "facebook")

                        authState.postValueIfMutable(OGAuthState.LOGGED_IN)
                        OGLoginResponseCode.SUCCESS
                    }
                    is OGResultWrapper.GenericError -> {
                        authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
                        OGLoginResponseCode.UNAUTHORIZED
                    }
                    is OGResultWrapper.NetworkError -> {
                        authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
                        OGLoginResponseCode.OFFLINE
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
                authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
                OGLoginResponseCode.OFFLINE
            }
        }
    }

    /**
     * Sets loggedIn and returns true when the payment manager reports existing membership info,
     * whatever the expiry date. Otherwise both are true only if the expiry is strictly after the
     * server time, or after the device clock when no server time is given. For example, an expiry
     * of 09:59 against a server time of 10:00 gives false.
     */
    suspend fun updateMembershipStatus(
        serverTime: ZonedDateTime?,
        response: OGCommunityMember?
    ): Boolean {
        val fetchExistingMembershipInfo = paymentManager.fetchExistingMembershipInfo()

        return if (fetchExistingMembershipInfo != null) {
            // The member is stored only on the true branches. The false branch leaves
            // communityMember unchanged.
            OGCommunityManager.communityMember = response
            setLoggedIn(true)
            true
        } else {
            val now = serverTime ?: ZonedDateTime.now()
            val membershipExpires = response?.membershipExpires
            if (membershipExpires != null && membershipExpires.isAfter(now)) {
                OGCommunityManager.communityMember = response
                setLoggedIn(true)
                true
            } else {
                setLoggedIn(false)
                false
            }
        }
    }

    suspend fun changePassword(changePasswordBody: PasswordChangeRequest): Boolean {
        return withContext(Dispatchers.IO) {
            // Without a stored id, email or token, this returns false before any request is made.
            val id = userObjectId ?: return@withContext false
            val email = currentUser?.email ?: return@withContext false
            val password = changePasswordBody.newPassword
            val sessionToken = token ?: return@withContext false

            try {
                val response = authService.changePassword(id, changePasswordBody)
                // HTTP status of the raw response, 204 means the password was changed
                if (response.code() == 204) {
                    // Saves the new password with the existing token, so a later login() from
                    // stored credentials uses the new password.
                    securePreferences.saveAuth(email, password, sessionToken, userObjectId ?: "")
                    return@withContext true
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            false
        }
    }

    suspend fun checkEmailAvailability(email: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // The email is tracked before the request, so it is recorded even when the check
                // fails.
                AnalyticsTracker.track("signup-email-check", mapOf("email" to email))
                val result = authService.checkEmailAvailability(EmailRequest(email))
                // Both flags must be true. A taken but valid address gives false, and so does any
                // failed request.
                result.isEmailAvailable && result.isValidEmail
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }
    }

    /**
     * Returns true whenever the request does not throw. The response body is not checked.
     */
    suspend fun resetPassword(email: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                authService.resetPassword(EmailRequest(email))
                true
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }
    }

    /**
     * Works like the credential login but calls the API directly. Any exception, including one
     * from onLoggedIn, ends with LOGGED_OUT and false.
     */
    suspend fun signup(signupBody: SignupBody): Boolean {

        return withContext(Dispatchers.IO) {
            val response = try {
                authState.postValueIfMutable(OGAuthState.BUSY)
                val result = authService.signup(signupBody)
                onLoggedIn(result)
                result
            } catch (e: Exception) {
                Timber.e(e)
                authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
                return@withContext false
            }

            // Saving comes after onLoggedIn for the same reason as in login: it needs the
            // userObjectId set there.
            try {
                securePreferences.saveAuth(
                    signupBody.email,
                    signupBody.password,
                    response.token,
                    userObjectId ?: ""
                )

                trackEvent("user-signup", "local")

                authState.postValueIfMutable(OGAuthState.LOGGED_IN)
                true
            } catch (e: Exception) {
                Timber.e(e)
                authState.postValueIfMutable(OGAuthState.LOGGED_OUT)
                false
            }
        }
    }

    /**
     * Posts to the shared loggedIn LiveData through postValueIfMutable.
     */
    fun setLoggedIn(isLoggedIn: Boolean) {
        loggedIn.postValueIfMutable(isLoggedIn)
    }

}
