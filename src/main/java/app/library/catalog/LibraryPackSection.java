/*
 * Builds one pack block of a sectioned RecyclerView: a header row with the pack name and one
 * session card per session. Binding a card loads its cover with Glide and sets the title and
 * estimated minutes. It shows a completed icon when the session's id is in sessionCompletions and
 * sets a SessionClickListener carrying the session and openAsPreview. The pack name, both lists
 * and the flag are fixed at construction, and getContentItemsTotal reports the session count.
 */
package app.library.catalog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.library.catalog.adapter.SessionClickListener;

import com.bumptech.glide.Glide;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;


import life.ongo.android.app.adapters.library.holder.LibraryOverviewHeaderViewHolder;
import life.ongo.android.app.adapters.library.holder.LibraryOverviewSessionViewHolder;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.session.OGSession;

public final class LibraryPackSection extends Section {

    public final String packName;
    public final List<OGSession> sessions;
    /**
     * Object ids of completed sessions. Each bind scans this list with contains, so the check is
     * linear in its length and an id counts only on an exact string match.
     */
    public final List<String> sessionCompletions;
    /**
     * Passed unchanged to every session's click listener.
     */
    public final boolean openAsPreview;

    public LibraryPackSection(final String packName, final List<OGSession> sessions, final List<String> sessionCompletions, final boolean openAsPreview) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.view_library_pack_header)
                .itemResourceId(R.layout.view_program_session_card)
                .build());
        Intrinsics.checkNotNullParameter(packName, "packName");
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        Intrinsics.checkNotNullParameter(sessionCompletions, "sessionCompletions");
        this.packName = packName;
        this.sessions = sessions;
        this.sessionCompletions = sessionCompletions;
        this.openAsPreview = openAsPreview;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        return new LibraryOverviewHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder holder) {

        LibraryOverviewHeaderViewHolder headerHolder = null;
        // Only a LibraryOverviewHeaderViewHolder gets the pack name; other holders are skipped.
        if (holder instanceof LibraryOverviewHeaderViewHolder) {
            headerHolder = (LibraryOverviewHeaderViewHolder) holder;
        }
        if (headerHolder == null) {
            return;
        }

        headerHolder.getTextView().setText(packName);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        return new LibraryOverviewSessionViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        LibraryOverviewSessionViewHolder sessionHolder = null;
        if (holder instanceof LibraryOverviewSessionViewHolder) {
            sessionHolder = (LibraryOverviewSessionViewHolder) holder;
        }
        if (sessionHolder == null) {
            return;
        }

        // position indexes sessions directly, and get throws for a value outside the list.
        final OGSession session = sessions.get(position);
        final boolean isCompleted = sessionCompletions.contains(session.getObjectId());
        final boolean openAsPreview = this.openAsPreview;

        final RequestManager glide = Glide.with(sessionHolder.itemView);
        final OGResourceFile coverImage = session.getCoverImage();
        // A session without a cover image passes a null URL; the gray placeholder shows while the
        // image loads.
        glide.load(coverImage != null ? coverImage.getThumbnailUrl() : null)
                .placeholder(R.color.ogGray3)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(sessionHolder.getImageView());
        sessionHolder.getTitleView().setText(session.getTitle());
        final Integer estimatedTime = session.getEstimatedTime();
        // A missing estimate shows as 0: an estimate of 25 gives "25 min" and null gives "0 min".
        sessionHolder.getTimeView().setText((estimatedTime == null ? 0 : estimatedTime.intValue()) + " min");
        sessionHolder.getImageView().setClipToOutline(true);
        // turns the completion flag into a view visibility
        sessionHolder.getCompletedIcon().setVisibility(isCompleted ? View.VISIBLE : View.GONE);
        // Each bind sets a fresh listener, so a recycled card opens the session it now shows.
        sessionHolder.itemView.setOnClickListener(new SessionClickListener(session, openAsPreview));
    }

    @Override
    public int getContentItemsTotal() {
        return sessions.size();
    }
}
