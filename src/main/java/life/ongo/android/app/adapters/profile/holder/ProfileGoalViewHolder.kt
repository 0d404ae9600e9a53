package life.ongo.android.app.adapters.profile.holder

import android.content.res.Resources
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.profile.timeline.TimelineItemViewHolder
import app.ongo.client.databinding.ProfileGoalBinding

/**
 * ViewHolder for user profile goal timeline items
 */
class ProfileGoalViewHolder (
    val binding: ProfileGoalBinding,
    val hideEdit: Boolean) : TimelineItemViewHolder(binding.root) {

    /**
     * Resources of the bound view's context
     */
    val resources: Resources get() = binding.root.context.resources

    /**
     * Utility function to get the index of a goal's static value (available values are in [R.array.account_setup_goal_values]), or -1 if it is none of them
     */
    fun indexOfGoalValue(value: String?): Int {
        // Reads the string array again on every call. Matching is exact and case-sensitive, and a
        // null value never matches, so it returns -1.
        for ((i, v) in resources.getStringArray(R.array.account_setup_goal_values).withIndex()) {
            // The first match wins, so a value listed twice always gives its lowest index.
            if (value == v) return i
        }
        return -1
    }

    /**
     * Text shown for the "other" goal
     */
    val otherReasonStr: String by lazy {
        resources.getString(R.string.profile_goal_other)
    }

    companion object {
        /**
         * Default index
         */
        const val defaultIndex = 0
    }

}
