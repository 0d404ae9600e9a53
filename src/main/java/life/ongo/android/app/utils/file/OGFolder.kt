package life.ongo.android.app.utils.file

/**
 * The folders the app keeps its own files in, each a directory of that name under the files dir.
 */
enum class OGFolder(val pathName: String) {
    RUN_TRACKER("runTracker"),
    PREMIUM("premium"),
    SESSION_DOWNLOADS("sessionDownloads"),
    SUPPORT_ATTACHMENTS("supportAttachments")
}
