package life.ongo.android.app.models.local.community

/**
 * Why a member reports a post, question, comment or answer. value is the reason the report request
 * sends.
 */
enum class CommunityReportReason(val value: String) {
    OFFENSIVE("offensive"),
    INAPPROPRIATE("inappropriate"),
    SPAM("spam"),
    OTHER("other")
}
