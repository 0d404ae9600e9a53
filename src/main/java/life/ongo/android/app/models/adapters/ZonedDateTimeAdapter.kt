/*
 * Moshi adapter that turns ISO 8601 strings into threeten ZonedDateTime values and back, handing
 * both directions to the shared UnitFormatter instance.
 */
package life.ongo.android.app.models.adapters

import app.format.UnitFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.threeten.bp.ZonedDateTime

class ZonedDateTimeAdapter {

    @FromJson
    fun fromJson(zonedDateTime: String): ZonedDateTime? {
        // The result is nullable, so any property read through this adapter must accept null or be
        // null-checked, as the generated adapters do.
        return UnitFormatter.instance.parseIso8601(zonedDateTime)
    }

    @ToJson
    fun toJson(zonedDateTime: ZonedDateTime): String? {
        return UnitFormatter.instance.formatIso8601(zonedDateTime)
    }

}
