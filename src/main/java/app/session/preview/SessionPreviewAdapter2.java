/*
 * Shows a list of session elements as rows, each with an icon or thumbnail, a title and a
 * duration. onCreateViewHolder inflates a row and attaches its tap listener once; onBindViewHolder
 * later sets the element on the binding, and the listener reads it from there at tap time. The
 * adapter keeps the list it is given rather than a copy, so its count follows later changes to
 * that list.
 */
package app.session.preview;

import life.ongo.android.app.extensions.IntKt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.session.preview.holder.ExpectationViewHolder;
import app.ongo.client.databinding.ElementPreviewBinding;
import app.format.UnitFormatter;

import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.session.OGElement;

public final class SessionPreviewAdapter2 extends RecyclerView.Adapter {
    public final List<OGElement> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExpectationViewHolder holder = (ExpectationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getOrNull gives null for a position outside the list, and the row is then left showing
        // whatever it was last bound to.
        OGElement element = CollectionsKt.getOrNull(this.items, position);
        if (element != null) {
            Intrinsics.checkNotNullParameter(element, "item");
            holder.binding.setElement(element);
            Context ctx = holder.itemView.getContext();
            OGResourceFile infoFile = element.getInfoResourceFile();
            String thumbnail = infoFile == null ? null : infoFile.getThumbnailUrl();
            // A thumbnail that is null, empty or only whitespace counts as missing, and the row
            // falls back to an icon chosen by resource type.
            boolean noImage = thumbnail == null || StringsKt.isBlank(thumbnail);
            RequestBuilder<Drawable> requestBuilder;
            if (noImage) {
                String resourceType;
                if (infoFile == null) {
                    resourceType = null;
                } else {
                    resourceType = infoFile.getType();
                }
                int iconId;
                if (resourceType != null) {
                    // Each case confirms the match with equals, so a string whose hash matches but
                    // whose text differs falls through to the later cases and ends at the default
                    // icon; any other type, or a null type, also gets the default icon.
                    switch (resourceType.hashCode()) {
                        case -1487875008:
                            if (resourceType.equals("og.audio")) {
                                iconId = R.drawable.ic_element_audio;
                                break;
                            }
                        case -1474398564:
                            if (resourceType.equals("og.photo")) {
                                iconId = R.drawable.ic_element_photo;
                                break;
                            }
                        case -1468838683:
                            if (resourceType.equals("og.video")) {
                                iconId = R.drawable.ic_element_video;
                                break;
                            }
                        default:
                            iconId = R.drawable.ic_element_default;
                            break;
                    }
                } else {
                    iconId = R.drawable.ic_element_default;
                }
                ImageView imageView = holder.binding.iconView;
                // The icon gets an accent tint and 16dp padding, while the thumbnail branch clears
                // both; each bind sets them because a recycled row otherwise keeps the tint and
                // padding of its previous element.
                imageView.setColorFilter(ctx.getColor(R.color.colorPrimaryAccent));
                Intrinsics.checkNotNullExpressionValue(imageView, "it");
                Intrinsics.checkNotNullExpressionValue(ctx, "ctx");
                int padding = IntKt.dpToPx(16, ctx);
                imageView.setPadding(padding, padding, padding, padding);
                requestBuilder = Glide.with(ctx).load(iconId).centerCrop();
            } else {
                ImageView imageView = holder.binding.iconView;
                imageView.setColorFilter(null);
                Intrinsics.checkNotNullExpressionValue(imageView, "it");
                imageView.setPadding(0, 0, 0, 0);
                requestBuilder = Glide.with(ctx).load(thumbnail).centerCrop();
            }
            // Glide loads either the drawable id or the thumbnail URL into the same view,
            // center-cropped in both cases.
            requestBuilder.into(holder.binding.iconView);
            // Title text uses whichever colour contrasts more with the primary colour.
            int background = ctx.getColor(R.color.colorPrimary);
            int white = ctx.getColor(R.color.white);
            int gray = ctx.getColor(R.color.ogGray6);
            // When both contrasts are equal, white is chosen.
            int text = ColorUtils.calculateContrast(white, background) >= ColorUtils.calculateContrast(gray, background) ? white : gray;
            int accent = ctx.getColor(R.color.colorPrimaryAccent);
            holder.binding.contentView.setTextColor(text);
            holder.binding.contentView.setText(element.getInfoTitle());
            OGResourceFile infoFile2 = element.getInfoResourceFile();
            // A missing info file or a null duration counts as 0.0, which hides the duration view
            // further down.
            double duration = 0.0;
            if (infoFile2 != null) {
                Double duration2 = infoFile2.getDuration();
                if (duration2 != null) {
                    duration = duration2.doubleValue();
                }
            }
            String formattedTime = UnitFormatter.instance.formatDuration(duration);
            holder.binding.titleView.setTextColor(accent);
            View durationView = holder.binding.titleView;
            Intrinsics.checkNotNullExpressionValue(durationView, "binding.sessionPreviewExpectationItemDuration");
            // Only a positive duration shows the view; for zero, e.g. a missing duration, it is
            // GONE, though the formatted text is still set on it.
            durationView.setVisibility(duration > 0.0d ? View.VISIBLE : View.GONE);
            holder.binding.titleView.setText(formattedTime);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        ElementPreviewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_session_preview_expectation_item, parent, false);
        binding.getRoot().setOnClickListener(new MediaInfoClickListener(binding));
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new ExpectationViewHolder(binding);
    }

    public SessionPreviewAdapter2(List<OGElement> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
