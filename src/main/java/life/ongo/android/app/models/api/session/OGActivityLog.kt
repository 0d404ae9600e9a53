/*
 * Models one logged activity entry, mapping the JSON keys session, element, activity and track
 * onto the id properties. Companion factories build a log of one kind by setting its type plus
 * either time or value, and units for weight. Fields a factory leaves untouched keep their
 * defaults, so a repetitions log has time 0.0 and null ids until the caller fills them in.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json

import life.ongo.android.app.models.api.common.OGObject

import org.threeten.bp.ZonedDateTime

class OGActivityLog: OGObject() {

    @Json(name = "session") var sessionId: String? = null
    @Json(name = "element") var elementId: String? = null
    @Json(name = "activity") var activityId: String? = null
    @Json(name = "track") var trackId: String? = null

    var group: String? = null
    var owner: String? = null
    var date: ZonedDateTime? = null
    var type: String? = null
    var time: Double = 0.0
    var units: String? = null
    var value: Double = 0.0

    companion object {

        const val DURATION_LOG_TYPE = "duration"
        fun duration(time: Double): OGActivityLog {
            val log = OGActivityLog()
            log.type = DURATION_LOG_TYPE
            log.time = time
            return log
        }

        const val REPETITIONS_LOG_TYPE = "repetitions"
        /**
         * Counts are stored as a Double in value, so 12 repetitions becomes 12.0.
         */
        fun repetitions(value: Int): OGActivityLog {
            val log = OGActivityLog()
            log.type = REPETITIONS_LOG_TYPE
            log.value = value.toDouble()
            return log
        }

        const val WEIGHT_LOG_TYPE = "weight"
        /**
         * Any string is accepted for units, although LBS_UNIT and KG_UNIT are the constants
         * defined here.
         */
        fun weight(value: Double, units: String): OGActivityLog {
            val log = OGActivityLog()
            log.type = WEIGHT_LOG_TYPE
            log.units = units
            log.value = value
            return log
        }

        const val RPE_LOG_TYPE = "rpe"
        fun rpe(value: Int): OGActivityLog {
            val log = OGActivityLog()
            log.type = RPE_LOG_TYPE
            log.value = value.toDouble()
            return log
        }

        const val LBS_UNIT = "lbs"
        const val KG_UNIT = "kg"
    }
}
