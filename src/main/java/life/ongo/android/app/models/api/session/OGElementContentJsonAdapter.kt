/*
 * Converts OGElementContent to and from a JSON object using Moshi, with one nested adapter per
 * property type. Reading looks up each key through a fixed options table, then copies only the
 * keys that were present onto a freshly constructed OGElementContent, so absent keys keep that
 * object's own defaults. Writing emits all fifteen keys in the same order as the table. Two JSON
 * keys differ from their property names: "source" holds author and "preview" holds previewImgUrl.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OGElementContentJsonAdapter(moshi: Moshi) : JsonAdapter<OGElementContent>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must stay in this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "source", "bindVariable", "distanceGoal", "distanceUnits",
        "duration", "durationGoal", "goalType", "infoMediaType", "items", "mediaType", "options", "preview",
        "quote", "url", "variable"
    )

    /**
     * One String adapter serves all nine string properties in both directions, not only author.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "author"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "bindVariable"
    )

    /**
     * Shared by distanceGoal, duration and durationGoal.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "distanceGoal"
    )

    // Types.newParameterizedType builds the parameterized List<element> type
    private val nullableListOfTextChecklistItemAdapter: JsonAdapter<List<TextChecklistItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                TextChecklistItem::class.java
            ), emptySet(), "items"
        )

    /**
     * Unlike the checklist adapter above, this one decodes a list of UserInputOption and backs the
     * options property.
     */
    private val nullableListOfUserInputOptionAdapter: JsonAdapter<List<UserInputOption>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                UserInputOption::class.java
            ), emptySet(), "options"
        )


    override fun toString(): String = "GeneratedJsonAdapter(OGElementContent)"

    /**
     * Fails with an exception from the reader when the next token is not an object. An empty
     * object yields a default OGElementContent, and for a repeated key the last value wins.
     */
    override fun fromJson(reader: JsonReader): OGElementContent {
        var author: String? = null
        // Each Set flag records that the key appeared, even with a JSON null, so that an explicit
        // null can still override a non-null default later on.
        var authorSet = 0

        var bindVariable: Boolean? = null
        var bindVariableSet = 0

        var distanceGoal: Double? = null
        var distanceGoalSet = 0

        var distanceUnits: String? = null
        var distanceUnitsSet = 0

        var duration: Double? = null
        var durationSet = 0

        var durationGoal: Double? = null
        var durationGoalSet = 0

        var goalType: String? = null
        var goalTypeSet = 0

        var infoMediaType: String? = null
        var infoMediaTypeSet = 0

        var items: List<TextChecklistItem>? = null
        var itemsSet = 0

        var mediaType: String? = null
        var mediaTypeSet = 0

        var options: List<UserInputOption>? = null
        var optionsSet = 0

        var previewImgUrl: String? = null
        var previewImgUrlSet = 0

        var quote: String? = null
        var quoteSet = 0

        var url: String? = null
        var urlSet = 0

        var variable: String? = null
        var variableSet = 0

        reader.beginObject()
        while (reader.hasNext()) {
            // The explicit this is required because the local variable options declared above
            // shadows the Options field.
            when (reader.selectName(this.options)) {
                // Index 0 is the JSON key "source", stored in author.
                0 -> {
                    author = this.nullableStringAdapter.fromJson(reader)
                    authorSet = authorSet or 1
                }

                1 -> {
                    bindVariable = this.nullableBooleanAdapter.fromJson(reader)
                    bindVariableSet = bindVariableSet or 1
                }

                2 -> {
                    distanceGoal = this.nullableDoubleAdapter.fromJson(reader)
                    distanceGoalSet = distanceGoalSet or 1
                }

                3 -> {
                    distanceUnits = this.nullableStringAdapter.fromJson(reader)
                    distanceUnitsSet = distanceUnitsSet or 1
                }

                4 -> {
                    duration = this.nullableDoubleAdapter.fromJson(reader)
                    durationSet = durationSet or 1
                }

                5 -> {
                    durationGoal = this.nullableDoubleAdapter.fromJson(reader)
                    durationGoalSet = durationGoalSet or 1
                }

                6 -> {
                    goalType = this.nullableStringAdapter.fromJson(reader)
                    goalTypeSet = goalTypeSet or 1
                }

                7 -> {
                    infoMediaType = this.nullableStringAdapter.fromJson(reader)
                    infoMediaTypeSet = infoMediaTypeSet or 1
                }

                8 -> {
                    items = this.nullableListOfTextChecklistItemAdapter.fromJson(reader)
                    itemsSet = itemsSet or 1
                }

                9 -> {
                    mediaType = this.nullableStringAdapter.fromJson(reader)
                    mediaTypeSet = mediaTypeSet or 1
                }

                10 -> {
                    options = this.nullableListOfUserInputOptionAdapter.fromJson(reader)
                    optionsSet = optionsSet or 1
                }

                // Index 11 is the JSON key "preview", stored in previewImgUrl.
                11 -> {
                    previewImgUrl = this.nullableStringAdapter.fromJson(reader)
                    previewImgUrlSet = previewImgUrlSet or 1
                }

                12 -> {
                    quote = this.nullableStringAdapter.fromJson(reader)
                    quoteSet = quoteSet or 1
                }

                13 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    urlSet = urlSet or 1
                }

                14 -> {
                    variable = this.nullableStringAdapter.fromJson(reader)
                    variableSet = variableSet or 1
                }

                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value; any unknown key and its whole value are dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built with the no-argument constructor so that its initial property values serve as
        // defaults for missing keys.
        val result = OGElementContent()
        // For example, input {"quote":null} sets quote to null, while input without "quote" leaves
        // result.quote at its constructed value. The same rule applies to every assignment below.
        result.author = if (authorSet == 0) result.author else author
        result.bindVariable = if (bindVariableSet == 0) result.bindVariable else bindVariable
        result.distanceGoal = if (distanceGoalSet == 0) result.distanceGoal else distanceGoal
        result.distanceUnits = if (distanceUnitsSet == 0) result.distanceUnits else distanceUnits
        result.duration = if (durationSet == 0) result.duration else duration
        result.durationGoal = if (durationGoalSet == 0) result.durationGoal else durationGoal
        result.goalType = if (goalTypeSet == 0) result.goalType else goalType
        result.infoMediaType = if (infoMediaTypeSet == 0) result.infoMediaType else infoMediaType
        result.items = if (itemsSet == 0) result.items else items
        result.mediaType = if (mediaTypeSet == 0) result.mediaType else mediaType
        result.options = if (optionsSet == 0) result.options else options
        result.previewImgUrl = if (previewImgUrlSet == 0) result.previewImgUrl else previewImgUrl
        result.quote = if (quoteSet == 0) result.quote else quote
        result.url = if (urlSet == 0) result.url else url
        result.variable = if (variableSet == 0) result.variable else variable
        return result
    }

    /**
     * Produces the same key names and order that fromJson expects, so its output reads back into
     * equal property values.
     */
    override fun toJson(writer: JsonWriter, value: OGElementContent?) {
        if (value == null) {
            // A null top-level value is rejected rather than written as JSON null; the message
            // names nullSafe() as the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // author is written under "source", mirroring index 0 in the options table.
        writer.name("source")
        // Each property is written even when null; whether a null then appears in the output or is
        // dropped with its name depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.author)
        writer.name("bindVariable")
        this.nullableBooleanAdapter.toJson(writer, value.bindVariable)
        writer.name("distanceGoal")
        this.nullableDoubleAdapter.toJson(writer, value.distanceGoal)
        writer.name("distanceUnits")
        this.nullableStringAdapter.toJson(writer, value.distanceUnits)
        writer.name("duration")
        this.nullableDoubleAdapter.toJson(writer, value.duration)
        writer.name("durationGoal")
        this.nullableDoubleAdapter.toJson(writer, value.durationGoal)
        writer.name("goalType")
        this.nullableStringAdapter.toJson(writer, value.goalType)
        writer.name("infoMediaType")
        this.nullableStringAdapter.toJson(writer, value.infoMediaType)
        writer.name("items")
        this.nullableListOfTextChecklistItemAdapter.toJson(writer, value.items)
        writer.name("mediaType")
        this.nullableStringAdapter.toJson(writer, value.mediaType)
        writer.name("options")
        this.nullableListOfUserInputOptionAdapter.toJson(writer, value.options)
        // previewImgUrl is written under "preview", mirroring index 11.
        writer.name("preview")
        this.nullableStringAdapter.toJson(writer, value.previewImgUrl)
        writer.name("quote")
        this.nullableStringAdapter.toJson(writer, value.quote)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value.url)
        writer.name("variable")
        this.nullableStringAdapter.toJson(writer, value.variable)
        // Closes the object opened above; an exception thrown by any nested adapter leaves the
        // writer with the object still open.
        writer.endObject()
    }
}
