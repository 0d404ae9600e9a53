/*
 * Models a media resource record that can be encoded and decoded both by a generated Moshi adapter
 * and by kotlinx.serialization. Most fields default to empty, zero, false or null. The companion
 * constants are string tags for image, video and audio resources.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@JsonClass(generateAdapter = true)
@Serializable
class OGResourceFile: OGObject() {
    var owner: String = ""
    var  type: String = ""
    var  sourceUrl: String? = null
    var s3bucket: String? = null
    var  s3key: String? = null
    var  name: String? = ""
    var size: Long = 0L
    var  duration: Double? = 0.0
    var  url: String? = null
    var mobileUrl: String? = null
    var thumbnailUrl: String? = null
    var  previewUrl: String? = null
    var streamUrl: String? = null
    var  downloadUrl: String? = null
    var  processed: Boolean = false
    var  metadata: OGResourceFileMetaData? = null
    var  id: String? = null
    var imageLocal: String? = null

    /**
     * kotlinx.serialization skips this field both ways, so after decoding it holds its null
     * default.
     */
    @Transient
    var localUrl: String? = null

    val imageUrl: String?
        get() {
            // Falls back in order: mobileUrl, then url, then thumbnailUrl, giving null only if all
            // three are null; an empty string counts as present.
            return mobileUrl ?: (url ?: thumbnailUrl)
        }
    companion object {
        const val photoType : String = "og.photo"
        const val videoType : String = "og.video"
        const val audioType : String = "og.audio"
    }
}
