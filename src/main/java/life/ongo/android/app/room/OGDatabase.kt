/*
 * Abstract Room database that hands out its data access objects through abstract accessor methods,
 * one per DAO type, so callers reach every track-related DAO from a single database instance.
 */
package life.ongo.android.app.room

import androidx.room.RoomDatabase

import app.dao.track.DownloadDao
import app.dao.track.LocationDataPointDao
import app.dao.track.RunWorkoutDataDao
import app.dao.track.SessionCompleteDao
import app.dao.track.SessionDao
import app.dao.track.TrackVariableDao

/**
* The Room database for this app.
*/
abstract class OGDatabase: RoomDatabase() {
    abstract fun mediaDao(): LocationDataPointDao

    abstract fun cacheDao(): RunWorkoutDataDao

    abstract fun trackDao(): SessionCompleteDao

    abstract fun sessionDao(): DownloadDao

    abstract fun downloadDao(): SessionDao

    abstract fun historyDao(): TrackVariableDao
}
