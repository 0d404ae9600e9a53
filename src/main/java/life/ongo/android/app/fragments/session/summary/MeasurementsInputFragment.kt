/*
 * Shows a dialog where the user enters one health measurement for a session summary. When the view
 * is created, the fragment gets two view models from the application component and reads the
 * measurement id, optional health data id and mode from its navigation arguments. It then collects
 * the measurement type on a background coroutine and fills the form on the main thread: the label,
 * the imperial and metric toggle, the save listener and, in update mode, the stored value. The
 * coroutine is kept in measurementJob and cancelled when the view is destroyed.
 */
package life.ongo.android.app.fragments.session.summary

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import app.ongo.client.databinding.AbstractToggleFormBinding
import app.di.AppComponent
import app.charts.MeasurementFormatter
import app.format.UnitFormatter
import life.ongo.android.app.utils.UnitMeasurementSystem
import life.ongo.android.app.viewmodels.MeasurementsInputViewModel
import life.ongo.android.app.viewmodels.SessionSummaryViewModel
import app.nav.args.CloseMeasurementsClickListener
import app.nav.args.MeasurementsInputFragmentArgs
import app.nav.args.MeasurementsToggleListener
import app.nav.args.SaveMeasurementClickListener

class MeasurementsInputFragment: DialogFragment() {

    lateinit var binding: AbstractToggleFormBinding
    val navArgs by navArgs<MeasurementsInputFragmentArgs>()
    lateinit var measurementsViewModel: MeasurementsInputViewModel
    lateinit var sessionSummaryViewModel: SessionSummaryViewModel
    /**
     * Holds the job launched in onCreateView, so onDestroyView can cancel it; it is null before
     * the view is created and after it is destroyed.
     */
    private var measurementJob: Job? = null

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Both view models are fetched again each time the view is created, before anything below
        // reads them.
        measurementsViewModel = (OGApplication.getComponent() as AppComponent).measurementsInputViewModel.get()
        sessionSummaryViewModel = (OGApplication.getComponent() as AppComponent).sessionSummaryViewModel.get()

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.dialog_measurement_input,
                container,
                false
            )

        // The close listener is attached at once, but this code makes the button visible only
        // after a non-null measurement type arrives.
        binding.mFirstButton.setOnClickListener(CloseMeasurementsClickListener(this))

        // Runs in its own scope, cancelled when the view is destroyed; every view change below is switched
        // onto the main thread.
        measurementJob = CoroutineScope(Dispatchers.IO).launch {

            val measurementId = navArgs.measurementId
            // Without a measurement id the coroutine ends here, so no label, listener or
            // visibility change below is applied.
            if (measurementId == null) return@launch

            // Health data is requested before the type flow is collected, so update mode can read
            // healthData when it fills the edit text.
            navArgs.healthDataId?.let { measurementsViewModel.loadHealthData(it) }
            val measurementData = measurementsViewModel.loadMeasurementType(measurementId)

            measurementData.collect {
                // Null emissions leave the form untouched.
                if(it !== null) {
                    // Perform actions on the main thread
                    withContext(Dispatchers.Main) {
                        binding.mLabel.setText(it.name)
                        binding.mLabel.visibility = View.VISIBLE

                        val grayColor = binding.root.context.getColor(R.color.black_25a)
                        val blackColor = binding.root.context.getColor(R.color.black)

                        val imperial = UnitFormatter.unitSystem == UnitMeasurementSystem.Imperial
                        // The active system's label is black and the other is gray; for example,
                        // under Imperial the mSubtitle text is black and the mDetail text is gray.
                        val imperialBtnTxtColor = if (imperial) blackColor else grayColor
                        val metricBtnTxtColor = if (!imperial) blackColor else grayColor

                        binding.mSubtitle.setText(it.uiHints?.imperial?.label)
                        binding.mSubtitle.setTextColor(imperialBtnTxtColor)

                        binding.mDetail.setText(it.uiHints?.metric?.label)
                        binding.mDetail.setTextColor(metricBtnTxtColor)

                        // Checked means imperial; the state is set before this emission's listener
                        // is attached, so setting it does not trigger that new listener.
                        binding.mToggle.isChecked = imperial
                        binding.mToggle.setOnCheckedChangeListener(
                            MeasurementsToggleListener(blackColor, grayColor, this@MeasurementsInputFragment)
                        )

                        // Only "length" and "mass" choose a formatter; any other unit class leaves
                        // both flags false.
                        val isDistanceUnit = it.unitClass == "length"
                        val isWeightUnit = it.unitClass == "mass"
                        binding.mSecondButton.setOnClickListener(
                            SaveMeasurementClickListener(
                                this@MeasurementsInputFragment,
                                isDistanceUnit, isWeightUnit, it)
                        )

                        // Outside "update" mode the edit text is not prefilled, and a unit class
                        // that is neither length nor mass fills it with an empty string.
                        if (navArgs.mode == "update") {
                            measurementsViewModel.healthData?.value?.let { value ->
                                val text = when {
                                    isDistanceUnit -> unitFormatter.formatDistance(value)
                                    isWeightUnit -> unitFormatter.formatWeight(value)
                                    else -> ""
                                }
                                binding.mEditText.setText(text)
                            }
                        }

                        binding.mFirstButton.visibility = View.VISIBLE
                        binding.mContainer.visibility = View.VISIBLE
                        binding.mSecondButton.visibility = View.VISIBLE
                    }
                }
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Set custom width and height
        val width = resources.displayMetrics.widthPixels
        // The dialog is given the full screen width and a height that wraps its content; this runs
        // in onResume, once the dialog window exists.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        // Cancelling before super stops later emissions from touching a binding whose view is
        // being torn down.
        measurementJob?.cancel()
        measurementJob = null
        super.onDestroyView()
    }

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Created with the fragment and used only to format the stored value in update mode.
     */
    private val unitFormatter = MeasurementFormatter(null, false, 1)
}
