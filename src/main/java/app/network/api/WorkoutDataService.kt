/*
 * Fetches one run workout's data by id from /api/data-workout-run/{id} as a suspend Retrofit call.
 */
package app.network.api

import life.ongo.android.app.models.api.session.OGRunWorkoutData
import retrofit2.http.GET
import retrofit2.http.Path

interface WorkoutDataService {
    @GET("/api/data-workout-run/{id}")
    suspend fun fetchDataWorkoutRun(
        @Path("id") workoutId: String
    ): OGRunWorkoutData
}
