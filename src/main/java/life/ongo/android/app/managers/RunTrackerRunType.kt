package life.ongo.android.app.managers

/**
 * The kind of run the tracker records: None until a mode is chosen, Running for an outdoor run on
 * the map, Treadmill for an indoor run entered by hand.
 */
enum class RunTrackerRunType {
    None,
    Running,
    Treadmill
}
