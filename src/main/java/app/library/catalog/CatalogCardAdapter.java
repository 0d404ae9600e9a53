/*
 * Feeds a RecyclerView with one card per catalog item. onCreateViewHolder inflates the card layout
 * through data binding and wraps the binding in a CatalogCardViewHolder, and onBindViewHolder
 * hands the item at that position to the holder. The adapter keeps the list it was given, so both
 * the count and the contents follow that list.
 */
package app.library.catalog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.ongo.client.databinding.CatalogCardBinding;

import app.library.catalog.adapter.CatalogCardViewHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import life.ongo.android.app.models.api.catalog.OGCatalogItem;

public final class CatalogCardAdapter extends RecyclerView.Adapter {

    public final List<OGCatalogItem> items;

    public CatalogCardAdapter(final List<OGCatalogItem> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the item view itself; attaching it
        // here would give the view a parent too early.
        final CatalogCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_catalog_card, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new CatalogCardViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        final CatalogCardViewHolder catalogCardHolder = (CatalogCardViewHolder) holder;
        // getOrNull yields null for a position outside the list, so such a bind is skipped instead
        // of throwing.
        final OGCatalogItem item = CollectionsKt.getOrNull(items, position);
        if (item != null) {
            catalogCardHolder.bind(item, true);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
