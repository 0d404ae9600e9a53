package app.ongo.sessionsummary.adapter

/**
 * What the summary's media section asks of its screen: the four media options, opening a progress
 * photo or video, and deleting one by its health data id.
 */
interface SessionSummaryListener {
    /** Choose a photo from the gallery. */
    fun onPickImage()

    /** Take a photo with the camera. */
    fun onRecordImage()

    /** Choose a video from the gallery. */
    fun onPickVideo()

    /** Record a video with the camera. */
    fun onRecordVideo()

    fun onMediaDeleted(healthDataId: String)

    fun onMediaOpened(url: String, type: String)
}
