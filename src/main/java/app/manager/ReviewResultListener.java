package app.manager;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.Objects;

public final class ReviewResultListener implements OnCompleteListener<ReviewInfo> {

  public final ReviewPrompter owner;
  public final Activity activity;

  public ReviewResultListener(ReviewPrompter owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  // Launches the in-app review dialog once the review info request has succeeded
  @Override
  public final void onComplete(Task<ReviewInfo> it) {
    ReviewPrompter prompter = this.owner;
    Activity activity = this.activity;

    // When this check is false, no dialog is launched and nothing else happens.
    if (it.isSuccessful()) {
      ReviewManager reviewManager = prompter.getReviewManager();
      ReviewInfo reviewInfo = it.getResult();
      // Throws NullPointerException before the flow starts if the prompter has no manager.
      Objects.requireNonNull(reviewManager);
      // Play Core opens its dialog activity with the activity's current system UI visibility.
      reviewManager.launchReviewFlow(activity, reviewInfo);
    }
  }

}
