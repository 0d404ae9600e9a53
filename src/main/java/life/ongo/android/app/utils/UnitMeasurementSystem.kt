package life.ongo.android.app.utils

/**
 * The user's unit system, stored by name under appPrefs/measurementSystem; Metric when unset.
 * MeasurementFormatter reads the ordinals: 0 is Imperial, 1 is Metric.
 */
enum class UnitMeasurementSystem {
    Imperial,
    Metric
}
