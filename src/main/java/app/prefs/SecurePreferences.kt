/*
 * Stores app settings, usage counters, community tips and sign-in details in several encrypted
 * SharedPreferences files, each grouped by concern ("appPrefs", "community", "appUsage", "auth").
 * Every accessor reaches its file through openPrefs, which builds a master key and a fresh
 * encrypted preferences instance on each call, so no handle is cached. Writes go through edit()
 * followed by apply(). Reading or setting the unit system also pushes the value into
 * UnitFormatter.unitSystem, so formatting code sees the current choice. Counters are read from one
 * open and rewritten through another.
 */
package app.prefs

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.format.UnitFormatter
import life.ongo.android.app.OGApplication
import life.ongo.android.app.utils.UnitMeasurementSystem
import org.threeten.bp.ZonedDateTime

class SecurePreferences : Settings {
    /**
     * Reads the same key as isFirstAppLaunch and defaults to true when it was never written.
     */
    override fun isFirstLaunch(): Boolean
        = openPrefs("appPrefs").getBoolean("firstAppLaunch", true)

    /**
     * Checked live against the platform on every call rather than stored.
     */
    override fun hasLocationPermission(): Boolean
        = ContextCompat.checkSelfPermission(
            OGApplication.getHelper(), Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    override fun getShowQuestionTip(): Boolean
        = openPrefs("community").getBoolean("showQuestionTip", false)

    /**
     * True until the first start has stored the default settings.
     */
    var isFirstAppLaunch: Boolean
        get() = openPrefs("appPrefs").getBoolean("firstAppLaunch", true)
        set(value) {
            // apply updates the in-memory values at once and writes to disk in the background.
            openPrefs("appPrefs").edit().run {
                putBoolean("firstAppLaunch", value)
                apply()
            }
        }

    override fun isSoundEnabled(): Boolean
        = openPrefs("appPrefs").getBoolean("audioTtsStartPauseResume", true)
    override fun setSoundEnabled(soundEnabled: Boolean) {
        openPrefs("appPrefs").edit().run {
            putBoolean("audioTtsStartPauseResume", soundEnabled)
            apply()
        }
    }

    override fun setUseMetric(useMetric: Boolean) {
        // True maps to Metric and false to Imperial, and both go through setMeasurementSystem so
        // UnitFormatter stays in step with the stored value.
        setMeasurementSystem(if (useMetric) UnitMeasurementSystem.Metric else UnitMeasurementSystem.Imperial)
    }

    /**
     * Falls back to a built-in endpoint when no override has been stored.
     */
    override fun getEndpoint(): String
        = openPrefs("appPrefs").getString("endpoint", null) ?: "https://api.service.example"

    /**
     * Returns zero when no interval has been saved.
     */
    override fun getAudioCueInterval(): Float
        = openPrefs("appPrefs").getFloat(
            "audioCueInterval", 0.0f
        )

    override fun getUnitSystem(): UnitMeasurementSystem {

            val system = openPrefs("appPrefs").getString("measurementSystem", null).let { system ->
                if (system != null) {
                    // valueOf needs an exact enum constant name, and any other stored string
                    // throws IllegalArgumentException.
                    UnitMeasurementSystem.valueOf(system)
                } else {
                    UnitMeasurementSystem.Metric
                }
            }
            //  we reset the unit system so that access in singleton classes is updated correctly
            UnitFormatter.unitSystem = system

            return system
        }

    val hiddenObjectIds: Set<String>
        get() {
            // A missing entry becomes an empty set. The set returned by getStringSet must not be
            // modified in place.
            return openPrefs("community").getStringSet("hiddenObjectIds", null)
                ?: setOf()
        }

    override fun incrementAppLaunchCount() {
        // A missing count reads as 0, so the first call stores 1.
        val launchCount = openPrefs("appUsage")
            .getInt("appLaunchCount", 0) + 1
        openPrefs("appUsage").edit().apply {
            putInt("appLaunchCount", launchCount)
            apply()
        }
    }

    override fun incrementSessionsCompleted() {
        val sessionCount = openPrefs("appUsage")
            .getInt("sessionsCompletedCount", 0) + 1
        openPrefs("appUsage").edit().run {
            putInt("sessionsCompletedCount", sessionCount)
            apply()
        }
    }

    override fun getShowCommunityTipInfo(): Boolean
        = openPrefs("community").getBoolean("showSearchTip", false)
    override fun setShowCommunityTipInfo(show: Boolean) {
        openPrefs("community").edit().run {
            putBoolean("showSearchTip", show)
            apply()
        }
    }

    override fun setShowQuestionTip(show: Boolean) {
        openPrefs("community").edit().run {
            putBoolean("showQuestionTip", show)
            apply()
        }
    }

    fun incrementCommunityPosts() {
        val postCount = openPrefs("appUsage")
            .getInt("communityPostsCount", 0) + 1
        openPrefs("appUsage").edit().run {
            putInt("communityPostsCount", postCount)
            apply()
        }
    }

    fun saveAuth(email: String, password: String, authToken: String, userId: String) {
        // All four values go into the "auth" file in a single edit and are applied together.
        openPrefs("auth").edit().run {
            putString("email", email)
            putString("password", password)
            putString("token", authToken)
            putString("userId", userId)
            apply()
        }
    }

    fun saveReviewRequestTimestamp(timestamp: ZonedDateTime) {
        openPrefs("appUsage").edit().run {
            putString(
                "lastReviewRequestTimestamp",
                UnitFormatter.instance.formatIso8601(timestamp)
            )
            apply()
        }
    }

    fun setMeasurementSystem(measurementSystem: UnitMeasurementSystem) {
        // The in-memory formatter is updated before the value is persisted, so formatting switches
        // at once even though the disk write is asynchronous.
        UnitFormatter.unitSystem = measurementSystem

        openPrefs("appPrefs").edit().run {
            putString("measurementSystem", measurementSystem.toString())
            apply()
        }
    }

    fun openPrefs(filename: String): SharedPreferences {
        val context = OGApplication.getHelper()
        // Uses the default alias with AES-256-GCM, so every call resolves the same Keystore key,
        // which is created on first use.
        val masterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .apply {
                setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            }
            .build()

        // A new instance is built on every call. Preference names are encrypted deterministically
        // with AES-256-SIV so lookups by name still work, while values use AES-256-GCM.
        return EncryptedSharedPreferences.create(
            context,
            filename,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    companion object
}
