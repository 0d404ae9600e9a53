/*
 * Models a user with profile, avatar, privacy and notification-preference properties. Each
 * property is nullable and is mapped from JSON by Moshi's generated adapter, with the "private"
 * key landing in isPrivate. Parcelable support writes a marker int and then 23 values in one fixed
 * order, and CREATOR reads them back in that same order. fullName joins whichever name parts are
 * set, so firstName "Ana" with no lastName gives "Ana", and both absent gives null. The companion
 * reads the signed-in user from AuthUtil, which isMe compares against.
 */
package life.ongo.android.app.models.api.common

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.utils.AuthUtil
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
class OGUser() : OGObject(), Parcelable {
    // Computed Variables

    val fullName: String?
        get() = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }

    /**
     * Reads AuthUtil on every access, and is true when both ids are null.
     */
    val isMe: Boolean
        get() = currentUserId == objectId

    /**
     * Prefers the thumbnail, then the optimized image, then the original, and is null only when
     * all three are null.
     */
    val avatarUrlWithFallback: String?
        get() = if (avatarThumbnailUrl != null) {
            avatarThumbnailUrl
        } else if (avatarOptimizedUrl != null) {
            avatarOptimizedUrl
        } else {
            avatarUrl
        }

    // Values

    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var location: String? = null
    var role: String? = null
    var dateOfBirth: ZonedDateTime? = null
    var bioHeight: Double? = null
    var bioWeight: Double? = null
    var gender: String? = null

    var avatarUrl: String? = null
    var avatarOptimizedUrl: String? = null
    var avatarThumbnailUrl: String? = null

    var emailVerified: Boolean? = null

    // Settings

    // Privacy

    @Json(name = "private")
    var isPrivate: Boolean? = null

    var prefShareWorkoutActivity: Boolean? = null
    var prefShareSessionActivity: Boolean? = null
    var prefShareGoal: Boolean? = null
    var prefShareCommunityActivity: Boolean? = null
    var prefShareCommunityStats: Boolean? = null

    // Notifications

    var prefNotificationCommunityLike: Boolean? = null
    var prefNotificationCommunityResponse: Boolean? = null
    var prefNotificationCommunityMutualResponse: Boolean? = null

    // Parcelable

    override fun describeContents(): Int {
        // No file descriptors are written, so the contents flags are 0.
        return 0
    }

    // A marker, then the id and the user's values, in the order createFromParcel reads them
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        // A new property must go at the same position here and in createFromParcel, or every later
        // value lands on the wrong field.
        listOf(objectId, firstName, lastName, email, location, role, dateOfBirth, bioHeight, bioWeight, gender,
            avatarUrl, avatarOptimizedUrl, avatarThumbnailUrl, emailVerified, isPrivate, prefShareWorkoutActivity,
            prefShareSessionActivity, prefShareGoal, prefShareCommunityActivity, prefShareCommunityStats,
            prefNotificationCommunityLike, prefNotificationCommunityResponse, prefNotificationCommunityMutualResponse
        ).forEach(dest::writeValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OGUser> = object : Parcelable.Creator<OGUser> {
            override fun createFromParcel(source: Parcel): OGUser {
                // Consumes the marker int so the parcel position matches writeToParcel.
                source.readInt()
                // Each call reads the next value with this class's loader, with T inferred from
                // the property being assigned.
                fun <T> next() = source.readValue(OGUser::class.java.classLoader) as T
                return OGUser().apply {
                    objectId = next(); firstName = next(); lastName = next(); email = next(); location = next()
                    role = next(); dateOfBirth = next(); bioHeight = next(); bioWeight = next(); gender = next()
                    avatarUrl = next(); avatarOptimizedUrl = next(); avatarThumbnailUrl = next()
                    emailVerified = next(); isPrivate = next(); prefShareWorkoutActivity = next()
                    prefShareSessionActivity = next(); prefShareGoal = next(); prefShareCommunityActivity = next()
                    prefShareCommunityStats = next(); prefNotificationCommunityLike = next()
                    prefNotificationCommunityResponse = next(); prefNotificationCommunityMutualResponse = next()
                }
            }

            override fun newArray(size: Int): Array<OGUser?> {
                return arrayOfNulls<OGUser?>(size)
            }
        }

        /**
         * Delegates to AuthUtil on each read, and nothing is cached here.
         */
        val currentUser: OGUser?
            get() = AuthUtil.currentUser

        val currentUserId: String?
            get() = AuthUtil.userObjectId
    }
}
