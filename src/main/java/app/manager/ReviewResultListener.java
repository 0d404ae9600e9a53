package app.manager;

import android.app.Activity;
import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import e.e.a.h.a.i.o_2;

import java.util.Objects;

public final class ReviewResultListener  {

  public final ReviewPrompter owner;
  public final Activity activity;

  public ReviewResultListener(ReviewPrompter owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  // Launches the in-app review dialog once the review info request has succeeded
  public final void onReviewTaskComplete(o_2 it) {
    ReviewPrompter prompter = this.owner;
    Activity activity = this.activity;

    // When this check is false, no dialog is launched and nothing else happens.
    if (it.f()) {
      e.e.a.h.a.g.c_2 reviewManager = prompter.reviewManager;
      ReviewInfo reviewInfo = (ReviewInfo)it.e();
      // Throws NullPointerException before any Intent is built if the prompter has no manager.
      Objects.requireNonNull(reviewManager);
      Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
      intent.putExtra("confirmation_intent", reviewInfo.a());
      // Passes the activity's current system UI visibility along with the intent.
      intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
      e.e.a.h.a.i.l_2 taskSource = new e.e.a.h.a.i.l_2<>();
      // The extras are keyed by fixed strings, which must match the keys the receiving activity
      // reads.
      intent.putExtra("result_receiver", new e.e.a.h.a.g.b_2(reviewManager.b, taskSource));
      activity.startActivity(intent);
    }
  }

}
