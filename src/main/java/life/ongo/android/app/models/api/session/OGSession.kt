/*
 * Holds one session's data as read from JSON, in mutable properties that both a Moshi-generated
 * adapter and kotlinx.serialization can build, extending OGObject.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.lib.SingleToArray
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile

/**
 * Properties absent from the input keep their defaults, so elements starts as an empty list, while
 * requirements, sets, graph and coverImage stay null and dayOffset is 1. Only Moshi reads the pack
 * key into packId, because kotlinx.serialization ignores the Json annotation and uses the name
 * packId.
 */
@JsonClass(generateAdapter = true)
@Serializable
class OGSession(

    @Json(name = "pack") var packId: String? = "",
    var archiveId: String = "",

    var title: String? = "",
    var description: String? = "",
    var type: String? = "",
    var ordering: Int = 0,
    var conditionJoin: String = "",

    var dayOffset: Int? = 1,
    var isPremium: Boolean = false,
    var estimatedTime: Int? = 0,
    var allowSpeechSynthesis: Boolean? = null,
    var hideWhatToExpect: Boolean? = null,

    @SingleToArray var requirements: List<OGSessionRequirement>? = null,
    var coverImage: OGResourceFile? = null,
    var coverImageHideOverlays: Boolean = false,

    var elements: List<OGElement>? = listOf(),
    var sets: List<OGSessionSet>? = null,
    var graph: OGSessionGraph? = null

) : OGObject()
