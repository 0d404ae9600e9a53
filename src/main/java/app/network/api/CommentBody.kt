/*
 * Holds a comment's text, a type defaulting to og.comment.text, and resourceFiles.
 */
package app.network.api

class CommentBody(
    val text: String,
    val type: String = "og.comment.text",
    val resourceFiles: List<String> = emptyList()
)
