package app.sessionsummary.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType

/**
 * Opens the measurement input for one type: mode "create" without a value, "update" with one. The
 * keys are the ones MeasurementsInputFragmentArgs reads.
 */
class MeasurementClickListener(
    private val measurementType: OGMeasurementType,
    private val mode: String?,
    private val measurement: OGHealthData?
) : View.OnClickListener {
    override fun onClick(v: View) {
        val args = Bundle()
        args.putString("measurementId", measurementType.identifier)
        args.putString("healthDataId", measurement?.objectId)
        args.putString("mode", mode)
        v.findNavController().navigate(R.id.measurementsInputFragment, args)
    }
}
