/*
 * Builds the run-tracker mode-choice screen and starts the foreground tracking service as soon as
 * its view is created. Session metadata comes from the hosting activity's intent extras. When none
 * is there, a goal is built from query parameters on the intent's data URI. The metadata then goes
 * to the service under the "metaData" extra. The treadmill and running buttons hand control to
 * click listeners that are given this fragment.
 */
package life.ongo.android.app.fragments.run_tracker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import app.manager.AnalyticsTracker
import app.ongo.client.databinding.RunTrackerChooseModeBinding
import app.format.UnitFormatter
import app.ongo.runtracker.ui.RunTrackerChooseModeMapClickListener
import app.ongo.runtracker.ui.RunTrackerChooseModeTreadmillClickListener

import life.ongo.android.app.models.local.run_tracker.RunTrackerGoal
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoalType
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import life.ongo.android.app.services.android.OGRunTrackerService

class RunTrackerChooseModeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate(inflater, R.layout.fragment_run_tracker_choose_mode, container, false) as RunTrackerChooseModeBinding

        binding.setMode(UnitFormatter.instance.getDistanceUnitName())
        binding.treadmillButton.setOnClickListener(RunTrackerChooseModeTreadmillClickListener(this))
        binding.runningButton.setOnClickListener(RunTrackerChooseModeMapClickListener(this))

        // This is null when the fragment has no activity, the intent has no extras, or no
        // parcelable is stored under "metaData".
        var metaData = activity?.intent?.extras?.getParcelable<RunTrackerTrackSessionMetaData?>("metaData")
        if (metaData == null) {
            // no metadata passed in, build the goal from the launch uri (if any)
            val data = activity?.intent?.data
            val durationString = data?.getQueryParameter("duration") ?: "-1"
            val distanceString = data?.getQueryParameter("distance") ?: "-1"
            val units = data?.getQueryParameter("units")
            // A missing or non-numeric parameter becomes -1, which fails the positive checks
            // below, so it never produces a goal.
            val duration = durationString.toIntOrNull() ?: -1
            val distance = distanceString.toIntOrNull() ?: -1

            // Duration takes priority over distance: duration=30&distance=5&units=km gives a
            // Duration goal of 1800 seconds. Distance applies only with units exactly "km" or
            // "mi", so units=miles falls through to None.
            val goal = when {
                duration > 0 -> {
                    RunTrackerGoal(
                        RunTrackerGoalType.Duration,
                        duration * 60,
                        null,
                        null
                    )
                }
                distance > 0 && (units == "km" || units == "mi") -> {
                    RunTrackerGoal(
                        RunTrackerGoalType.Distance,
                        null,
                        distance.toDouble(),
                        units
                    )
                }
                else -> {
                    RunTrackerGoal(
                        RunTrackerGoalType.None,
                        null,
                        null,
                        null
                    )
                }
            }
            metaData = RunTrackerTrackSessionMetaData(goal = goal)
        }

        // The service is started each time onCreateView runs, and always with the metadata
        // resolved above.
        Intent(requireContext(), OGRunTrackerService::class.java).also {
            it.putExtra("metaData", metaData)
            ContextCompat.startForegroundService(requireContext(), it)
        }

        activity?.setTitle(R.string.run_tracker_title)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("run-tracker-choose-mode", null)
    }
}
