/*
 * Collects a treadmill run's duration and distance from pickers and enables the save button once
 * both are chosen. Each picker callback stores the raw pair and converts it to seconds or meters
 * in the public fields. It then writes the formatted value with a check mark into its input. On
 * creation the duration is prefilled from the elapsed seconds of the presenter passed as a
 * navigation argument.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.manager.AnalyticsTracker
import app.ongo.client.databinding.AbstractRunInputBinding
import app.format.UnitFormatter
import app.ui.picker.PickerResultListener
import app.ongo.runtracker.ui.TreadmillInclineClickListener
import app.ongo.runtracker.ui.TreadmillInputFragmentArgs
import app.ongo.runtracker.ui.TreadmillSpeedClickListener
import app.ongo.runtracker.ui.TreadmillStartClickListener
import life.ongo.android.app.utils.UnitMeasurementSystem

class TreadmillInputFragment : Fragment(), PickerResultListener {

    private lateinit var binding: AbstractRunInputBinding

    val navArgs: TreadmillInputFragmentArgs by navArgs()

    /**
     * A pair of (-1, -1) or a value of -1.0 marks a value not yet chosen; updateSubmitState
     * compares against that pair.
     */
    @JvmField var selectedDuration: Pair<Int, Int> = Pair(-1, -1)
    @JvmField var selectedPace: Pair<Int, Int> = Pair(-1, -1)
    @JvmField var durationSeconds: Double = -1.0
    @JvmField var distanceMeters: Double = -1.0

    override fun onDurationSelected(major: Int, minor: Int) {
        selectedDuration = Pair(major, minor)
        updateSubmitState()
        // major is minutes and minor is seconds: (25, 30) gives 25 * 60 + 30 = 1530.0.
        val seconds: Double = major.toDouble() * 60 + minor.toDouble()
        durationSeconds = seconds
        val formattedTime = UnitFormatter.instance.formatDuration(seconds) + " \t\t✓"
        val color = requireContext().getColor(R.color.white)
        binding.mDurationInput.setText(formattedTime)
        binding.mDurationInput.setTextColor(color)
    }

    override fun onDistanceSelected(major: Int, minor: Int) {
        selectedPace = Pair(major, minor)
        updateSubmitState()
        // minor is hundredths: (5, 25) gives 5.25, which becomes 5250 m in Metric and is converted
        // as miles in Imperial.
        val km = major.toDouble() + (minor.toDouble() / 100)
        val meters = when (UnitFormatter.unitSystem) {
            UnitMeasurementSystem.Imperial -> UnitFormatter.instance.milesToMeters(km)
            UnitMeasurementSystem.Metric -> km * 1000
        }
        distanceMeters = meters
        val formattedDistance = UnitFormatter.instance.formatDistance(meters, false) + " \t\t✓"
        val color = requireContext().getColor(R.color.white)
        binding.mDistanceInput.setText(formattedDistance)
        binding.mDistanceInput.setTextColor(color)
    }

    private fun updateSubmitState() {
        // Both picks are required; only the raw pairs are checked, not the converted doubles.
        val enabled = selectedDuration != Pair(-1, -1) && selectedPace != Pair(-1, -1)
        binding.mSaveButton.isEnabled = enabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_run_treadmill_input,
            container,
            false
        )

        binding.mDistanceInput.setOnClickListener(TreadmillSpeedClickListener(this))
        // The inputs are filled through their click listeners, so the soft keyboard is kept from
        // showing when they take focus.
        binding.mDistanceInput.showSoftInputOnFocus = false
        binding.mDurationInput.setOnClickListener(TreadmillInclineClickListener(this))
        binding.mDurationInput.showSoftInputOnFocus = false
        binding.mSaveButton.setOnClickListener(TreadmillStartClickListener(this))

        // Fractional seconds are dropped: 125.7 becomes 125, prefilling 2 min 5 s. At zero the
        // duration stays unset, and saving stays disabled until both values are picked.
        val secondsElapsed = navArgs.presenter.secondsElapsed.toInt()
        if (secondsElapsed > 0) {
            val major = secondsElapsed / 60
            val minor = secondsElapsed % 60
            onDurationSelected(major, minor)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("run-tracker-treadmill-input", null)
    }
}
