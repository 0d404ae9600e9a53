/*
 * Profile statistic kinds, each holding the Android string resource id of its display label, in a
 * fixed declaration order.
 */
package life.ongo.android.app.models.local.profile

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

enum class ProfileStatType(val stringRes: Int) {
    SESSION_COUNT(R.string.profile_stat_label_session_count),
    POST_COUNT(R.string.profile_stat_label_post_count),
    QUESTION_COUNT(R.string.profile_stat_label_question_count),
    RUN_DISTANCE(R.string.profile_stat_label_run_distance),
    RUN_PACE(R.string.profile_stat_label_run_pace)
}
