/*
 * Holds a date label row of the profile timeline.
 */
package life.ongo.android.app.adapters.profile.holder

import android.widget.TextView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.profile.timeline.TimelineItemViewHolder
import app.ongo.client.databinding.BaseProfileTimelineDateBinding

class ProfileDateViewHolder(binding: BaseProfileTimelineDateBinding)
    : TimelineItemViewHolder(binding.root) {

    /* Elements Views */

    val label : TextView by lazy {
        // Looked up once from itemView on first access, since the binding is not kept as a field.
        itemView.findViewById<TextView>(R.id.profileTimelineDateLabel)
    }

}
