package life.ongo.android.app.models.local.run_tracker

/**
 * What a run's goal counts; the names match the capitalized goal types of deep links and session
 * elements ("duration" becomes Duration).
 */
enum class RunTrackerGoalType {
    None,
    Duration,
    Distance
}
