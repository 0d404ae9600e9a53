/*
 * Fills the session overview screen from the current session in the library view model each time
 * the observed session changes. It turns the binding's downloading flag on, then, if a session is
 * present, loads the hero image with Glide, binds title, description, flags and formatted
 * duration, and makes the hero container open the session. It finally installs a new sectioned
 * adapter holding the session's elements on the fragment's recycler view and turns the downloading
 * flag off. A null binding or recycler view at any read throws an uninitialized-property
 * exception.
 */
package app.library.listeners;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import app.ongo.client.android.R;

import java.util.List;

import app.ongo.client.databinding.LibrarySessionOverviewBinding;
import app.library.catalog.LibraryActivitiesSection;
import app.format.UnitFormatter;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.library.LibrarySessionOverviewFragment;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.session.OGElement;
import life.ongo.android.app.models.api.session.OGSession;

public final class SessionOverviewObserver implements androidx.lifecycle.Observer<Object> {
    public final /* synthetic */ LibrarySessionOverviewFragment fragment;

    public /* synthetic */ SessionOverviewObserver(LibrarySessionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LibrarySessionOverviewFragment librarySessionOverviewFragment = this.fragment;
        // The value is cast but its fields are never used; all data below comes from the view
        // model's current session.
        OGSession oGSession = (OGSession) obj;
        Intrinsics.checkNotNullParameter(librarySessionOverviewFragment, "this$0");
        LibrarySessionOverviewBinding librarySessionOverviewBinding = librarySessionOverviewFragment.binding;
        if (librarySessionOverviewBinding != null) {
            // The downloading flag stays on until the element adapter is installed; when the view
            // model has no session, the method returns with the flag still on.
            librarySessionOverviewBinding.setDownloading(Boolean.TRUE);
            OGSession loadedSession = (OGSession) librarySessionOverviewFragment.getLibraryViewModel().getCurrentSession().getValue();
            if (loadedSession != null) {
                OGSession currentSession = (OGSession) librarySessionOverviewFragment.getLibraryViewModel().getCurrentSession().getValue();
                if (currentSession != null) {
                    ViewDataBinding viewDataBinding = librarySessionOverviewFragment.binding;
                    if (viewDataBinding != null) {
                        com.bumptech.glide.RequestManager requestManager = Glide.with(viewDataBinding.getRoot());
                        OGResourceFile coverImage = currentSession.getCoverImage();
                        // A session with no cover image passes null to load, so only the gray
                        // placeholder shows; crossfade and centerCrop are added to the same
                        // request.
                        RequestBuilder<Drawable> requestBuilder = requestManager.load(coverImage == null ? null : coverImage.getMobileUrl()).placeholder(R.color.ogGray3);
                        requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                        RequestBuilder<Drawable> imageRequest = requestBuilder.centerCrop();
                        LibrarySessionOverviewBinding imageTargetBinding = librarySessionOverviewFragment.binding;
                        if (imageTargetBinding != null) {
                            imageRequest.into(imageTargetBinding.heroImage);
                            LibrarySessionOverviewBinding titleBinding = librarySessionOverviewFragment.binding;
                            if (titleBinding != null) {
                                titleBinding.setTitle(currentSession.getTitle());
                                LibrarySessionOverviewBinding descriptionBinding = librarySessionOverviewFragment.binding;
                                if (descriptionBinding != null) {
                                    descriptionBinding.setDescription(currentSession.getDescription());
                                    LibrarySessionOverviewBinding hiddenBinding = librarySessionOverviewFragment.binding;
                                    if (hiddenBinding != null) {
                                        // Enabled is set to false on every update, whatever the
                                        // session holds.
                                        hiddenBinding.setEnabled(Boolean.FALSE);
                                        LibrarySessionOverviewBinding overlayBinding = librarySessionOverviewFragment.binding;
                                        if (overlayBinding != null) {
                                            // Finished is the negation of the hide-overlays value,
                                            // so a session that hides overlays gives false.
                                            overlayBinding.setFinished(!currentSession.getCoverImageHideOverlays());
                                            Integer estimatedTime = currentSession.getEstimatedTime();
                                            // The estimated time counts minutes and is turned into
                                            // seconds: 25 gives 1500, and a missing value gives 0.
                                            int intValue = (estimatedTime != null ? estimatedTime.intValue() : 0) * 60;
                                            UnitFormatter unitFormatter = UnitFormatter.instance;
                                            LibrarySessionOverviewBinding durationBinding = librarySessionOverviewFragment.binding;
                                            if (durationBinding != null) {
                                                // The formatted duration text is stored through the
                                                // setter named setHeroImageUrl.
                                                durationBinding.setHeroImageUrl(unitFormatter.formatDuration(intValue));
                                                LibrarySessionOverviewBinding heroBinding = librarySessionOverviewFragment.binding;
                                                if (heroBinding != null) {
                                                    // The click listener captures this call's session,
                                                    // so a later update replaces it with one bound to
                                                    // the newer session.
                                                    heroBinding.heroContainer.setOnClickListener(new SessionOpenClickListener(librarySessionOverviewFragment, currentSession));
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
                // A new adapter replaces the old one on each update, so the list never holds
                // elements of an earlier session.
                SectionedRecyclerViewAdapter itemAdapter = new SectionedRecyclerViewAdapter();
                List<OGElement> elements = loadedSession.getElements();
                // A session with null elements gets an adapter with no sections, which shows an
                // empty list.
                if (elements != null) {
                    itemAdapter.addSection(new LibraryActivitiesSection(elements));
                }
                RecyclerView recyclerView = librarySessionOverviewFragment.sessionRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(itemAdapter);
                    LibrarySessionOverviewBinding progressBinding = librarySessionOverviewFragment.binding;
                    if (progressBinding != null) {
                        // The downloading flag is cleared only on this path, after the adapter is
                        // set.
                        progressBinding.setDownloading(Boolean.FALSE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            // Reached only when the view model has no current session; the screen keeps whatever
            // it showed before, with the downloading flag on.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
