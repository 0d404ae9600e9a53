/*
 * A base holder for catalog rows. The catalog adapter uses it directly as an empty holder, and its
 * card, category and tag-row holders are cast from it. Its companion holds a DiffUtil callback for
 * lists of OGCatalogItem.
 */
package app.library.catalog.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import life.ongo.android.app.models.api.catalog.OGCatalogItem

open class CatalogViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OGCatalogItem>() {
            override fun areContentsTheSame(
                oldItem: OGCatalogItem,
                newItem: OGCatalogItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: OGCatalogItem,
                newItem: OGCatalogItem
            ): Boolean {
                // Identity is the objectId alone. An item that keeps its id but changes fields is
                // updated in place, not removed and reinserted.
                return oldItem.objectId == newItem.objectId
            }
        }
    }
}
