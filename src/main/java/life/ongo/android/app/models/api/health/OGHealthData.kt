package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGResourceFile
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

/**
 * One measurement, note or progress media record. type holds the measurement type identifier
 * ("journal.note", "measurement.body.weight" …); refType/refId point at the object it refers to.
 * Moshi looks up OGHealthDataJsonAdapter by name in this package; the parameter order here is the
 * one that adapter's defaults constructor lookup expects.
 */
@JsonClass(generateAdapter = true)
data class OGHealthData(
    val objectId: String,
    val communityId: String,
    val userId: String,
    val source: String = "android",
    val sourceId: String = "",
    val sourceName: String = "",
    val type: String,
    val name: String = "",
    val startDate: String = LocalDate.now().toString(),
    val startTime: Double = Instant.now().epochSecond.toDouble(),
    val endDate: String = startDate,
    val endTime: Double = startTime,
    val groupId: String? = null,
    val refType: String? = null,
    val refId: String? = null,
    val refObj: OGResourceFile? = null,
    val value: Double? = null,
    val units: String? = null,
    val content: OGHealthDataContent? = null,
    val sessionCompleteId: String? = null,
    val sessionElementId: String? = null,
    val trackSessionId: String? = null,
    val packId: String? = null,
    val trackId: String? = null,
    val createdAt: ZonedDateTime? = null,
    val updatedAt: ZonedDateTime? = null
) {
    /**
     * The name a version-5 UUID for this record is derived from: the same owner, type and
     * reference give the same id.
     */
    val uuidv5Key: String
        get() = listOf(communityId, userId, type, sessionCompleteId, refId, groupId).joinToString(":")
}
