/*
 * Toggles the stopwatch fragment's running flag on each click. Starting resets the clip duration
 * to zero and posts the update runnable after one update interval; stopping removes pending posts
 * of that runnable. In both cases the timer text is redrawn.
 */
package app.ui.session.strength;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment;

public final class StopwatchToggleClickListener implements View.OnClickListener {
    public final StopwatchElementFragment fragment;

    public StopwatchToggleClickListener(StopwatchElementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StopwatchElementFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean z = !fragment.getTimerRunning();
        fragment.setTimerRunning(z);
        if (z) {
            fragment.setClipDuration(0.0);
            fragment.getHandler().postDelayed(fragment.getUpdateRunnable(), fragment.getUpdateIntervalMs());
        } else {
            // Stopping keeps the current clip duration; only the next start resets it to zero.
            fragment.getHandler().removeCallbacks(fragment.getUpdateRunnable());
        }
        fragment.updateTimerText();
    }
}
