package life.ongo.android.app.managers

import android.content.SharedPreferences

import app.manager.SyncMigrator

/**
 * Runs the pending data migrations one version at a time and stores each reached
 * version as "migrationVersion" in the app preferences.
 */
suspend fun SyncMigrator.performMigrationsIfNecessary() {
    val sharedPrefs: SharedPreferences =
        tempFileStore.openPrefs("appPrefs")

    var currentVersion: Int =
        sharedPrefs.getInt(
            "migrationVersion",
            0,
        )

    // The version is stored after each step, so an interrupted run resumes after the last stored
    // step.
    while (currentVersion < version) {
        // Versions without a branch are counted up with no migration run.
        when (
            currentVersion
        ) {
            0 -> migrate0To1()
            1 -> migrate1To2()
        }

        currentVersion++

        val appPrefs = tempFileStore.openPrefs("appPrefs")

        appPrefs
            .edit()
            .putInt(
                "migrationVersion",
                currentVersion,
            )
            .apply()
    }
}
