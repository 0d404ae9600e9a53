/*
 * Serializable record of a downloaded session: its ids, element and set ids, per-element resource
 * file maps with nullable values, the archived track, download timestamp and size.
 */
package life.ongo.android.app.downloads

import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack

/**
 * kotlinx serialization needs OGSession and OGTrack to be serializable too, or encoding fails.
 */
@Serializable
data class SessionDownloadMetaData(
    val sessionId: String,
    val session: OGSession,
    val elementIds: List<String>,
    val setIds: List<String>,
    val elementResourceFiles: Map<String, String?>,
    val elementInfoResourceFiles: Map<String, String?>,
    val archiveId: String,
    val archivedTrack: OGTrack,
    val downloadDateTimestamp: Long,
    val sessionSize: Long
)
