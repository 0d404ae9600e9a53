/*
 * Resolves an OGSyncType either from a model class or from its string value. Both lookups scan
 * OGSyncType.values() in declaration order and take the first match. Both fall back to
 * OGSyncType.Object instead of returning null. The string constants are not used by either lookup.
 */
package app.models.sync;

import java.util.Objects;

import kotlin.reflect.KClass;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.sync.OGSyncType;

public final class SyncTypeLookup {
    public static final SyncTypeLookup INSTANCE = new SyncTypeLookup();

    public static final String objectKey = "object";
    public static final String userKey = "user";
    public static final String deleteKey = "delete";
    public static final String trackSessionCompleteKey = "track-session-complete";
    public static final String activityLogKey = "activity-log";
    public static final String healthMindfulnessDurationKey = "health-mindfulness-duration";
    public static final String dataWorkoutRunKey = "data-workout-run";
    public static final String trackCompleteKey = "track-complete";
    public static final String trackVariableInstanceKey = "track-variable-instance";
    public static final String trackEnrollmentKey = "track-enrollment";

    private SyncTypeLookup() {};

    /**
     * Objects.equals lets a null clazz match a constant whose getClazz() is null instead of
     * throwing. A class with no matching constant yields Object.
     */
    public static OGSyncType from(KClass<? extends OGObject> clazz) {
        OGSyncType syncType = null;
        for (OGSyncType type : OGSyncType.values()) {
            if (Objects.equals(type.getClazz(), clazz)) {
                syncType = type;
                break;
            }
        }

        return syncType == null ? OGSyncType.Object : syncType;
    }

    /**
     * Matching is exact and case-sensitive. An unmatched value, including null unless some
     * constant's value is null, gives Object.
     */
    public static OGSyncType of(String value) {
        OGSyncType syncType = null;
        for (OGSyncType type : OGSyncType.values()) {
            if (Objects.equals(type.getValue(), value)) {
                syncType = type;
                break;
            }
        }

        return syncType == null ? OGSyncType.Object : syncType;
    }
}
