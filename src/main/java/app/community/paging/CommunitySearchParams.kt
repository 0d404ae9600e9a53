/*
 * Immutable community search criteria: optional query, question and post toggles (on by default),
 * and sort order.
 */
package app.community.paging

data class CommunitySearchParams(
    val searchQuery: String? = null,
    val showQuestions: Boolean = true,
    val showPosts: Boolean = true,
    val sortOrder: Int = 1
)
