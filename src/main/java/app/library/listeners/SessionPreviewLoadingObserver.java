package app.library.listeners;

import android.view.View;

import life.ongo.android.app.fragments.library.SessionPreviewFragment;

import j.s.b.p_2;

/**
 * Switches the preview screen between the loading indicator and the list with its start button.
 */
public final class SessionPreviewLoadingObserver implements d.q.x {
    public final /* synthetic */ SessionPreviewFragment fragment;

    public /* synthetic */ SessionPreviewLoadingObserver(SessionPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // d.q.x
    public final void a(Object obj) {
        SessionPreviewFragment sessionPreviewFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int i = SessionPreviewFragment.defaultCode;
        p_2.e(sessionPreviewFragment, "this$0");
        View view = sessionPreviewFragment.getBinding().sessionPreviewLoadingIndicator;
        p_2.d(view, "binding.sessionPreviewLoadingIndicator");
        p_2.d(bool, "it");
        // 0 and 8 are View.VISIBLE and View.GONE. While loading, only the indicator shows;
        // otherwise the list and the start button show and the indicator is gone.
        view.setVisibility(bool.booleanValue() ? 0 : 8);
        View recyclerView = sessionPreviewFragment.getBinding().sessionPreviewRecyclerView;
        p_2.d(recyclerView, "binding.sessionPreviewRecyclerView");
        recyclerView.setVisibility(bool.booleanValue() ? 8 : 0);
        View button = sessionPreviewFragment.getBinding().sessionPreviewStartButton;
        p_2.d(button, "binding.sessionPreviewStartButton");
        button.setVisibility(bool.booleanValue() ? 8 : 0);
    }
}
