/*
 * Writes run workouts to the local DAOs in the background and fetches them from the network
 * service, turning fetch failures into null.
 */
package life.ongo.android.app.repositories

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dao.track.LocationDataPointDao
import app.dao.track.RunWorkoutDataDao
import app.network.api.WorkoutDataService
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import timber.log.Timber

class OGRunWorkoutDataRepository(
    private val workoutDataService: WorkoutDataService,
    private val workoutDataDao: RunWorkoutDataDao,
    private val locationDataPointDao: LocationDataPointDao
) {

    fun insertWorkout(workoutData: OGRunWorkoutData){
        // Fire-and-forget: the caller returns before any row is written, and errors from either
        // DAO are only logged by the handler.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> Timber.e(e) }) {
            // Location points are inserted before the workout row; a null locations collection
            // skips straight to the workout insert.
            workoutData.locations?.toList()?.let{ locations->
                locations.forEach{ loc ->
                    locationDataPointDao.insert(loc)
                }
            }
            workoutDataDao.insert(workoutData)
        }
    }

    suspend fun loadWorkout(workoutId: String): OGRunWorkoutData?{
        return try {
            workoutDataService.fetchDataWorkoutRun(workoutId)
        }catch(e: Exception){
            Timber.e(e)
            null
        }
    }

}
