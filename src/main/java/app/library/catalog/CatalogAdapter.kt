/*
 * A paged RecyclerView adapter that shows a mixed catalog list and picks one of three bound row
 * layouts from the integer type of each LibraryCatalogItem. The type from getItemViewType drives
 * both onCreateViewHolder and onBindViewHolder, so the numeric cases must match in both. Type 1
 * fills a horizontal tag row from the view model's tags. Type 2 fills a titled horizontal card
 * list from the item's children. Type 3 binds one card, and any other type gets an empty view.
 * Item ids come from an IdCache keyed by the inner item's objectId.
 */
package app.library.catalog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.library.catalog.adapter.CatalogCardViewHolder
import app.library.catalog.adapter.CatalogViewHolder
import app.library.catalog.adapter.HorizontalRowViewHolder
import app.library.catalog.adapter.LibraryCategoryViewHolder
import app.library.catalog.adapter.SeeMoreClickListener
import app.idcache.IdCache
import app.di.AppComponent
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ui.lists.HorizontalSpacingDecoration
import life.ongo.android.app.OGApplication

class CatalogAdapter : PagedListAdapter<LibraryCatalogItem, CatalogViewHolder>(
    diffCallback
) {

    companion object {

        /**
         * Both checks use whole-object equality. Any change to type or item therefore makes
         * DiffUtil treat the row as a different item, which it removes and reinserts rather than
         * updating in place.
         */
        val diffCallback = object : DiffUtil.ItemCallback<LibraryCatalogItem>() {

            override fun areContentsTheSame(
                oldItem: LibraryCatalogItem,
                newItem: LibraryCatalogItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: LibraryCatalogItem,
                newItem: LibraryCatalogItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * One cache per adapter instance, so every getItemId call goes through the same key-to-id
     * mapping.
     */
    private val itemIds = IdCache()

    /**
     * Returns NO_ID when the position holds a paging placeholder, when the row has no inner item
     * (as type-1 rows built with the default do), or when the item has no objectId.
     */
    override fun getItemId(position: Int): Long {
        val key = getItem(position)?.item?.objectId
        return key?.let { itemIds.keyToId(it) } ?: RecyclerView.NO_ID
    }

    /**
     * A null placeholder gives type 0. That falls to the empty view in onCreateViewHolder and to
     * no branch at all when binding.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item?.type ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                HorizontalRowViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.view_catalog_tag_selector,
                        parent,
                        false,
                    )
                )
            }
            2 -> {
                LibraryCategoryViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.view_catalog_tag_collection,
                        parent,
                        false
                    )
                )
            }
            3 -> {
                CatalogCardViewHolder(
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.view_catalog_card,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // A bare View keeps placeholders and unknown types from failing creation.
                // onBindViewHolder has no case for them, so nothing is bound.
                CatalogViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        val item = getItem(position)
        // The type is read again from the same position, so it matches the holder built for it.
        // The safe casts below skip binding instead of throwing if it ever doesn't.
        val viewType = getItemViewType(position)

        when (viewType) {
            1 -> {
                val viewHolder = holder as? HorizontalRowViewHolder

                if (viewHolder != null) {
                    // TAGS
                    val listTags = viewHolder.libraryViewModel.tags.value.orEmpty()
                    // A new tag adapter is built on every bind from the current tags value, so tag
                    // changes show only when this row is rebound.
                    val tagAdapter = CommunityTagAdapter(listTags)

                    // MARGINS
                    val margin = viewHolder.binding.root.context.resources
                        .getDimensionPixelSize(R.dimen.very_small_margin)

                    // RECYCLER CONFIGURATION
                    viewHolder.binding.catalogCollectionRecyclerView.apply {
                        setHasFixedSize(true)
                        adapter = tagAdapter

                        // Holders are recycled, and without this check each rebind would stack
                        // another spacing decoration and another copy of the scroll listener. The
                        // listener is added only together with the first decoration.
                        if (itemDecorationCount < 1) {
                            addItemDecoration(HorizontalSpacingDecoration(margin))
                            addOnScrollListener(viewHolder.scrollListener)
                        }

                        // Reuses the holder's own layout manager instead of creating one per bind.
                        layoutManager = viewHolder.layoutManager
                        // loadCount is used as the index to restore. For example, 5 scrolls to tag
                        // 5, while 0 or less leaves the row at its start.
                        val scrollPosition = viewHolder.libraryViewModel.loadCount
                        // restore position
                        if (scrollPosition > 0) {
                            viewHolder.binding.catalogCollectionRecyclerView.scrollToPosition(scrollPosition)
                        }
                    }
                }
            }
            2 -> {
                // Despite its name, this is the catalog item, not a holder.
                val viewHolder = item?.item
                val catalogViewHolder = holder as? LibraryCategoryViewHolder

                if (viewHolder != null) {
                    if (catalogViewHolder != null) {
                        // The view model is fetched from the application component on every bind.
                        catalogViewHolder.viewModel =
                            OGApplication.ogComponent.libraryViewModel.get()

                        // GET ITEMS
                        val cardItems = viewHolder.items.orEmpty()

                        // ADAPTER WITH ITEMS
                        val cardAdapter = CatalogCardAdapter(cardItems)

                        // BIND CATEGORY TITLE
                        catalogViewHolder.binding.title = viewHolder.title

                        // RECYCLER CONFIG
                        catalogViewHolder.binding.recyclerView.apply {
                            setHasFixedSize(true)
                            adapter = cardAdapter

                            // This is the same guard against stacked decorations on recycled
                            // holders. The margin is only looked up the first time.
                            if (itemDecorationCount < 1) {
                                val margin =
                                    catalogViewHolder.binding.root.context.resources
                                        .getDimensionPixelSize(R.dimen.very_small_margin)
                                addItemDecoration(HorizontalSpacingDecoration(margin))
                            }

                            // A fresh horizontal layout manager on each bind means the inner list
                            // starts at its first card after every rebind.
                            layoutManager = LinearLayoutManager(
                                catalogViewHolder.binding.root.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        }

                        // The listener gets both the category item and its holder.
                        catalogViewHolder.binding.titleView.setOnClickListener(
                            SeeMoreClickListener(viewHolder, catalogViewHolder)
                        )
                    }
                }
            }
            3 -> {
                val catalogItem = item?.item
                if (catalogItem != null) {
                    (holder as? CatalogCardViewHolder)?.bind(catalogItem, false)
                }
            }
        }

    }
}
