/*
 * Holds optional mobile and download metadata, both null by default, serializable through Moshi
 * codegen and kotlinx.serialization.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class OGResourceFileMetaData {
    var mobile: OGResourceFileMobileMetaData? = null
    var download: OGResourceFileDownloadMetaData? = null
}
