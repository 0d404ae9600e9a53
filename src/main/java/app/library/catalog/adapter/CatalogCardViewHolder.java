/*
 * Binds one catalog item to a card view that is reused as the list recycles. bind first sizes the
 * card for a compact or a full layout, then loads the cover through Glide and fills the title, and
 * builds the subtitle from the item's type, duration and tag names. Last, it toggles the premium
 * badge and program icon and installs a click listener. Every view comes from the binding kept
 * since construction, and each call sets every property it touches again, so nothing depends on
 * what an earlier item left behind.
 */
package app.library.catalog.adapter;

import life.ongo.android.app.extensions.IntKt;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.ongo.client.databinding.CatalogCardBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import life.ongo.android.app.models.api.catalog.OGCatalogItem;
import life.ongo.android.app.models.api.catalog.OGCatalogItemType;
import life.ongo.android.app.models.api.catalog.OGCatalogTag;

public final class CatalogCardViewHolder extends CatalogViewHolder {
    public final CatalogCardBinding binding;

    public CatalogCardViewHolder(CatalogCardBinding binding0) {
        super(binding0.getRoot());
        final CatalogCardBinding binding1 = binding0;
        this.binding = binding1;
    }

    /**
     * compact selects the smaller fixed-size card; otherwise the card spans its parent's width
     * with side margins. The click listener is replaced on each call, so a recycled card always
     * opens the item bound last.
     */
    public final void bind(OGCatalogItem item, boolean compact) {
        final OGCatalogItem item1 = item;

        // Outline clipping.
        binding.getRoot().setClipToOutline(true);

        // Layout params.
        final Resources resources = binding.getRoot().getResources();

        // Compact cards take a fixed width from resources; full cards use MATCH_PARENT, so their
        // width comes from the parent.
        final int width = compact ? resources.getDimensionPixelSize(R.dimen.catalog_card_compact_width)
                : ViewGroup.LayoutParams.MATCH_PARENT;
        int index1;
        if (compact) {
            index1 = R.dimen.catalog_card_compact_height;
        } else {
            index1 = R.dimen.catalog_card_full_height;
        }

        final int height = resources.getDimensionPixelSize(index1);

        // New params are built on every bind, so margins set during an earlier full-width binding
        // do not survive when the same holder is reused as a compact card.
        final ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
        if (!compact) {
            final Context context = binding.getRoot().getContext();

            // The one dpToPx(16) value is used for both start and end; top and bottom margins stay
            // at zero.
            int margin = IntKt.dpToPx(16, context);
            layoutParams.setMarginEnd(margin);
            layoutParams.setMarginStart(margin);
        }

        binding.getRoot().setLayoutParams(layoutParams);

        // Image.
        final ImageView image = binding.catalogCardImage;

        final Drawable foreground;
        // When the cover hides overlays, the card has no foreground drawable and the title is GONE;
        // otherwise the title is VISIBLE.
        if (!item.getCoverImageHideOverlays()) {
            final Context context = binding.getRoot().getContext();

            foreground = context.getDrawable(R.drawable.catalog_card_fg);
        } else {
            foreground = null;
        }

        // Setting null here clears a foreground left by an earlier item on a recycled holder.
        image.setForeground(foreground);

        String url = item1.getCoverUrl();
        // Glide is tied to the root view; the placeholder colour shows until the cover arrives,
        // and centerCrop fills the ImageView, cropping whatever overflows.
        RequestBuilder<Drawable> request = Glide.with(binding.getRoot()).load(url).placeholder(R.color.ogGray3);
        request.transition(DrawableTransitionOptions.withCrossFade());
        request.centerCrop().into(binding.catalogCardImage);


        // Title Label.
        final TextView it = binding.catalogCardTitleLabel;
        String title = item1.getTitle();
        it.setText(title);
        int titleVisibility;
        if (!item1.getCoverImageHideOverlays()) {
            titleVisibility = View.VISIBLE;
        } else {
            titleVisibility = View.GONE;
        }
        it.setVisibility(titleVisibility);

        // Subtitle label.
        final int duration = item1.getDurationMinutes() == null ? 0 : item1.getDurationMinutes();

        String string;
        // Type wins over duration. Program shows the item count, e.g. 5 gives "5 sessions".
        // Download shows the formatted size after "Downloaded · ". Any other type with a positive
        // duration gives e.g. "12 min", and zero, negative or missing duration gives "".
        if (item1.getType() == OGCatalogItemType.Program) {
            string = new StringBuilder().append(item1.getItemCount()).append(" sessions").toString();
        } else if (item1.getType() == OGCatalogItemType.Download) {
            final Context context = binding.getRoot().getContext();

            // formatFileSize chooses the unit from the byte count and formats it for the context's
            // locale.
            final String size = Formatter.formatFileSize(context, item.getDownloadSize());

            string = Intrinsics.stringPlus("Downloaded \u00b7 ", size);
        } else if (duration <= 0) {
            string = "";
        } else {
            string = new StringBuilder().append(item1.getDurationMinutes())
                    .append(" min").toString();
        }

        // A mutable builder so tag names can be appended to the type text.
        final StringBuilder subtitle = new StringBuilder(string);


        List<OGCatalogTag> tags = item1.getTags();
        if (tags != null && !tags.isEmpty()) {


            // Names are upper-cased with the default locale and null names are skipped, so this
            // list can be shorter than tags.
            final List<String> tags_names = new ArrayList<String>(tags.size());
            final Iterator<OGCatalogTag> iterator = tags.iterator();
            while (iterator.hasNext()) {
                String name = iterator.next().getName();
                if (name != null) tags_names.add(name.toUpperCase(Locale.getDefault()));
            }

            if (!tags_names.isEmpty()) {
                // The first name is joined with " - " only when the text so far is not blank;
                // later names follow after commas. Example: "12 min" with tags calm and sleep
                // gives "12 min - CALM, SLEEP", while an empty subtitle gives "CALM, SLEEP".
                String tag_head = (String) CollectionsKt.firstOrNull(tags_names);

                String tag_first_upper = tag_head == null ? null : tag_head.toUpperCase(Locale.getDefault());

                if (tag_first_upper != null) {
                    if (!StringsKt.isBlank(subtitle)) {
                        subtitle.append(" - ");
                    }

                    subtitle.append(tag_first_upper);
                }

                // Tags with a null name added no entry, so the later names follow the first one.
                if (tags_names.size() > 1) {
                    final List<String> sublist = tags_names.subList(1, tags_names.size());

                    for (String tag : sublist) {
                        String tag_upper = tag == null ? null : tag.toUpperCase(Locale.getDefault());

                        if (tag_upper != null) subtitle.append(Intrinsics.stringPlus(", ", tag_upper));
                    }
                }
            }
        }

        binding.catalogCardSubtitleLabel.setText(subtitle);

        // Premium badge.
        final View badge = binding.catalogCardPremiumBadge;

        final int visibility;
        // The badge is VISIBLE or GONE.
        if ((item1.isPremium())) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        badge.setVisibility(visibility);

        // Program icon.
        final View icon = binding.catalogCardProgramIcon;

        int index4;
        // Only Program items show the icon; 8 and 0 are the values of View.GONE and View.VISIBLE.
        if (item1.getType() != OGCatalogItemType.Program) {
            index4 = 0;
        } else {
            index4 = 1;
        }
        int visibility1 = 8;
        if (index4 != 0) {
            visibility1 = 0;
        }

        icon.setVisibility(visibility1);

        binding.getRoot().setOnClickListener(new CatalogItemClickListener(item1));
    }
}
