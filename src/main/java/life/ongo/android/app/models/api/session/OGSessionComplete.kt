/*
 * Models one finished session as it travels in JSON, sending the community, resource file, track
 * session, track and user ids under the keys "community", "resourceFile", "trackSession", "track"
 * and "user". generateSessionComplete builds one from a session and its track and stamps the
 * current user id, the current community id and both timestamps. It leaves category, elapsedTime,
 * mood, summaryJson and trackSessionSummary null for the caller to fill.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser

import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
class OGSessionComplete: OGObject() {

    var category: String? = null

    @Json(name = "community")
    var communityId: String? = null

    var elapsedTime: Double? = null

    var imageUrl: String? = null

    var isGoSession: Boolean? = null

    var mood: String? = null

    @Json(name = "resourceFile")
    var resourceFileId: String? = null

    @Json(name = "trackSession")
    var sessionId: String? = null

    var sessionTitle: String? = null

    var summaryJson: String? = null

    @Json(name = "track")
    var trackId: String? = null

    var trackSessionSummary: OGSessionCompleteSummary? = null

    var trackTitle: String? = null

    @Json(name = "user")
    var userId: String? = null

    companion object {

        fun generateSessionComplete(trackSession: OGSession, track: OGTrack): OGSessionComplete {
            val sessionComplete = OGSessionComplete()
            sessionComplete.userId = OGUser.currentUserId
            sessionComplete.communityId = OGCommunityManager.communityObjectId
            sessionComplete.trackId = track.objectId
            sessionComplete.sessionId = trackSession.objectId

            // The first non-null candidate wins, in this order: session cover id, session cover
            // objectId, track cover id, track cover objectId; e.g. a session without a cover whose
            // track cover has a null id takes the track cover's objectId.
            sessionComplete.resourceFileId = trackSession.coverImage?.id ?:
                    trackSession.coverImage?.objectId ?:
                    track.coverImage?.id ?:
                    track.coverImage?.objectId

            sessionComplete.trackTitle = track.title
            sessionComplete.sessionTitle = trackSession.title

            sessionComplete.imageUrl = trackSession.coverImage?.imageUrl ?:
                    track.coverImage?.imageUrl

            // Exact string match, so any other type, including a null type, gives false rather
            // than null.
            sessionComplete.isGoSession = trackSession.type == "og.go-session"

            sessionComplete.createdAt = ZonedDateTime.now()
            sessionComplete.updatedAt = ZonedDateTime.now()

            return sessionComplete
        }
    }
}
