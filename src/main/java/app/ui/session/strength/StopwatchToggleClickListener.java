package app.ui.session.strength;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.session.activity.StopwatchElementFragment;

/**
 * Starts or stops the stopwatch on each click.
 */
public final class StopwatchToggleClickListener implements View.OnClickListener {
    public final StopwatchElementFragment fragment;

    public StopwatchToggleClickListener(StopwatchElementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StopwatchElementFragment fragment = this.fragment;
        StopwatchElementFragment.Companion companion = StopwatchElementFragment.Companion;
        Intrinsics.e(fragment, "this$0");
        boolean z = !fragment.timerRunning;
        fragment.timerRunning = z;
        // Each start counts from zero again, and the first tick is posted after one interval.
        // Stopping removes pending ticks so the time stops advancing.
        if (z) {
            fragment.elapsedTime = 0.0;
            fragment.handler.postDelayed(fragment.updateRunnable, fragment.updateIntervalMs);
        } else {
            fragment.handler.removeCallbacks(fragment.updateRunnable);
        }
        fragment.updateTimerText();
    }
}
