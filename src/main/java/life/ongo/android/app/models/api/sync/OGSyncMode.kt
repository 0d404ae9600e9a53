package life.ongo.android.app.models.api.sync

/**
 * Sync modes, each with the object types it covers.
 */
enum class OGSyncMode(val types : List<OGSyncType>) {
    /**
     * Each mode overrides toString, so its string name is fixed whatever the constant is called.
     */
    Full( //User, track data and activity logs
        listOf(
            OGSyncType.User,
            OGSyncType.TrackEnrollment,
            OGSyncType.TrackVariableInstance,
            OGSyncType.TrackSessionComplete,
            OGSyncType.TrackComplete,
            OGSyncType.DataWorkoutRun,
            OGSyncType.ActivityLog
        )
    ) {
        override fun toString(): String {
            return "sync-mode-full"
        }
    },
    Minimal(
        listOf(OGSyncType.User) //User only
    ) {
        override fun toString(): String {
            return "sync-mode-minimal"
        }
    },
    ActivityLogs(
        listOf(OGSyncType.ActivityLog) //Activity logs only
    ) {
        override fun toString(): String {
            return "sync-mode-activity-logs"
        }
    }
}
