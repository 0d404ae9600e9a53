package app.library.listeners;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

import java.util.List;

import app.ongo.client.databinding.LibrarySessionOverviewBinding;
import app.library.catalog.LibraryActivitiesSection;
import app.format.UnitFormatter;

import j.s.b.p_2;

import life.ongo.android.app.fragments.library.LibrarySessionOverviewFragment;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.session.OGElement;
import life.ongo.android.app.models.api.session.OGSession;

/**
 * Fills the session overview header and activity list from the view model's current session, not
 * from the observed value.
 */
public final class SessionOverviewObserver implements d.q.x {
    public final /* synthetic */ LibrarySessionOverviewFragment fragment;

    public /* synthetic */ SessionOverviewObserver(LibrarySessionOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // d.q.x
    public final void a(Object obj) {
        LibrarySessionOverviewFragment librarySessionOverviewFragment = this.fragment;
        OGSession oGSession = (OGSession) obj;
        int i = LibrarySessionOverviewFragment.defaultCode;
        p_2.e(librarySessionOverviewFragment, "this$0");
        LibrarySessionOverviewBinding librarySessionOverviewBinding = librarySessionOverviewFragment.binding;
        if (librarySessionOverviewBinding != null) {
            // Progress is turned on first and cleared only after the adapter is attached. A null
            // session returns at the end with the indicator still showing.
            librarySessionOverviewBinding.setShowProgress(Boolean.TRUE);
            OGSession loadedSession = (OGSession) librarySessionOverviewFragment.getViewModel().sessionLiveData.d();
            if (loadedSession != null) {
                // This second read guards only the header. The element list below uses the first
                // read.
                OGSession currentSession = (OGSession) librarySessionOverviewFragment.getViewModel().sessionLiveData.d();
                if (currentSession != null) {
                    ViewDataBinding viewDataBinding = librarySessionOverviewFragment.binding;
                    if (viewDataBinding != null) {
                        e.b.a.f_2 requestManager = e.b.a.b_2.f(viewDataBinding.q);
                        OGResourceFile coverImage = currentSession.getCoverImage();
                        // A session without a cover image passes a null URL into the request.
                        e.b.a.e_2 requestBuilder = (e.b.a.e_2) requestManager.g(coverImage == null ? null : coverImage.getMobileUrl()).q(R.color.ogGray3);
                        requestBuilder.P(e.b.a.j.p.e.c_2.c());
                        e.b.a.e_2 imageRequest = (e.b.a.e_2) requestBuilder.l();
                        LibrarySessionOverviewBinding imageTargetBinding = librarySessionOverviewFragment.binding;
                        if (imageTargetBinding != null) {
                            imageRequest.M(imageTargetBinding.heroImage);
                            LibrarySessionOverviewBinding titleBinding = librarySessionOverviewFragment.binding;
                            if (titleBinding != null) {
                                titleBinding.setTitle(currentSession.getTitle());
                                LibrarySessionOverviewBinding descriptionBinding = librarySessionOverviewFragment.binding;
                                if (descriptionBinding != null) {
                                    descriptionBinding.setDescription(currentSession.getDescription());
                                    LibrarySessionOverviewBinding hiddenBinding = librarySessionOverviewFragment.binding;
                                    if (hiddenBinding != null) {
                                        // isHidden is always false on this screen, whatever the
                                        // session's premium flag.
                                        hiddenBinding.setIsHidden(Boolean.FALSE);
                                        LibrarySessionOverviewBinding overlayBinding = librarySessionOverviewFragment.binding;
                                        if (overlayBinding != null) {
                                            overlayBinding.setHideOverlays(currentSession.getCoverImageHideOverlays());
                                            Integer estimatedTime = currentSession.getEstimatedTime();
                                            // The estimated time is multiplied by 60 before
                                            // formatting: 25 becomes 1500. A missing time formats
                                            // as 0.
                                            int intValue = (estimatedTime != null ? estimatedTime.intValue() : 0) * 60;
                                            UnitFormatter unitFormatter = UnitFormatter.instance;
                                            LibrarySessionOverviewBinding durationBinding = librarySessionOverviewFragment.binding;
                                            if (durationBinding != null) {
                                                durationBinding.setDuration(unitFormatter.formatDuration(intValue));
                                                LibrarySessionOverviewBinding heroBinding = librarySessionOverviewFragment.binding;
                                                if (heroBinding != null) {
                                                    // Tapping the hero area opens this session in
                                                    // SessionActivity.
                                                    heroBinding.heroContainer.setOnClickListener(new SessionOpenClickListener(librarySessionOverviewFragment, currentSession));
                                                } else {
                                                    p_2.n("binding");
                                                    throw null;
                                                }
                                            } else {
                                                p_2.n("binding");
                                                throw null;
                                            }
                                        } else {
                                            p_2.n("binding");
                                            throw null;
                                        }
                                    } else {
                                        p_2.n("binding");
                                        throw null;
                                    }
                                } else {
                                    p_2.n("binding");
                                    throw null;
                                }
                            } else {
                                p_2.n("binding");
                                throw null;
                            }
                        } else {
                            p_2.n("binding");
                            throw null;
                        }
                    } else {
                        p_2.n("binding");
                        throw null;
                    }
                }
                g.a.a.a.c_2 itemAdapter = new g.a.a.a.c_2();
                List<OGElement> elements = loadedSession.getElements();
                // All elements go into a single section. Null elements leave the adapter empty,
                // but it is still attached.
                if (elements != null) {
                    itemAdapter.c(new LibraryActivitiesSection(elements));
                }
                // A null recyclerView or binding here ends in `throw null`.
                RecyclerView recyclerView = librarySessionOverviewFragment.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(itemAdapter);
                    LibrarySessionOverviewBinding progressBinding = librarySessionOverviewFragment.binding;
                    if (progressBinding != null) {
                        progressBinding.setShowProgress(Boolean.FALSE);
                        return;
                    }
                    p_2.n("binding");
                    throw null;
                }
                p_2.n("recyclerView");
                throw null;
            }
            return;
        }
        p_2.n("binding");
        throw null;
    }
}
