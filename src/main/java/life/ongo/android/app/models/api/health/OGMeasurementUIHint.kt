/*
 * Holds optional imperial and metric hints, each null until assigned or read from JSON.
 */
package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGMeasurementUIHint {

    var imperial: OGMeasurementTypeHint? = null
    var metric: OGMeasurementTypeHint? = null
}
