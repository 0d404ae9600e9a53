package app.library.listeners;

import android.view.View;

import life.ongo.android.app.fragments.library.SessionPreviewFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the offline placeholder and asks the library view model to load the preview again for the
 * nav args' session id and single flag.
 */
public final class SessionPreviewOfflineRetryListener implements View.OnClickListener {
    public final /* synthetic */ SessionPreviewFragment fragment;

    public /* synthetic */ SessionPreviewOfflineRetryListener(SessionPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SessionPreviewFragment sessionPreviewFragment = this.fragment;
        Intrinsics.checkNotNullParameter(sessionPreviewFragment, "this$0");
        View offlineContainer = sessionPreviewFragment.getBinding().sessionPreviewOfflineContainer;
        Intrinsics.checkNotNullExpressionValue(offlineContainer, "binding.sessionPreviewOfflineContainer");
        // Hidden before the retry. It reappears only if the DEFAULT presenter is emitted again.
        offlineContainer.setVisibility(View.GONE);
        sessionPreviewFragment.getLibraryViewModel().loadSessionPreview(sessionPreviewFragment.getArgs().getSessionId(), sessionPreviewFragment.getArgs().isSingle());
    }
}
