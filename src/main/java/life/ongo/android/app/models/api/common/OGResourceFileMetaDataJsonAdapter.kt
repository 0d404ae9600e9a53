/*
 * Reads and writes OGResourceFileMetaData as a JSON object with optional "download" and "mobile"
 * members, handing each member to a nested adapter taken from the Moshi instance. fromJson gathers
 * values into locals, then copies only the keys it actually saw onto a freshly constructed object,
 * so missing keys keep the class's defaults. toJson writes both keys in a fixed order.
 */
package life.ongo.android.app.models.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OGResourceFileMetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OGResourceFileMetaData>() {
    /**
     * The index order here is what selectName returns: 0 for "download", 1 for "mobile", and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "download",
        "mobile"
    )

    private val nullableOGResourceFileDownloadMetaDataAdapter:
            JsonAdapter<OGResourceFileDownloadMetaData?> =
        moshi.adapter(OGResourceFileDownloadMetaData::class.java, emptySet(), "download")
    private val nullableOGResourceFileMobileMetaDataAdapter:
            JsonAdapter<OGResourceFileMobileMetaData?> =
        moshi.adapter(OGResourceFileMobileMetaData::class.java, emptySet(), "mobile")

    override fun toString(): String = "GeneratedJsonAdapter(OGResourceFileMetaData)"

    override fun fromJson(reader: JsonReader): OGResourceFileMetaData {
        var download: OGResourceFileDownloadMetaData? = null
        // The Set flags tell an explicit JSON null apart from an absent key, since both leave the
        // local null.
        var downloadSet = false
        var mobile: OGResourceFileMobileMetaData? = null
        var mobileSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    download = nullableOGResourceFileDownloadMetaDataAdapter.fromJson(reader)
                    downloadSet = true
                }
                1 -> {
                    mobile = nullableOGResourceFileMobileMetaDataAdapter.fromJson(reader)
                    mobileSet = true
                }
                -1 -> {
                    // Unknown keys are dropped, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = OGResourceFileMetaData()
        // Example: {"mobile":null} sets mobile to null but leaves download at whatever the
        // constructor gave it.
        result.download = if (downloadSet) download else result.download
        result.mobile = if (mobileSet) mobile else result.mobile
        return result
    }

    override fun toJson(writer: JsonWriter, value_: OGResourceFileMetaData?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("download")
        nullableOGResourceFileDownloadMetaDataAdapter.toJson(writer, value_.download)
        writer.name("mobile")
        nullableOGResourceFileMobileMetaDataAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }
}
