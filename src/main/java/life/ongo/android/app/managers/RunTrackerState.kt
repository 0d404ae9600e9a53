package life.ongo.android.app.managers

/**
 * The tracker's state as published in RunTrackerPresenter; Finished sends the screens on to the
 * run summary.
 */
enum class RunTrackerState {
    Idle,
    Running,
    Paused,
    Finished
}
