/*
 * Fills a program overview screen from the track in its fragment's view model each time the
 * observed value changes; the value passed in is never read. It first turns on the binding's
 * progress flag, then, only if a track is present, loads the cover image with Glide, binds title,
 * session text, counter and flags, and wires a click listener on the heading view. It then builds
 * a new sectioned adapter with one LibraryPackSection per pack, installs it on the fragment's
 * recycler view and turns the progress flag off. Any null binding or recycler view at the moment
 * it is read throws an uninitialized-property exception.
 */
package app.library.listeners;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;
import app.library.catalog.LibraryPackSection;
import app.ongo.client.databinding.AbstractProgramOverviewBinding;

import java.util.List;

import kotlin.collections.EmptyList;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibraryProgramOverviewFragment;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.session.OGPack;
import life.ongo.android.app.models.api.session.OGSession;
import life.ongo.android.app.models.api.session.OGTrack;

public final class ProgramOverviewObserver implements androidx.lifecycle.Observer<Object> {
    /**
     * Fragment whose binding, view model and recycler view are read afresh at each step, so the
     * observer holds no state of its own.
     */
    public final /* synthetic */ LibraryProgramOverviewFragment fragment;

    public /* synthetic */ ProgramOverviewObserver(LibraryProgramOverviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The argument is ignored: every field is read from the view model's current track, session
     * index and completed session ids, so one call redraws the whole screen from whatever those
     * hold now.
     */
    @Override
    public final void onChanged(Object obj) {
        LibraryProgramOverviewFragment libraryProgramOverviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(libraryProgramOverviewFragment, "this$0");
        AbstractProgramOverviewBinding abstractProgramOverviewBinding = libraryProgramOverviewFragment.binding;
        if (abstractProgramOverviewBinding != null) {
            // The progress flag is set before any data is read and cleared only after the new
            // adapter is installed; if the track is null, the method ends here and the flag stays
            // on.
            abstractProgramOverviewBinding.setShowProgress(Boolean.TRUE);
            OGTrack oGTrack = (OGTrack) libraryProgramOverviewFragment.getViewModel().getTrack().getValue();
            if (oGTrack != null) {
                OGTrack currentTrack = (OGTrack) libraryProgramOverviewFragment.getViewModel().getTrack().getValue();
                if (currentTrack != null) {
                    ViewDataBinding viewDataBinding = libraryProgramOverviewFragment.binding;
                    if (viewDataBinding != null) {
                        com.bumptech.glide.RequestManager requestManager = Glide.with(viewDataBinding.getRoot());
                        OGResourceFile coverImage = currentTrack.getCoverImage();
                        // A track with no cover image passes null to load, so only the gray
                        // placeholder color shows; crossfade and centerCrop are applied to the
                        // same request before it is started.
                        RequestBuilder<Drawable> requestBuilder = requestManager.load(coverImage == null ? null : coverImage.getMobileUrl()).placeholder(R.color.ogGray3);
                        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                        RequestBuilder<Drawable> imageRequest = requestBuilder.centerCrop();
                        AbstractProgramOverviewBinding imageTargetBinding = libraryProgramOverviewFragment.binding;
                        if (imageTargetBinding != null) {
                            // The cover image goes into the view named mPlayIcon, as this binding
                            // names it.
                            imageRequest.into(imageTargetBinding.mPlayIcon);
                            AbstractProgramOverviewBinding titleBinding = libraryProgramOverviewFragment.binding;
                            if (titleBinding != null) {
                                titleBinding.setSessionTitle(currentTrack.getTitle());
                                Integer sessionIndex = (Integer) libraryProgramOverviewFragment.getViewModel().getSessionIndex().getValue();
                                // A missing session index falls back to 0, the first session.
                                if (sessionIndex == null) {
                                    sessionIndex = 0;
                                }
                                int intValue = sessionIndex.intValue();
                                // The lookup can return null for an index out of range; then the
                                // description becomes null and the click listener below gets a
                                // null session.
                                OGSession findSessionAtIndex = currentTrack.findSessionAtIndex(intValue);
                                String title = findSessionAtIndex == null ? null : findSessionAtIndex.getTitle();
                                String sessionCounter = "";
                                // The counter is one-based: index 2 of a 10-session track gives "3
                                // / 10"; a track with no sessions leaves it as the empty string.
                                if (currentTrack.getSessionCount() > 0) {
                                    sessionCounter = (intValue + 1) + " / " + currentTrack.getSessionCount();
                                }
                                AbstractProgramOverviewBinding sessionBinding = libraryProgramOverviewFragment.binding;
                                if (sessionBinding != null) {
                                    // The description slot shows the selected session's title,
                                    // while the track's own description goes to the subtitle slot.
                                    sessionBinding.setDescription(title);
                                    AbstractProgramOverviewBinding descriptionBinding = libraryProgramOverviewFragment.binding;
                                    if (descriptionBinding != null) {
                                        descriptionBinding.setSubtitle(currentTrack.getDescription());
                                        AbstractProgramOverviewBinding premiumBinding = libraryProgramOverviewFragment.binding;
                                        if (premiumBinding != null) {
                                            Boolean isPremium = currentTrack.isPremium();
                                            // The premium flag is passed through as is, so a null
                                            // premium value leaves isHidden null rather than
                                            // false.
                                            premiumBinding.setIsHidden(isPremium == null ? null : Boolean.valueOf((isPremium.booleanValue())));
                                            AbstractProgramOverviewBinding overlayBinding = libraryProgramOverviewFragment.binding;
                                            if (overlayBinding != null) {
                                                // The visibility flag takes the track's
                                                // hide-overlays value directly, not its negation.
                                                overlayBinding.setIsVisible(currentTrack.getCoverImageHideOverlays());
                                                AbstractProgramOverviewBinding headingBinding = libraryProgramOverviewFragment.binding;
                                                if (headingBinding != null) {
                                                    headingBinding.setHeading(sessionCounter);
                                                    AbstractProgramOverviewBinding buttonBinding = libraryProgramOverviewFragment.binding;
                                                    if (buttonBinding != null) {
                                                        // The listener is rebuilt on every change, so it
                                                        // always holds the session and track read during
                                                        // this call.
                                                        buttonBinding.mHeadingView.setOnClickListener(new ProgramOverviewClickListener(findSessionAtIndex, currentTrack, libraryProgramOverviewFragment));
                                                    } else {
                                                        // Each of these branches runs only when the binding
                                                        // became null between reads, and throws instead of
                                                        // continuing with a partly bound screen.
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The same completed-id list, empty when unset, is handed to every pack section so
                // each can check its sessions against it.
                List sessionList = libraryProgramOverviewFragment.getViewModel().getCompletedSessionIds().getValue();
                if (sessionList == null) {
                    sessionList = EmptyList.INSTANCE;
                }
                // A fresh adapter is built on every change and replaces the previous one, so
                // sections never pile up across updates.
                SectionedRecyclerViewAdapter itemAdapter = new SectionedRecyclerViewAdapter();
                List<OGPack> packs = oGTrack.getPacks();
                if (packs != null) {
                    // Sections are added in pack order; a track with null packs yields an adapter
                    // with no sections.
                    for (OGPack oGPack : packs) {
                        String packTitle = oGPack.getTitle();
                        if (packTitle == null) {
                            packTitle = "";
                        }
                        List sessions = oGPack.getSessions();
                        if (sessions == null) {
                            sessions = EmptyList.INSTANCE;
                        }
                        Boolean trackPremium = oGTrack.isPremium();
                        // The track's premium flag, false when null, is applied to every pack
                        // section alike, while missing pack titles and session lists become empty
                        // values.
                        itemAdapter.addSection(new LibraryPackSection(packTitle, sessions, sessionList, trackPremium == null ? false : trackPremium.booleanValue()));
                    }
                }
                RecyclerView recyclerView = libraryProgramOverviewFragment.overviewRecyclerView;
                if (recyclerView != null) {
                    // Installing the adapter comes before clearing the progress flag, so the
                    // spinner stays on until the list content is in place.
                    recyclerView.setAdapter(itemAdapter);
                    AbstractProgramOverviewBinding progressBinding = libraryProgramOverviewFragment.binding;
                    if (progressBinding != null) {
                        progressBinding.setShowProgress(Boolean.FALSE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // A recycler view that is still null throws here, after the adapter has been
                    // built but before the progress flag is cleared.
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
