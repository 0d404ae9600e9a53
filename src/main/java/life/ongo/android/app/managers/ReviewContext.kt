package life.ongo.android.app.managers

/**
 * Where a review prompt was raised; value is reported with the rating. ReviewPrompter and the star
 * rating listener pick the dialog by ordinal: the first two are session contexts, the next four
 * community contexts and DEBUG (the developer setting) comes last.
 */
enum class ReviewContext(val value: String) {
    SESSION_COMPLETION("session-completion"),
    PROGRAM_COMPLETION("program-completion"),
    COMMUNITY_POST("community-post"),
    COMMUNITY_QUESTION("community-question"),
    COMMUNITY_COMMENT("community-comment"),
    COMMUNITY_ANSWER("community-answer"),
    DEBUG("debug")
}
