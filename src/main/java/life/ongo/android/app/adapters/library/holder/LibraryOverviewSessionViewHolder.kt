/*
 * Holds the views of one session card in the library overview. Each view is found by id the first
 * time it is read and kept for later binds, so the adapter fills the card's text and images
 * without repeating lookups.
 */
package life.ongo.android.app.adapters.library.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.library.catalog.adapter.BaseViewHolder

class LibraryOverviewSessionViewHolder constructor(view: View) : BaseViewHolder(view) {

    val titleView: TextView by lazy {
        view.findViewById(R.id.programSessionCardTitle)
    }
    val timeView: TextView by lazy {
        view.findViewById(R.id.programSessionCardTime)
    }
    val imageView: ImageView by lazy {
        view.findViewById(R.id.programSessionCardImage)
    }

    val completedIcon: ImageView by lazy {
        view.findViewById(R.id.programSessionCardCompleted)
    }
}
