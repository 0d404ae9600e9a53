/*
 * Holds a list of coordinate numbers that Moshi reads and writes as JSON.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OGCoordinate(
    val coordinates: List<Double>
)
