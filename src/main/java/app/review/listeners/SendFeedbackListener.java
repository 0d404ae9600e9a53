/*
 * Handles the send-feedback action of the review feedback dialog. It logs an analytics event,
 * navigates back, and then opens the support dialog through the helper stored on the fragment,
 * passing the fragment's activity.
 */
package app.review.listeners;

import android.view.View;

import app.manager.AnalyticsTracker;

import app.support.ActivityHelper;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.misc.ReviewFeedbackDialogFragment;

public final class SendFeedbackListener implements View.OnClickListener {
    public final ReviewFeedbackDialogFragment fragment;

    public SendFeedbackListener(ReviewFeedbackDialogFragment reviewFeedbackDialogFragment) {
        this.fragment = reviewFeedbackDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        ReviewFeedbackDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AnalyticsTracker.INSTANCE.track("ratings-feedback-send-feedback-selected", null);
        fragment.navigateBack();
        ActivityHelper activityHelper = fragment.feedbackViewModel;
        if (activityHelper != null) {
            activityHelper.showSupportDialog(fragment.getActivity());
            return;
        }
        // If the helper field was never set, the click ends in an uninitialized-property exception
        // after the navigation has already happened.
        Intrinsics.throwUninitializedPropertyAccessException("supportUtil");
        throw null;
    }
}
