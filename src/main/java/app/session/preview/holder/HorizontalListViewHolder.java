/*
 * Shows a titled, horizontally scrolling strip of text tags. bindSection picks a title colour by
 * contrast, builds a new HomeCardTagAdapter holding the given strings, and sets it on the holder's
 * RecyclerView with a horizontal layout manager. Every bind replaces the previous adapter and
 * layout manager, and the spacing decoration is added only once per view.
 */
package app.session.preview.holder;

import android.content.Context;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ui.lists.HorizontalSpacingDecoration;
import app.home.cards.HomeCardTagAdapter;
import app.ongo.client.databinding.ExpectationsListBinding;

public final class HorizontalListViewHolder extends PreviewViewHolderBase {
    public final ExpectationsListBinding binding;

    public HorizontalListViewHolder(ExpectationsListBinding binding) {
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        Intrinsics.checkNotNullExpressionValue(binding.getRoot(), "binding.root");

        this.binding = binding;
    }

    public final void bindSection(int titleRes, List<String> items) {
        Intrinsics.checkNotNullParameter(items, "items");

        Context ctx = this.itemView.getContext();

        // Title text uses whichever colour contrasts more with the primary colour.
        int background = ctx.getColor(R.color.colorPrimary);
        int white = ctx.getColor(R.color.white);
        int gray = ctx.getColor(R.color.ogGray6);
        // When both contrasts are equal, white is chosen.
        int text = ColorUtils.calculateContrast(white, background) >= ColorUtils.calculateContrast(gray, background) ? white : gray;

        this.binding.mTitle.setText(titleRes);
        this.binding.mTitle.setTextColor(text);

        HomeCardTagAdapter tagAdapter = new HomeCardTagAdapter();

        // The tag adapter's minContrast field is given the primary colour value.
        tagAdapter.minContrast = ctx.getColor(R.color.colorPrimary);

        // Replace the tags and notify the adapter of the change.
        Intrinsics.checkNotNullParameter(items, "value");
        tagAdapter.tags = items;
        tagAdapter.notifyDataSetChanged();

        RecyclerView recyclerView = binding.mRecyclerView;

        // Fixed size is off, so the list is measured again when its contents change.
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(tagAdapter);

        // Add the spacing decoration only if it hasn't been installed already.
        if (recyclerView.getItemDecorationCount() < 1) {
            int margin = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.tiny_margin);
            recyclerView.addItemDecoration(new HorizontalSpacingDecoration(margin));
        }
    }
}
