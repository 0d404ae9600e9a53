/*
 * Decides whether session conditions hold by comparing a stored track variable with a value held
 * as a string in the condition. trackId must be set before evaluating. The variable is looked up
 * by name within that track, then its instance, and the comparison chosen depends on the
 * variable's type. A missing piece, an unsupported type or an unknown relationship yields false
 * rather than an error. The list helpers combine results with OR or AND.
 */
package life.ongo.android.app.utils

import life.ongo.android.app.models.api.session.OGCondition
import life.ongo.android.app.models.api.session.OGTrackVariable
import life.ongo.android.app.models.api.session.OGTrackVariableInstance
import life.ongo.android.app.repositories.OGTrackVariableRepository
import timber.log.Timber

class OGConditionUtil(val trackVariableRepository: OGTrackVariableRepository) {

    var trackId: String? = null

    suspend fun evaluateCondition(condition: OGCondition): Boolean {
        val conditionType = condition.type
        if (conditionType == null) {
            return false
        }

        // Only types starting with "variable: " (with the space) are evaluated. The text after it
        // is not read, because the comparison kind comes from variable.type.
        if (!conditionType.startsWith("variable: ")) {
            return false
        }

        val conditionVariableName = condition.variableName
        if (conditionVariableName == null) {
            return false
        }

        // Copying the mutable property keeps one trackId for both repository lookups and lets the
        // null check carry through.
        val trackId = this.trackId
        if (trackId == null) {
            return false
        }
        val variable: OGTrackVariable? = trackVariableRepository.withNameAndTrack(conditionVariableName, trackId)
        if(variable == null){
            return false
        }

        val variableInstance: OGTrackVariableInstance? = trackVariableRepository.instanceForVariable(variable.objectId)
        if (variableInstance == null) {
            return false
        }
        when (variable.type) {
            "number" -> {
                val variableValue = variableInstance.numberValue ?: return false
                // "3.5" parses to 3.5, so a stored 4.0 with ">=" gives true. Non-numeric text
                // gives false. Note that "==" compares the Double values exactly.
                val conditionValue = condition.stringValue?.toDoubleOrNull() ?: return false

                return when (condition.relationship) {
                    ">=" -> variableValue >= conditionValue
                    "==" -> variableValue == conditionValue
                    "<=" -> variableValue <= conditionValue
                    "!=" -> variableValue != conditionValue
                    ">" -> variableValue > conditionValue
                    "<" -> variableValue < conditionValue
                    else -> false
                }
            }

            "string" -> {
                val variableValue = variableInstance.stringValue ?: return false
                val conditionValue = condition.stringValue ?: return false

                return when (condition.relationship) {
                    "==" -> variableValue == conditionValue
                    "!=" -> variableValue != conditionValue
                    else -> false
                }
            }
            "boolean" -> {
                val variableValue = variableInstance.booleanValue ?: return false
                // toBoolean gives true only for "true", ignoring case. Any other text, such as
                // "yes", becomes false rather than null.
                val conditionValue = condition.stringValue?.toBoolean() ?: return false

                return when (condition.relationship) {
                    "==" -> variableValue == conditionValue
                    "!=" -> variableValue != conditionValue
                    else -> false
                }
            }

            "date" -> {
                Timber.e("Implementation not defined!")
                return false
            }
        }
        // Reached for "date", any other variable type, or a null type.
        return false
    }

    suspend fun evaluateConditionsWithOr(conditions: List<OGCondition>): Boolean {
        // Stops at the first true. An empty list gives false.
        return conditions.any { evaluateCondition(it) }
    }

    suspend fun evaluateConditionsWithAnd(conditions: List<OGCondition>): Boolean {
        // Stops at the first false. An empty list gives true.
        return conditions.all { evaluateCondition(it) }
    }

    companion object
}
