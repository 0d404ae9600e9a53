/*
 * Loads one measurement's health data into a public field. It serves measurement types through a
 * flow backed by an in-memory cache keyed by type identifier, so repeat requests skip the
 * repository.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.flow
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.repositories.OGHealthDataRepository
import java.util.concurrent.ConcurrentHashMap

class MeasurementsInputViewModel(
    private val healthDataRepository: OGHealthDataRepository
): ViewModel() {
    var healthData: OGHealthData? = null
    var measurementTypes: ConcurrentHashMap<String, OGMeasurementType> = ConcurrentHashMap()



    suspend fun loadHealthData(measurementId: String) {
        // The field is cleared first, so a reader during the suspended load sees null rather than
        // the previous measurement's data.
        healthData = null
        healthData = healthDataRepository.getMeasurementData(measurementId)
    }

    fun loadMeasurementType(measurementId: String) = flow {
        val existing = measurementTypes[measurementId]
        if (existing != null) {
            emit(existing)
            return@flow
        }
        val fetched = healthDataRepository.loadMeasurementType(measurementId)

        // The cache key is the fetched type's identifier, not measurementId. A null result or
        // identifier is still emitted but never cached.
        fetched?.identifier?.let {
            measurementTypes.put(
                it,
                fetched
            )
        }
        emit(fetched)
    }


}
