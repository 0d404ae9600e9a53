/*
 * Caches and stores tracked variables and the current user's variable instances, checking
 * in-memory maps before the DAO and running all DAO calls on the IO dispatcher. updateInstance
 * finds a variable by name and track through withNameAndTrack, then loads its instance through
 * instanceForVariable, merges in the values given, saves it and records a sync entry. DAO
 * exceptions are logged and swallowed, so a failure shows up as null or no change. No shown code
 * removes entries from either cache.
 */
package life.ongo.android.app.repositories

import android.content.Context
import app.dao.track.SessionDao
import app.dao.track.TrackVariableDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGTrackVariable
import life.ongo.android.app.models.api.session.OGTrackVariableInstance
import life.ongo.android.app.models.api.sync.OGSyncRecord
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class OGTrackVariableRepository(
    trackVariableDao: TrackVariableDao,
    syncDao: SessionDao
) {

    private val trackVariableDao = trackVariableDao

    private val syncDao = syncDao

    /**
     * Keyed as "trackId/name", so track "t1" with name "mood" gives "t1/mood".
     */
    private val variableCache = mutableMapOf<String, OGTrackVariable>()
    /**
     * Keyed by variable id alone; the user id takes part only in the DAO lookup on a cache miss.
     */
    private val instanceCache = mutableMapOf<String, OGTrackVariableInstance>()

    suspend fun initializeInstances(instances: List<OGTrackVariableInstance>) = withContext(Dispatchers.IO){
        try {
            trackVariableDao.insertTrackVariableInstances(instances)
        }
        catch (e: Exception){
            Timber.e(e)
        }
    }

    suspend fun initializeVariables(variables: List<OGTrackVariable>) = withContext(Dispatchers.IO){
        try {
            trackVariableDao.insertTrackVariables(variables)
        }
        catch (e: Exception){
            Timber.e(e)
        }
    }

    suspend fun instanceForVariable(variableId: String?) = withContext(Dispatchers.IO){
        val variableId = variableId ?: return@withContext null
        val userId = OGUser.currentUserId ?: return@withContext null
        // The cache is read only after a current user is found, so with no user this returns null
        // even for a cached id.
        instanceCache[variableId]?.let {
            return@withContext it
        }

        try {
            trackVariableDao.getTrackVariableInstance(userId, variableId)?.let {
                instanceCache[variableId] = it
                it
            }
        }
        catch (e: Exception){
            Timber.e(e)
            null
        }
    }

    suspend fun updateInstance(
        context: Context,
        trackId: String,
        variableName: String,
        stringValue: String? = null,
        numberValue: Double? = null,
        booleanValue: Boolean? = null,
        dateValue: ZonedDateTime? = null
    ) = withContext(Dispatchers.IO){
        val variableId = withNameAndTrack(variableName, trackId)?.objectId ?: ""
        val instance = instanceForVariable(variableId) ?: return@withContext

        // A null argument keeps the stored field, so these calls cannot clear a field; passing
        // only numberValue 3.0 leaves the string, boolean and date values as they were.
        instance.stringValue = stringValue ?: instance.stringValue
        instance.numberValue = numberValue ?: instance.numberValue
        instance.booleanValue = booleanValue ?: instance.booleanValue
        instance.dateValue = dateValue ?: instance.dateValue


        try {
            // The cache is written before the insert, so a failed insert still leaves the merged
            // instance cached.
            instanceCache[variableId] = instance
            trackVariableDao.insertTrackVariableInstance(instance)

            // Links the new sync record to the local instance through its objectId.
            syncDao.updateSyncRecord(OGSyncRecord.generateSyncRecord(instance).apply { localObjRef = instance.objectId })
        }
        catch (e: Exception){
            Timber.e(e)
        }
    }

    suspend fun withNameAndTrack(name: String, trackId: String) = withContext(Dispatchers.IO){
        variableCache["$trackId/$name"]?.let {
            return@withContext it
        }
        try {
            // Only non-null results are cached, so a name with no match is queried again on every
            // call.
            trackVariableDao.getTrackVariable(name, trackId)?.let {
                variableCache["$trackId/$name"] = it
                it
            }
        }
        catch (e: Exception){
            Timber.e(e)
            null
        }
    }

}
