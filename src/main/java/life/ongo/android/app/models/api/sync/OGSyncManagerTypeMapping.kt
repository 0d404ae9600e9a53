/*
 * Maps each sync type to the sync manager's syncDao calls: reading a stored object by id, writing
 * an object back with a new sync time, and writing an id-only object for a sync record's
 * reference. fetchLocalObject also uses the manager's summaryAdapter. Any type without a branch
 * gets no DAO call.
 */
package life.ongo.android.app.models.api.sync

import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.session.OGTrackEnrollment
import life.ongo.android.app.models.api.session.OGTrackVariableInstance
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

/**
 * Picks the branch by comparing the record's objType string with each OGSyncType value. It then
 * passes the DAO a newly built object of that class whose only set field is objectId = objRef. An
 * objType that matches no branch makes no DAO call.
 */
suspend fun OGSyncManager.deleteSyncRecordObject(syncRecord : OGSyncRecord) {
    // This throw happens before the try block, so unlike DAO errors it reaches the caller.
    val objRef = syncRecord.objRef ?: throw Exception("Sync Record Object reference was null, aborting sync")
    try {
        when (syncRecord.objType) {
            OGSyncType.User.value -> {
                syncDao.updateUser(OGUser().apply { objectId = objRef })
            }
            OGSyncType.TrackComplete.value -> {
                syncDao.updateTrackComplete(OGTrackComplete().apply { objectId = objRef })
            }
            OGSyncType.TrackEnrollment.value -> {
                syncDao.updateTrackEnrollment(OGTrackEnrollment().apply { objectId = objRef })
            }
            OGSyncType.TrackSessionComplete.value -> {
                syncDao.updateSessionComplete(OGSessionComplete().apply { objectId = objRef })
            }
            OGSyncType.TrackVariableInstance.value -> {
                syncDao.insertTrackVariableInstance(OGTrackVariableInstance().apply { objectId = objRef })
            }
            OGSyncType.DataWorkoutRun.value -> {
                syncDao.insertRunWorkoutData(OGRunWorkoutData().apply { objectId = objRef })
            }
            OGSyncType.ActivityLog.value -> {
                syncDao.updateActivityLog(OGActivityLog().apply { objectId = objRef })
            }
        }
    } catch (ex : Exception) {
        // DAO failures stop at Timber.e and do not reach the caller.
        Timber.e(ex)
    }
}

/**
 * Returns the DAO's object for objectId, filling in extra fields for two types after loading; a
 * type without a branch returns null.
 */
suspend fun OGSyncManager.fetchLocalObject(objectId: String, type: OGSyncType): OGObject? {
    return when (type) {
        OGSyncType.User -> syncDao.getUser(objectId)
        OGSyncType.TrackComplete -> syncDao.getTrackComplete(objectId)
        OGSyncType.TrackEnrollment -> syncDao.getTrackEnrollment(objectId)
        OGSyncType.TrackSessionComplete -> {
            syncDao.getSessionComplete(objectId).apply {
                // Parses the stored summaryJson with summaryAdapter; a null summaryJson leaves
                // trackSessionSummary null.
                trackSessionSummary = summaryJson?.let { summaryAdapter.fromJson(it) }
            }
        }
        OGSyncType.TrackVariableInstance -> syncDao.getTrackVariableInstance(objectId)
        OGSyncType.DataWorkoutRun -> syncDao.getRunWorkoutData(objectId).apply {
            // Rebuilds locations with one DAO lookup per id, keeping the ids' order, so ids [a, b]
            // make two getLocationDataPoint calls; null locationIds gives an empty list.
            this.locations = (locationIds ?: emptyList()).map { syncDao.getLocationDataPoint(it) }
        }
        OGSyncType.ActivityLog -> syncDao.getActivityLog(objectId)
        else -> null
    }
}

/**
 * obj must be an instance of the class matching type, or the cast in its branch throws
 * ClassCastException. A type without a branch is logged and stamped but not written.
 */
suspend fun OGSyncManager.updateLocalObject(obj: OGObject, type: OGSyncType) {
    Timber.d("Updating: " + type.value + ": " + obj.objectId)
    // Set before the write, so the object passed to the DAO carries the time of this local update.
    obj.syncTime = ZonedDateTime.now()
    when (type) {
        OGSyncType.User -> syncDao.insertUser(obj as OGUser)
        OGSyncType.TrackComplete -> syncDao.insertTrackComplete(obj as OGTrackComplete)
        OGSyncType.TrackEnrollment -> syncDao.insertTrackEnrollment(obj as OGTrackEnrollment)
        OGSyncType.TrackSessionComplete -> syncDao.insertSessionComplete(obj as OGSessionComplete)
        OGSyncType.TrackVariableInstance -> syncDao.updateTrackVariableInstance(obj as OGTrackVariableInstance)
        OGSyncType.DataWorkoutRun -> syncDao.updateRunWorkoutData(obj as OGRunWorkoutData)
        OGSyncType.ActivityLog -> syncDao.insertActivityLog(obj as OGActivityLog)
        else -> {}
    }
}
