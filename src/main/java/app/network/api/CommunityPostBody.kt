/*
 * Carries a post's text, type, community, optional media size and resource files.
 */
package app.network.api

class CommunityPostBody(
    val text: String,
    val type: String,
    val community: String,
    val mediaWidth: Int?,
    val mediaHeight: Int?,
    val resourceFiles: List<String> = listOf()
)
