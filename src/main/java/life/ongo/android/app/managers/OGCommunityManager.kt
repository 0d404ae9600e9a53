package life.ongo.android.app.managers

import com.squareup.moshi.Moshi
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityMember
import app.network.api.CommunityService
import app.network.api.ExperienceGoal
import app.prefs.Settings
import timber.log.Timber

class OGCommunityManager(
    private val moshi: Moshi,
    private val communityService: CommunityService,
    private val prefsUtil: Settings,
) {
    /**
     * Sends the goal first; if that throws, the error is only logged and the cached member stays
     * unchanged.
     */
    suspend fun saveCommunityAccountInfo(
        experienceGoal: ExperienceGoal,
    ) {
        try {
            communityService.saveCommunityAccountInfo(
                experienceGoal,
            )
            val member = communityMember
            // A null field in experienceGoal keeps the cached value instead of clearing it.
            val newExperience = experienceGoal.exp ?: member?.exp
            val newGoal = experienceGoal.goal ?: member?.goal

            // Without a cached member nothing is updated locally.
            member?.apply {
                exp = newExperience
                goal = newGoal
            }
        } catch (exception: Exception) {
            Timber.c(exception)
        }
    }

    companion object {
        /**
         * Process-wide state, written only through setCommunity.
         */
        var communityIdentifier = ""
            private set
        var communityObjectId = ""
            private set
        var community: OGCommunity? = null
            private set
        var communityMember: OGCommunityMember? = null

        fun setCommunity(
            community: OGCommunity,
        ) {
            this.community = community
            this.communityObjectId = community.objectId
            // A null identifier becomes "", so both checks below return false.
            this.communityIdentifier = community.identifier ?: ""
        }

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
