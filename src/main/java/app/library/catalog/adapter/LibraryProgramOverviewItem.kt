/*
 * Holds a row for a program overview list, which is either a header text or a session with
 * nullable completion and premium flags. Its DiffUtil callback matches rows by session id and
 * compares contents by full data-class equality.
 */
package app.library.catalog.adapter

import androidx.recyclerview.widget.DiffUtil
import life.ongo.android.app.models.api.session.OGSession

data class LibraryProgramOverviewItem(
    val header: String? = null,
    val session: OGSession? = null,
    val isSessionCompleted: Boolean? = null,
    val isPremium: Boolean? = null
) {

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LibraryProgramOverviewItem>() {
            override fun areContentsTheSame(
                oldItem: LibraryProgramOverviewItem,
                newItem: LibraryProgramOverviewItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: LibraryProgramOverviewItem,
                newItem: LibraryProgramOverviewItem
            ): Boolean {
                // Header-only rows have a null session, so any two of them match here because null
                // equals null. DiffUtil then relies on areContentsTheSame to decide whether they
                // differ.
                return oldItem.session?.objectId == newItem.session?.objectId
            }
        }

    }

}
