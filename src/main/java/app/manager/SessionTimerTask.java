/*
 * Timer tick that adds 1.0 to the owning RunTracker's duration and then asks it to refresh its
 * state.
 */
package app.manager;

import java.util.TimerTask;

public final class SessionTimerTask extends TimerTask {

  public final RunTracker owner;

  public SessionTimerTask(RunTracker owner) {
    super();
    this.owner = owner;
  }

  @java.lang.Override
public void run() {
    RunTracker runTracker = this.owner;
    // Duration counts ticks, so it is in seconds only when the task is scheduled once per second;
    // this runs on the Timer's thread, not the UI thread.
    runTracker.duration = runTracker.duration + 1.0;
    RunTracker runTracker2 = this.owner;
    runTracker2.updateState();
  }
}
