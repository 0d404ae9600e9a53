/*
 * Mutable element id plus optional set title, current round and round limit.
 */
package life.ongo.android.app.models.local.session

data class SessionElementMetaData(
    var elementId: String? = null,
    var setTitle: String? = null,
    var setCurrentRound: Int? = null,
    var setMaxRounds: Int? = null
)
