/*
 * Feeds a RecyclerView with round chips for community tags, each showing the tag name and its
 * thumbnail. onBindViewHolder fills the TagChipViewHolder's binding and records the tag id on the
 * holder. It then sets the selected flag from the library view model's filter tags and attaches a
 * TagFilterClickListener for that holder, so the drawn state and the click handling work from the
 * same view model.
 */
package app.library.catalog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.library.catalog.adapter.TagChipViewHolder;

import app.library.catalog.adapter.TagFilterClickListener;

import app.ongo.client.databinding.AbstractCatalogTagBinding;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.community.OGCommunityTag;

public final class CommunityTagAdapter extends RecyclerView.Adapter {

    public final List<OGCommunityTag> tags;

    public CommunityTagAdapter(final List<OGCommunityTag> tags) {
        super();
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The chip layout is inflated unattached, since RecyclerView attaches item views itself.
        final AbstractCatalogTagBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_catalog_tag, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new TagChipViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The cast holds because onCreateViewHolder is where this adapter's holders come from, and
        // it only builds TagChipViewHolder.
        final TagChipViewHolder chipHolder = (TagChipViewHolder) holder;

        // A position past the end gives null, and the holder is then left as it was.
        final OGCommunityTag tag = CollectionsKt.getOrNull(tags, position);
        if (tag != null) {
            // The view model is fetched from the app component on every bind, before the selection
            // check below reads it.
            chipHolder.viewModel = OGApplication.Companion.getOgComponent().libraryViewModel.get();
            chipHolder.binding.setTagName(tag.getName());
            final RequestManager glide = Glide.with(chipHolder.binding.getRoot().getContext());
            final OGResourceFile resourceFile = tag.getResourceFile();
            // A tag without a resource file passes a null URL to Glide; circleCrop makes the
            // loaded thumbnail round.
            glide.load(resourceFile != null ? resourceFile.getThumbnailUrl() : null)
                    .circleCrop()
                    .into(chipHolder.binding.mImage);
            // tagId has to be set before the contains check below, which compares against it.
            chipHolder.tagId = tag.getObjectId();
            // a tag already in the filter starts out selected
            final List<String> selectedTags = chipHolder.getViewModel().getFilterTags();
            // A chip is drawn selected exactly when its tag is in the filter, also when recycled.
            chipHolder.selected = selectedTags != null && selectedTags.contains(chipHolder.tagId);
            // Runs after selected is assigned so that the drawn state matches the flag.
            chipHolder.updateSelectedState();
            // Each bind creates a new listener tied to this holder, replacing the one from any
            // earlier tag this holder showed.
            chipHolder.binding.getRoot().setOnClickListener(new TagFilterClickListener(chipHolder));
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }
}
