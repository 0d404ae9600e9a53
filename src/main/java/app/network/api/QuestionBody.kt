/*
 * Holds a question, its text and resource files, empty by default.
 */
package app.network.api

class QuestionBody(
    val question: String,
    val text: String,
    val resourceFiles: List<String> = emptyList()
)
