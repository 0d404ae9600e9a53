/*
 * Describes a run goal as a duration or a distance, and turns it into a display label and a
 * progress percentage. newInstance builds a goal from loose input: a goal type name that may start
 * lowercase, minutes, a distance and a unit string. It falls back to the None type when the name
 * matches no constant. goalLabel and goalPercentage both convert the distance goal to meters by
 * unit: "mi" goes through UnitFormatter and "km" is divided by 0.001. The percentage is capped at
 * 100, and -1 means no usable goal.
 */
package life.ongo.android.app.models.local.run_tracker

import android.os.Parcelable
import java.util.Locale
import kotlin.math.floor
import kotlin.math.max
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.format.UnitFormatter
import timber.log.Timber

@Serializable
@Parcelize
data class RunTrackerGoal(
    val type: RunTrackerGoalType,
    val durationSeconds: Int?,
    val distanceGoal: Double?,
    val distanceUnits: String?
) : Parcelable {
    companion object {
        fun newInstance(
            goalType: String,
            durationGoal: Double,
            distanceGoal: Double,
            distanceUnits: String
        ): RunTrackerGoal {
            // The first letter is capitalised to match the constant name, so "distance" becomes
            // Distance. Any name that still matches no constant throws; the error is logged and
            // the type becomes None.
            val runTrackerGoalType = try {
                RunTrackerGoalType.valueOf(
                    goalType.replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                    }
                )
            } catch (e: Exception) {
                Timber.e(e)
                RunTrackerGoalType.None
            }

            // Minutes become whole seconds with the fraction dropped: 1.5 gives 90 and 0.01 gives
            // 0.
            val durationGoalInSeconds = (durationGoal * 60).toInt()

            return RunTrackerGoal(
                type = runTrackerGoalType,
                durationSeconds = durationGoalInSeconds,
                distanceGoal = distanceGoal,
                distanceUnits = distanceUnits
            )
        }
    }

    /**
     * A Duration label floors the minutes, so 150 seconds gives 2.5 and then "Goal: 2 minutes". A
     * null duration or distance field throws here. An unknown unit, or any other goal type, gives
     * an empty string.
     */
    fun goalLabel() =
        when (type) {
            RunTrackerGoalType.Duration -> {
                val minutes = durationSeconds!!.toDouble() / 60
                "Goal: ${String.format("%.0f", floor(minutes))} minutes"
            }

            RunTrackerGoalType.Distance -> {
                // Both values are required before the unit is checked
                val distanceGoalMeters = distanceGoalMeters(distanceGoal!!, distanceUnits!!)
                when (distanceUnits) {
                    "mi" ->
                        "Goal: ${
                            UnitFormatter.instance.formatFeetOrMiles(
                                distanceGoalMeters,
                                false
                            )
                        }"

                    "km" ->
                        "Goal: ${
                            UnitFormatter.instance.formatKilometersOrMeters(
                                distanceGoalMeters,
                                false
                            )
                        }"

                    else -> ""
                }
            }

            else -> ""
        }

    /**
     * A "km" value divided by 0.001 is multiplied by 1000, so 5 km gives 5000 meters. Any other
     * unit gives 0.0.
     */
    private fun distanceGoalMeters(
        distanceGoal: Double,
        distanceUnits: String
    ) = when (distanceUnits) {
        "mi" ->
            UnitFormatter.instance.milesToMeters(distanceGoal)

        "km" ->
            distanceGoal / 0.001

        else -> 0.0
    }

    /**
     * Only the argument that matches the goal type counts; otherwise the result is -1. The ratio
     * times 100 is raised to at least 0, truncated, and then capped at 100. For example, 900 of
     * 1800 seconds gives 50, and 2000 seconds gives 100. A -1 passes the cap unchanged.
     */
    fun goalPercentage(
        currentDuration: Int? = null,
        currentDistance: Double? = null
    ) = if (type == RunTrackerGoalType.Duration && currentDuration != null) {
        if (durationSeconds == null) {
            -1
        } else {
            (max(0.0, currentDuration.toDouble() / durationSeconds * 100)).toInt()
        }
    } else if (type == RunTrackerGoalType.Distance && currentDistance != null) {
        if (distanceGoal == null) {
            -1
        } else {
            // Unlike distanceGoalMeters, an unknown unit here keeps the goal value as it is rather
            // than using 0. With a 5 km goal, a currentDistance of 2500 gives 50.
            val distanceGoalMeters = when (distanceUnits) {
                "mi" ->
                    UnitFormatter.instance.milesToMeters(distanceGoal!!)

                "km" ->
                    distanceGoal!! / 0.001

                else -> distanceGoal!!
            }

            (max(0.0, (currentDistance / distanceGoalMeters * 100))).toInt()
        }
    } else {
        -1
    }.let { kotlin.math.min(it.toDouble(), 100.0).toInt() }
}
