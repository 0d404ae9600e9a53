/*
 * Maps each sync record type string to the OGObject class used for that kind of record, pairing
 * the wire value with a KClass so one lookup yields both.
 */
package life.ongo.android.app.models.api.sync

import kotlin.reflect.KClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.session.OGTrackEnrollment
import life.ongo.android.app.models.api.session.OGTrackVariableInstance

/**
 * Specifies the types of records.
 */
enum class OGSyncType(val value: String, val clazz: KClass<out OGObject>) {
    /**
     * Object, Delete and HealthMindfulnessDuration have no subclass of their own and resolve to
     * the base OGObject class.
     */
    Object("object", OGObject::class),
    Delete("delete", OGObject::class),
    User("user", OGUser::class),
    /**
     * Wire values are lowercase hyphenated strings, distinct from the constant names.
     */
    TrackComplete("track-complete", OGTrackComplete::class),
    TrackEnrollment("track-enrollment", OGTrackEnrollment::class),
    TrackSessionComplete("track-session-complete", OGSessionComplete::class),
    TrackVariableInstance("track-variable-instance", OGTrackVariableInstance::class),
    DataWorkoutRun("data-workout-run", OGRunWorkoutData::class),
    ActivityLog("activity-log", OGActivityLog::class),
    HealthMindfulnessDuration("health-mindfulness-duration", OGObject::class)
}
