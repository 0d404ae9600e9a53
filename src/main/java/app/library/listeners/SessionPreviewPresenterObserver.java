/*
 * Reacts to a new session preview presenter. The DEFAULT presenter shows the offline state; any
 * other one gets a new SessionPreviewAdapter, which is cached on the fragment, set on the list,
 * and paired with a visible start button that gets a click listener. The cached adapter is the one
 * SessionPreviewProgressObserver refreshes on download updates.
 */
package app.library.listeners;

import android.view.View;

import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenter;
import life.ongo.android.app.fragments.library.SessionPreviewFragment;

import app.session.preview.DefaultSessionPreviewPresenter;
import app.session.preview.SessionPreviewAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SessionPreviewPresenterObserver implements androidx.lifecycle.Observer<Object> {
    public final /* synthetic */ SessionPreviewFragment fragment;

    public /* synthetic */ SessionPreviewPresenterObserver(SessionPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SessionPreviewFragment sessionPreviewFragment = this.fragment;
        SessionPreviewPresenter sessionPreviewPresenter = (SessionPreviewPresenter) obj;
        Intrinsics.checkNotNullParameter(sessionPreviewFragment, "this$0");
        // A null presenter changes nothing, so the screen keeps its previous state.
        if (sessionPreviewPresenter != null) {
            // The DEFAULT presenter is the offline case. It shows the offline container, detaches
            // the adapter and hides the start button.
            if (Intrinsics.areEqual(sessionPreviewPresenter, DefaultSessionPreviewPresenter.DEFAULT)) {
                View view = sessionPreviewFragment.getBinding().sessionPreviewOfflineContainer;
                Intrinsics.checkNotNullExpressionValue(view, "binding.sessionPreviewOfflineContainer");
                view.setVisibility(View.VISIBLE);
                sessionPreviewFragment.getBinding().sessionPreviewRecyclerView.setAdapter(null);
                View button = sessionPreviewFragment.getBinding().sessionPreviewStartButton;
                Intrinsics.checkNotNullExpressionValue(button, "binding.sessionPreviewStartButton");
                button.setVisibility(View.GONE);
                return;
            }
            // The new adapter is cached on the fragment before being set on the list, so download
            // progress updates reach the adapter that is actually shown.
            SessionPreviewAdapter sessionPreviewAdapter = new SessionPreviewAdapter(sessionPreviewFragment.getDownloadManager(), sessionPreviewPresenter);
            sessionPreviewFragment.setUnusedCache(sessionPreviewAdapter);
            sessionPreviewFragment.getBinding().sessionPreviewRecyclerView.setAdapter(sessionPreviewAdapter);
            View startButton = sessionPreviewFragment.getBinding().sessionPreviewStartButton;
            Intrinsics.checkNotNullExpressionValue(startButton, "binding.sessionPreviewStartButton");
            // The offline container is not hidden on this path; only
            // SessionPreviewOfflineRetryListener hides it, when the user retries.
            startButton.setVisibility(View.VISIBLE);
            sessionPreviewFragment.getBinding().sessionPreviewStartButton.setOnClickListener(new SessionPreviewStartListener(sessionPreviewPresenter, sessionPreviewFragment));
        }
    }
}
