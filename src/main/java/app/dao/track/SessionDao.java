/*
 * Declares suspending data access for session-tracking records. Most record types get a lookup by
 * objectId plus separate insert and update calls. Each call takes a Continuation and returns
 * Object, the Java form of a Kotlin suspend function. Some types differ: run workout data and
 * session completes can also be listed in full, sync records have no lookup by id, and location
 * points only have a lookup here.
 */
package app.dao.track;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.session.OGActivityLog;
import life.ongo.android.app.models.api.session.OGLocationDataPoint;
import life.ongo.android.app.models.api.session.OGRunWorkoutData;
import life.ongo.android.app.models.api.session.OGSessionComplete;
import life.ongo.android.app.models.api.session.OGTrackComplete;
import life.ongo.android.app.models.api.session.OGTrackEnrollment;
import life.ongo.android.app.models.api.session.OGTrackVariableInstance;
import life.ongo.android.app.models.api.sync.OGSyncRecord;

public interface SessionDao {

    Object getActivityLog(String objectId, Continuation<? super OGActivityLog> libraryItem);

    Object insertActivityLog(OGActivityLog activityLog, Continuation<? super Unit> libraryItem);

    Object updateActivityLog(OGActivityLog activityLog, Continuation<? super Unit> libraryItem);

    /**
     * Whole-table reads exist here only for run workout data, session completes and sync records;
     * the other types are reached one objectId at a time.
     */
    Object getRunWorkoutData(String objectId, Continuation<? super OGRunWorkoutData> libraryItem);

    Object getAllRunWorkoutData(Continuation<? super List<OGRunWorkoutData>> libraryItem);

    /**
     * RunWorkoutDataDao.insert is a second way to store the same record type.
     */
    Object insertRunWorkoutData(OGRunWorkoutData workoutData, Continuation<? super Unit> libraryItem);

    Object updateRunWorkoutData(OGRunWorkoutData workoutData, Continuation<? super Unit> libraryItem);

    Object getSessionComplete(String objectId, Continuation<? super OGSessionComplete> libraryItem);

    Object getAllSessionCompletes(Continuation<? super List<OGSessionComplete>> libraryItem);

    Object insertSessionComplete(OGSessionComplete sessionComplete, Continuation<? super Unit> libraryItem);

    Object updateSessionComplete(OGSessionComplete sessionComplete, Continuation<? super Unit> libraryItem);

    Object getTrackComplete(String objectId, Continuation<? super OGTrackComplete> libraryItem);

    Object insertTrackComplete(OGTrackComplete trackComplete, Continuation<? super Unit> libraryItem);

    Object updateTrackComplete(OGTrackComplete trackComplete, Continuation<? super Unit> libraryItem);

    Object getTrackEnrollment(String objectId, Continuation<? super OGTrackEnrollment> libraryItem);

    Object insertTrackEnrollment(OGTrackEnrollment trackEnrollment, Continuation<? super Unit> libraryItem);

    Object updateTrackEnrollment(OGTrackEnrollment trackEnrollment, Continuation<? super Unit> libraryItem);

    Object getTrackVariableInstance(String objectId, Continuation<? super OGTrackVariableInstance> libraryItem);

    Object insertTrackVariableInstance(OGTrackVariableInstance instance, Continuation<? super Unit> libraryItem);

    Object updateTrackVariableInstance(OGTrackVariableInstance instance, Continuation<? super Unit> libraryItem);

    /**
     * Sync records have no objectId lookup here, so this list is their only read.
     */
    Object getAllSyncRecords(Continuation<? super List<OGSyncRecord>> libraryItem);

    Object insertSyncRecord(OGSyncRecord syncRecord, Continuation<? super Unit> libraryItem);

    Object updateSyncRecord(OGSyncRecord syncRecord, Continuation<? super Unit> libraryItem);

    /**
     * Location points have only this read here; LocationDataPointDao.insert is where the shown
     * code writes them.
     */
    Object getLocationDataPoint(String objectId, Continuation<? super OGLocationDataPoint> libraryItem);

    Object getUser(String objectId, Continuation<? super OGUser> libraryItem);

    Object insertUser(OGUser user, Continuation<? super Unit> libraryItem);

    Object updateUser(OGUser user, Continuation<? super Unit> libraryItem);
}
