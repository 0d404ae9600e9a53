/*
 * Request body for posting a question; media dimensions are optional, and resource files default
 * to empty.
 */
package app.network.api

class QuestionRequestBody(
    val title: String,
    val description: String,
    val community: String,
    val mediaWidth: Int?,
    val mediaHeight: Int?,
    val resourceFiles: List<String> = emptyList()
)
