package life.ongo.android.app.models.api.health

import com.squareup.moshi.JsonClass

/**
 * The free-form part of a health record; a journal note keeps its text here.
 */
@JsonClass(generateAdapter = true)
data class OGHealthDataContent(val note: String? = null)
