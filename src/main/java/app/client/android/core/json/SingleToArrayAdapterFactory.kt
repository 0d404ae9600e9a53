package app.client.android.core.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import life.ongo.android.app.lib.SingleToArray

/**
 * Reads a @SingleToArray list that the server may send as one bare object: the object becomes a
 * one-element list, while an array or null reads as usual. Lists are written as arrays.
 */
object SingleToArrayAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val delegateAnnotations = Types.nextAnnotations(annotations, SingleToArray::class.java) ?: return null
        if (Types.getRawType(type) != List::class.java || type !is ParameterizedType) return null
        val listAdapter: JsonAdapter<List<Any?>> = moshi.adapter(type, delegateAnnotations)
        val elementAdapter: JsonAdapter<Any?> = moshi.adapter(type.actualTypeArguments[0])
        return object : JsonAdapter<List<Any?>>() {
            override fun fromJson(reader: JsonReader): List<Any?>? = when (reader.peek()) {
                JsonReader.Token.BEGIN_ARRAY -> listAdapter.fromJson(reader)
                JsonReader.Token.NULL -> reader.nextNull()
                else -> listOf(elementAdapter.fromJson(reader))
            }

            override fun toJson(writer: JsonWriter, value: List<Any?>?) = listAdapter.toJson(writer, value)
        }
    }
}
