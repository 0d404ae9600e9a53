/*
 * Builds one block of a sectioned RecyclerView: a header row with a fixed title and one preview
 * row per session element. Both layouts are passed to the Section base through SectionParameters,
 * and getContentItemsTotal sets the row count. Each row holder finds its title, duration and image
 * views once. bind then loads the thumbnail with Glide and sets the title and a duration text
 * derived from the element's type. The header layout is the same one LibraryPackSection uses, but
 * this section has its own holder type for it.
 */
package app.library.catalog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.format.UnitFormatter;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.session.OGElement;
import life.ongo.android.app.models.api.session.OGElementContent;

public final class LibraryActivitiesSection extends Section {

    public final List<OGElement> elements;

    public LibraryActivitiesSection(final List<OGElement> elements) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.view_library_pack_header)
                .itemResourceId(R.layout.view_session_activity_preview)
                .build());
        // The null check comes after super because a constructor must call super first.
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.elements = elements;
    }



    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        return new LibraryActivitiesSection.PackHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder) {

        LibraryActivitiesSection.PackHeaderViewHolder headerHolder = null;
        // A holder of any other type is ignored rather than cast, so a mismatched holder gets no
        // title.
        if (holder instanceof LibraryActivitiesSection.PackHeaderViewHolder) {
            headerHolder = (LibraryActivitiesSection.PackHeaderViewHolder) holder;
        }
        if (headerHolder == null) {
            return;
        }

        // The title comes from a string resource and does not depend on the elements.
        headerHolder.title.setText(R.string.library_activities_section);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        return new LibraryActivitiesSection.ActivityPreviewViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        LibraryActivitiesSection.ActivityPreviewViewHolder previewHolder = null;
        if (holder instanceof LibraryActivitiesSection.ActivityPreviewViewHolder) {
            previewHolder = (LibraryActivitiesSection.ActivityPreviewViewHolder) holder;
        }
        if (previewHolder == null) {
            return;
        }

        // position indexes elements directly, so it must lie between 0 and size minus 1; get
        // throws otherwise.
        final OGElement element = elements.get(position);
        previewHolder.bind(element);
    }

    @Override
    public int getContentItemsTotal() {
        return elements.size();
    }



    public static final class PackHeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;

        public PackHeaderViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            {
                // A layout without this id fails here with a NullPointerException, when the holder
                // is created rather than when it is bound.
                final View v = view.findViewById(R.id.libraryPackHeaderTitle);
                Intrinsics.checkNotNullExpressionValue(v, "view.findViewById(R.id.libraryPackHeaderTitle)");
                title = (TextView) v;
            }
        }
    }

    public static final class ActivityPreviewViewHolder extends RecyclerView.ViewHolder {

        public final TextView title;
        public final TextView duration;
        public final ImageView image;

        public ActivityPreviewViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            {
                final View v = view.findViewById(R.id.sessionActivityPreviewTitle);
                Intrinsics.checkNotNullExpressionValue(v, "view.findViewById(R.id.sessionActivityPreviewTitle)");
                title = (TextView) v;
            }
            {
                final View v = view.findViewById(R.id.sessionActivityPreviewDuration);
                Intrinsics.checkNotNullExpressionValue(v, "view.findViewById(R.id.sessionActivityPreviewDuration)");
                duration = (TextView) v;
            }
            {
                final View v = view.findViewById(R.id.sessionActivityPreviewImage);
                Intrinsics.checkNotNullExpressionValue(v, "view.findViewById(R.id.sessionActivityPreviewImage)");
                image = (ImageView) v;
            }
        }

        public final void bind(final OGElement element) {
            Intrinsics.checkNotNullParameter(element, "element");

            // Glide.with on the item view ties the request to that view, and into(image) replaces
            // any earlier request on the same image when the holder is recycled. While the image
            // loads, the accent colour placeholder shows, and the image then cross-fades in,
            // center-cropped.
            final RequestManager glide = Glide.with(this.itemView);
            final OGResourceFile resourceFile = element.getResourceFile();
            glide.load(resourceFile != null ? resourceFile.getThumbnailUrl() : null)
                    .placeholder(R.color.colorPrimaryAccent)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(image);
            title.setText(element.getTitle());
            duration.setText(getElementDurationText(element));
            // Clipping to the outline keeps the image inside the view's outline shape.
            image.setClipToOutline(true);
        }

        /**
         * Picks the duration source by element type: the resource file's duration for "og.audio",
         * the content's duration for "og.countdown", and an empty text for any other type. A
         * missing source or value also gives an empty text. For example, an audio element whose
         * resource file has a duration of 90.0 goes through formatDuration(90.0), while one
         * without a resource file shows nothing.
         */
        private final CharSequence getElementDurationText(final OGElement element) {
            final String type = element.getType();
            // This null test must come before the switch, because switching on a null String
            // throws a NullPointerException.
            if (type == null) {
                return "";
            }
            // Every case either assigns duration or returns, so the compiler accepts it as
            // definitely assigned at the format call.
            final double duration;
            switch (type) {
                case "og.audio": {
                    final OGResourceFile resourceFile = element.getResourceFile();
                    final Double duration1 = resourceFile != null ? resourceFile.getDuration() : null;
                    if (duration1 == null) {
                        return "";
                    }
                    // Unboxing cannot throw here, since the null case returned above.
                    duration = duration1;
                    break;
                }
                case "og.countdown": {
                    OGElementContent elementContent = element.getContent();
                    final Double duration2 = elementContent != null ? elementContent.getDuration() : null;
                    if (duration2 == null) {
                        return "";
                    }
                    duration = duration2;
                    break;
                }
                default: {
                    return "";
                }
            }

            return UnitFormatter.instance.formatDuration(duration);
        }
    }
}
