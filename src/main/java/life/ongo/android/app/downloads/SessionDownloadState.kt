package life.ongo.android.app.downloads

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

/**
 * State of a session download row. The id is what the database stores; screens also branch on the
 * ordinal (2 downloading, 3 complete, 4 and 6 deletable), so the order must stay as it is.
 */
enum class SessionDownloadState(
    val id: Int,
    @StringRes val stringRes: Int,
    @DrawableRes val iconRes: Int?,
) {
    UNKNOWN(0, R.string.session_download_unknown, R.drawable.ic_session_download),
    QUEUED(1, R.string.session_download_queued, null),
    DOWNLOADING(2, R.string.session_download_downloading, null),
    COMPLETE(3, R.string.session_download_complete, R.drawable.ic_session_download_complete),
    FAILED(4, R.string.session_download_failed, R.drawable.ic_session_download_failed),
    REMOVING(5, R.string.session_download_removing, null),
    EXPIRED(6, R.string.session_download_expired, R.drawable.ic_session_download_failed),
}
