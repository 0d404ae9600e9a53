/*
 * Handles a category's see-more tap by narrowing the parent's LibraryViewModel. The "Programs" and
 * "Singles" titles set a title filter, and other categories filter by their tag id. An analytics
 * event then records the title.
 */
package app.library.catalog.adapter;

import android.view.View;

import app.manager.AnalyticsTracker;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.models.api.catalog.OGCatalogItem;

public final class SeeMoreClickListener implements View.OnClickListener {
    public final OGCatalogItem item;
    public final LibraryCategoryViewHolder parent;

    public SeeMoreClickListener(OGCatalogItem item, LibraryCategoryViewHolder parent) {
        this.item = item;
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        String title = item.getTitle();
        // Titles are compared exactly, so any other spelling or case falls through to the tag
        // path.
        String titleFilter = null;
        if (Intrinsics.areEqual(title, "Programs")) {
            titleFilter = "og.program";
        } else if (Intrinsics.areEqual(title, "Singles")) {
            titleFilter = "og.go-session";
        }

        if (titleFilter != null) {
            parent.viewModel.setTitleFilter(titleFilter);
        } else {
            String tagId = item.getTagId();
            // A category with neither a known title nor a tag id does nothing, not even the
            // analytics event.
            if (tagId == null) {
                return;
            }

            // The filter tags are replaced by a one-element list, dropping any tags chosen before.
            parent.viewModel.setFilterTags(CollectionsKt.listOf(tagId));
        }


        final String title_title = item.getTitle();
        Map<String, String> seeMoreSelectedParams = MapsKt.mapOf(new Pair<>("title", title_title == null ? "" : title_title));
        AnalyticsTracker.INSTANCE.track("library-selected-category-see-more", seeMoreSelectedParams);
    }
}
