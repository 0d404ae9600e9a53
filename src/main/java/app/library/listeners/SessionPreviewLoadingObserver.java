/*
 * Switches the session preview screen between a loading indicator and its content, the list and
 * the start button, according to an observed Boolean loading flag.
 */
package app.library.listeners;

import android.view.View;

import life.ongo.android.app.fragments.library.SessionPreviewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SessionPreviewLoadingObserver implements androidx.lifecycle.Observer<Object> {
    public final /* synthetic */ SessionPreviewFragment fragment;

    public /* synthetic */ SessionPreviewLoadingObserver(SessionPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SessionPreviewFragment sessionPreviewFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(sessionPreviewFragment, "this$0");
        View view = sessionPreviewFragment.getBinding().sessionPreviewLoadingIndicator;
        Intrinsics.checkNotNullExpressionValue(view, "binding.sessionPreviewLoadingIndicator");
        // A null flag throws here before any view changes, so the observed value must always be
        // true or false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // While loading, only the indicator shows;
        // otherwise the list and the start button show and the indicator is gone.
        view.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
        View recyclerView = sessionPreviewFragment.getBinding().sessionPreviewRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.sessionPreviewRecyclerView");
        // The list and the start button take the opposite visibility to the indicator, so exactly
        // one group shows after each update.
        recyclerView.setVisibility(bool.booleanValue() ? View.GONE : View.VISIBLE);
        View button = sessionPreviewFragment.getBinding().sessionPreviewStartButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.sessionPreviewStartButton");
        button.setVisibility(bool.booleanValue() ? View.GONE : View.VISIBLE);
    }
}
