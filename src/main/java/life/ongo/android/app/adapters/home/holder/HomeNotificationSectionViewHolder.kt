/*
 * Holds the label of one notification section in the home card list, found by id on first access
 * and cached after that.
 */
package life.ongo.android.app.adapters.home.holder

import android.view.View
import android.widget.TextView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ui.home.cards.BaseHomeCardViewHolder

class HomeNotificationSectionViewHolder constructor(view: View) : BaseHomeCardViewHolder(view) {

    val textView: TextView by lazy {
        itemView.findViewById(R.id.homeNotificationSectionLabel)
    }

}
