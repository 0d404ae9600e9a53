/*
 * Handles the cancel action of the review feedback dialog. It logs a ratings-feedback-cancelled
 * analytics event with no properties and then asks the fragment to navigate back; the clicked view
 * is not used.
 */
package app.review.listeners;

import android.view.View;

import app.manager.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.misc.ReviewFeedbackDialogFragment;

public final class CancelFeedbackListener implements View.OnClickListener {
    public final ReviewFeedbackDialogFragment fragment;

    public CancelFeedbackListener(ReviewFeedbackDialogFragment reviewFeedbackDialogFragment) {
        this.fragment = reviewFeedbackDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ReviewFeedbackDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsTracker.INSTANCE.track("ratings-feedback-cancelled", null);
        fragment.navigateBack();
    }
}
