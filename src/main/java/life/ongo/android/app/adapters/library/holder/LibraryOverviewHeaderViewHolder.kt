/*
 * Holds the title view of a pack header in the library overview, looked up by id the first time it
 * is read and reused afterwards.
 */
package life.ongo.android.app.adapters.library.holder

import android.view.View
import android.widget.TextView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.library.catalog.adapter.BaseViewHolder

class LibraryOverviewHeaderViewHolder constructor(view: View) : BaseViewHolder(view) {

    val textView: TextView by lazy {
        view.findViewById(R.id.libraryPackHeaderTitle)
    }
}
