/*
 * Reads and writes a CommunitySearchQuestionResult as a JSON object with the keys "_id", "type"
 * and "object". All three keys are required and must be non-null. fromJson walks the object's keys
 * once, stores each recognised value in a local and skips everything else. Only after endObject
 * does it check that every key was seen, and then it calls the constructor. toJson writes the same
 * three keys back in a fixed order. Both directions hand the string values and the nested
 * OGCommunityQuestion to adapters taken from the Moshi instance given at construction.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import life.ongo.android.app.models.api.community.OGCommunityQuestion

class CommunitySearchQuestionResultJsonAdapter(moshi: Moshi) : JsonAdapter<CommunitySearchQuestionResult>() {
    /**
     * selectName returns a key's index in this list, so the order here fixes the 0, 1 and 2
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "type", "object")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "objectId")
    private val oGCommunityQuestionAdapter: JsonAdapter<OGCommunityQuestion> = moshi.adapter(OGCommunityQuestion::class.java, emptySet(), "obj")

    override fun fromJson(reader: JsonReader): CommunitySearchQuestionResult {
        var _id: String? = null
        var type: String? = null
        var obj: OGCommunityQuestion? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    /*
                      * Unknown name, skip it.
                      */
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _id = stringAdapter.fromJson(reader)
                    if (_id == null) {
                        // A present key holding JSON null fails at once; the first argument is the
                        // Kotlin property name and the second is the JSON key.
                        throw Util.unexpectedNull("objectId", "_id", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    obj = oGCommunityQuestionAdapter.fromJson(reader)
                    if (obj == null) {
                        throw Util.unexpectedNull("obj", "object", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here instead, after the whole object has been consumed.
        if (_id == null) {
            throw Util.missingProperty("objectId", "_id", reader)
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        if (obj == null) {
            throw Util.missingProperty("obj", "object", reader)
        }
        return CommunitySearchQuestionResult(objectId = _id, type = type, obj = obj)
    }

    override fun toJson(writer: JsonWriter, value_: CommunitySearchQuestionResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("object")
        oGCommunityQuestionAdapter.toJson(writer, value_.obj)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CommunitySearchQuestionResult)"
}
