/*
 * Models a track whose sessions are grouped into packs, readable through Moshi's generated adapter
 * and through kotlinx.serialization. The session helpers all work on one flat list that
 * getSessions rebuilds from packs on each call, so counts, indexes and lookups reflect the current
 * packs and share one ordering.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import app.serialization.ZonedDateTimeStringSerializer as ZonedDateTimeSerializer
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
@Serializable
class OGTrack : OGObject() {

    var identifier: String? = null
    var type: String? = null
    var title: String? = null
    var description: String? = null
    var category: String? = null
    var catalogAuthorName: String? = null
    var coverImage: OGResourceFile? = null
    var coverImageHideOverlays = false
    var isPremium: Boolean? = null
    var variables: List<OGTrackVariable>? = null
    var apiVersion: Int? = null

    var archiveId: String? = null

    /**
     * Only Moshi reads the key "goSession"; kotlinx.serialization has no such rename and uses the
     * property name.
     */
    @Json(name = "goSession")
    var goSessionId: String? = null

    @Serializable(with = ZonedDateTimeSerializer::class)
    var archivedDate: ZonedDateTime? = null

    var trackId: String? = null

    @Serializable(with = ZonedDateTimeSerializer::class)
    var publishDate: ZonedDateTime? = null

    @Serializable(with = ZonedDateTimeSerializer::class)
    var enrollDate: ZonedDateTime? = null

    var enrolled: Boolean? = null
    var enrollCount: Int? = null

    var tags: List<String>? = null

    var packs: List<OGPack>? = null

    /**
     * Concatenates sessions pack by pack in list order; null packs give an empty list, and a pack
     * with null sessions adds nothing.
     */
    fun getSessions(): List<OGSession> {
        packs?.let {
            val sessions: MutableList<OGSession> = mutableListOf()
            it.forEach { pack ->
                sessions.addAll(pack.sessions ?: emptyList())
            }
            return sessions
        }
        return emptyList()
    }

    fun getSessionCount(): Int {
        return getSessions().size
    }

    /**
     * The index counts across all packs: after a two-session first pack, the second pack's second
     * session is index 3. The first match wins, and -1 means no match.
     */
    fun findIndexOfSession(sessionId: String): Int {
        getSessions().forEachIndexed { index, ogSession ->
            if (ogSession.objectId == sessionId)
                return index
        }
        return -1
    }

    /**
     * An out-of-range or negative index gives null rather than throwing.
     */
    fun findSessionAtIndex(index: Int): OGSession? {
        getSessions().forEachIndexed { i, ogSession ->
            if (i == index)
                return ogSession
        }
        return null
    }

    fun findSessionInPacks(sessionId: String): OGSession? {
        getSessions().forEach { session ->
            if (session.objectId == sessionId)
                return session
        }
        return null
    }

}
