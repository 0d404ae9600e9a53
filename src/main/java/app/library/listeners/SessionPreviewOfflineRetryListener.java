package app.library.listeners;

import android.view.View;

import life.ongo.android.app.fragments.library.SessionPreviewFragment;

import j.s.b.p_2;

/**
 * Hides the offline placeholder and asks the library view model to retry the download for the nav
 * args' session id and single flag.
 */
public final class SessionPreviewOfflineRetryListener implements View.OnClickListener {
    public final /* synthetic */ SessionPreviewFragment fragment;

    public /* synthetic */ SessionPreviewOfflineRetryListener(SessionPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionPreviewFragment sessionPreviewFragment = this.fragment;
        int i = SessionPreviewFragment.defaultCode;
        p_2.e(sessionPreviewFragment, "this$0");
        View offlineContainer = sessionPreviewFragment.getBinding().sessionPreviewOfflineContainer;
        p_2.d(offlineContainer, "binding.sessionPreviewOfflineContainer");
        // Hidden before the retry. It reappears only if the DEFAULT presenter is emitted again.
        offlineContainer.setVisibility(8);
        sessionPreviewFragment.getLibraryViewModel().retryDownload(sessionPreviewFragment.getNavArgs().sessionId, sessionPreviewFragment.getNavArgs().isSingle);
    }
}
