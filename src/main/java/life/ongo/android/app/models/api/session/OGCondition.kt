/*
 * Models a condition record with an owner, a type, a relationship and a string value, adding these
 * to the common OGObject fields.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
@Serializable
class OGCondition : OGObject() {
  companion object {
    const val typeVariable = "variable"
    const val typePlatform = "platform"
    const val variableTypePrefix = "variable: "
  }

  var owner: String? = null
  var type: String? = null // "platform", "variable" or "variable: {VARIABLE_NAME}"
  var relationship: String? = null
  var stringValue: String? = null

  /**
   * Strips the "variable: " prefix if present: "variable: speed" gives "speed", while "platform"
   * and plain "variable" come back unchanged and a null type gives null.
   */
  val variableName get() = type?.removePrefix(variableTypePrefix)
}
