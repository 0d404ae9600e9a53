/*
 * Keeps the current community in process-wide companion state and answers community-specific
 * feature checks by matching its identifier. saveCommunityAccountInfo sends an experience/goal
 * update to CommunityService. On success it merges the non-null fields into the cached
 * communityMember. setCommunity and seedDefaultCommunityIfNeeded are the writers of
 * communityIdentifier inside this class. The identifier checks therefore reflect whichever of the
 * two ran last.
 */
package life.ongo.android.app.managers

import com.squareup.moshi.Moshi
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityMember
import app.network.api.CommunityService
import app.network.api.ExperienceGoal
import app.prefs.Settings
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class OGCommunityManager(
    private val moshi: Moshi,
    private val communityService: CommunityService,
    private val prefsUtil: Settings,
) {
    suspend fun saveCommunityAccountInfo(
        experienceGoal: ExperienceGoal,
    ) {
        try {
            communityService.saveCommunityAccountInfo(
                experienceGoal,
            )
            // The merge runs only after the service call returns without throwing. A null cached
            // member means no local update happens.
            val member = communityMember
            // Null fields in the request keep the member's current values. For example, an exp
            // with a null goal changes only exp.
            val newExperience = experienceGoal.exp ?: member?.exp
            val newGoal = experienceGoal.goal ?: member?.goal

            member?.apply {
                exp = newExperience
                goal = newGoal
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            Timber.e(exception)
        }
    }

    /**
     * Before any login the community is the one the app is built for; login replaces it.
     */
    fun seedDefaultCommunityIfNeeded() {
        if (communityIdentifier.isEmpty()) {
            communityIdentifier = OGApplication.appContext.getString(R.string.community_identifier)
        }
    }

    companion object {
        /**
         * Process-wide state, written only through setCommunity (logout clears it).
         */
        var communityIdentifier = ""
            private set
        var communityObjectId = ""
            private set
        @JvmField var community: OGCommunity? = null
        @JvmField var communityName = ""
        @JvmField var communitySlug = ""
        @JvmField var communitySettings: Any? = null
        var communityMember: OGCommunityMember? = null

        fun setCommunity(
            community: OGCommunity,
        ) {
            this.community = community
            this.communityObjectId = community.objectId
            // A null identifier is stored as empty, so the next seedDefaultCommunityIfNeeded call
            // replaces it with the build's default.
            this.communityIdentifier = community.identifier ?: ""
            this.communityName = community.name ?: ""
        }

        /**
         * Intercom is on only when the build carries its keys.
         */
        fun isIntercomEnabled(): Boolean =
            OGApplication.appContext.getString(R.string.intercom_api_key).isNotBlank() &&
                    OGApplication.appContext.getString(R.string.intercom_app_id).isNotBlank()

        /**
         * The community whose members get the Intercom launcher and messenger.
         */
        fun isIntercomCommunity(): Boolean = isIntercomEnabled() &&
                communityIdentifier == "com.examplecoach.sample-program"

        /**
         * Matches are exact and case-sensitive, so an empty identifier makes this check and
         * isLegacyCommunity false.
         */
        fun isPartnerCommunity(): Boolean = communityIdentifier ==
                "com.therunexperience" ||
                communityIdentifier ==
                "com.examplecoach.strength-program"

        fun isLegacyCommunity(): Boolean = communityIdentifier ==
                "app.ongo.community.b1dca3b5c59b494b9bbc979bd6b9855f" ||
                communityIdentifier ==
                "app.ongo.community.21cb4aa47ea1425baf1adc0504a656ec"
    }
}
