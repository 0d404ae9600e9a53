/*
 * Runs a two-way sync between the local session database and the sync API, and tracks per-type
 * sync tokens. `sync` calls its steps in a fixed order, and they share instance state.
 * `fetchToken` sets `token`, which later calls send with each request. Remote deletes are applied
 * next. `fetchChanges` fills `requestQueue` with the changed types, and `processRemoteUpdates`
 * drains it page by page. Pending local sync records are uploaded last. Each stored token is read
 * through `cachedSyncTokens` and persisted in the "sync" secure preferences when a current user
 * with an objectId exists.
 */
package life.ongo.android.app.managers

import androidx.core.content.edit
import app.dao.track.SessionDao
import app.models.sync.SyncTypeLookup
import app.network.api.ChangeSummary
import app.network.api.SyncApi
import app.prefs.SecurePreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.api.sync.OGSyncType
import life.ongo.android.app.models.api.sync.deleteSyncRecordObject
import life.ongo.android.app.models.api.sync.fetchLocalObject
import life.ongo.android.app.models.api.sync.updateLocalObject
import life.ongo.android.app.utils.AuthUtil
import timber.log.Timber
import java.util.LinkedList
import java.util.Queue
import kotlin.reflect.full.createInstance

class OGSyncManager(
    val syncDao: SessionDao,
    val syncService: SyncApi,
    moshi: Moshi
) {

    /**
     * Sync phases; they are only written to the debug log by `logState`.
     */
    enum class State {
        Idle,
        FetchToken,
        ProcessRemoteDeletes,
        FetchChanges,
        ProcessRemoteUpdates,
        ProcessLocalUpdates,
        Complete,
        Failed
    }

    companion object {
    }

    val securePrefs = SecurePreferences()

    val summaryAdapter: JsonAdapter<OGSessionCompleteSummary> =
        moshi.adapter(OGSessionCompleteSummary::class.java)

    /**
     * Server token for the current run; it stays "0" until `fetchToken` replaces it. It is stored
     * as the new value for each type once that type's pages are processed.
     */
    var token = "0"
    val syncTokens = mutableMapOf<String, String>()
    /**
     * Read-through cache for `getSyncToken`. Once a type has an entry here, preferences are not
     * read again for that type.
     */
    val cachedSyncTokens = mutableMapOf<String, String>()
    val changedTypes = mutableListOf<OGSyncType>()
    /**
     * Filled by `fetchChanges` and drained by `processRemoteUpdates`. `fetchChanges` appends
     * without clearing, so types left by a run that stopped partway are fetched as well.
     */
    val requestQueue: Queue<OGSyncType> = LinkedList<OGSyncType>()


    // One-shot, do immediately
    fun fullSync() {
        // Fire-and-forget call, so the Boolean result of `sync` is dropped.
        CoroutineScope(Dispatchers.Default).launch {
            sync(OGSyncMode.Full)
        }
    }

    /**
     * Stores the record on the IO dispatcher and returns at once. A DAO failure is only logged.
     */
    fun addSyncRecord(record: OGSyncRecord) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                syncDao.updateSyncRecord(record)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Throws when the "auth" preferences hold no userId or when the DAO has no user for that id.
     * `processLocalUpdates` then fails the whole sync.
     */
    suspend fun fetchSavedLocalUser(): OGUser {
        val authPrefs = securePrefs.openPrefs("auth")
        val uid = authPrefs.getString("userId", null) ?:
            throw(Exception("Not Logged in, ignoring sync request"))
        return syncDao.getUser(uid) ?:
            throw(Exception("Not Logged in, ignoring sync request"))
    }

    /**
     * Returns false instead of throwing when the insert fails.
     */
    suspend fun updateSavedLocalUser(user: OGUser): Boolean {
        try {
            syncDao.insertUser(user)
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
        return true
    }

    /**
     * Any exception from a step stops the rest and returns false. The mode-level token is then
     * left unchanged, so the next `fetchChanges` asks again from the old token.
     */
    suspend fun sync(mode: OGSyncMode): Boolean {
        try {
            fetchToken(mode)
            processRemoteDeletes(1)
            fetchChanges(mode)
            processRemoteUpdates()
            processLocalUpdates(mode)
        } catch (e: Exception) {
            Timber.e(e)
            logState(State.Failed)
            return false
        }
        logState(State.Complete)
        // Stored under the same key `fetchChanges` reads, so the next change count starts from
        // this run's token.
        saveSyncToken(mode.toString(), token)
        return true
    }

    suspend fun fetchToken(mode: OGSyncMode) {
        val authPrefs = SecurePreferences().openPrefs("auth")
        val accessToken = authPrefs.getString("token", null) ?:
            throw(Exception("Not Logged in, ignoring sync request"))

        // Sets the shared access token before any `syncService` call in this run.
        AuthUtil.token = accessToken

        // Get new sync token
        Timber.d("Mode: ${mode.name}")
        logState(State.FetchToken)
        token = syncService.fetchNewSyncToken().token
    }

    suspend fun processRemoteDeletes(page: Int) {
        logState(State.ProcessRemoteDeletes)
        val syncToken = getSyncToken(OGSyncType.Delete.value)
        val remoteUpdates: List<OGSyncRecord> =
                syncService.fetchRemoteDeletes(syncToken, token, page)

        for (item in remoteUpdates) {
            deleteSyncRecordObject(item)
        }

        // Paginated results
        if (remoteUpdates.size >= 300) {
            processRemoteDeletes(page + 1)
        }

        // Saved once the later pages are in, so each page is asked from the same old token.
        saveSyncToken(OGSyncType.Delete.value, token)
    }

    suspend fun fetchChanges(mode: OGSyncMode) {
        logState(State.FetchChanges)
        val enabledTypes = mode.types
        val syncToken = getSyncToken(mode.toString())
        val changes: ChangeSummary =
                syncService.fetchSyncChangeCount(syncToken, token)
        // Shadows the field. It collects only the changed types that `mode` enables, and types
        // outside `mode.types` are dropped.
        val changedTypes = mutableListOf<OGSyncType>()

        for (change in changes.changes) {
            val type = SyncTypeLookup.of(change)
            if (!enabledTypes.contains(type)) {
                continue
            }
            changedTypes.add(type)
        }

        this.changedTypes.clear()
        this.changedTypes.addAll(changedTypes)
        // processRemoteUpdates pulls each changed type from this queue.
        requestQueue.addAll(changedTypes)
    }

    suspend fun processRemoteUpdates() {
        logState(State.ProcessRemoteUpdates)
        while (requestQueue.isNotEmpty()) {
            val nextItem: OGSyncType = requestQueue.remove()
            requestRemoteUpdates(nextItem, 1)
        }
    }

    /**
     * Uses the same page rule as remote deletes. Every page is requested with the type's old
     * token, which is replaced only after all later pages return.
     */
    suspend fun requestRemoteUpdates(type: OGSyncType, page: Int) {
        val syncToken = getSyncToken(type.value)
        val remoteUpdates =
                syncService.fetchSyncIteration(type.value, syncToken, token, page)

        for (item in remoteUpdates) {
            updateLocalObject(item, type)
        }

        if (remoteUpdates.size >= 300) {
            requestRemoteUpdates(type, page + 1)
        }
        saveSyncToken(type.value, token)
    }


    suspend fun processLocalUpdates(
            mode: OGSyncMode
    ) {
        logState(State.ProcessLocalUpdates)
        val uploads = mutableListOf<OGSyncRecord>()
        // Minimal mode always uploads a "modify" record for the current user. If no user is in
        // memory, it falls back to the saved one, which throws when none is stored.
        if (mode == OGSyncMode.Minimal) {
            val user = OGUser.currentUser ?: fetchSavedLocalUser()
            uploads.add(OGSyncRecord.generateSyncRecord(user, "modify"))
        }
        val records = syncDao.getAllSyncRecords()
        for (item in records) {
            val localObj: OGObject
            // Records with no `objType` are skipped.
            val type = SyncTypeLookup.of(item.objType ?: continue)
            if (item.change == "delete") {
                // A delete sends an empty object that carries only the remote ref and the deleted
                // flag. `createInstance` needs a constructor with no required parameters and
                // throws otherwise.
                localObj = type.clazz.createInstance()
                val ref = item.objRef ?: continue
                localObj.objectId = ref
                localObj.deleted = true
            } else {
                // Records with no local ref, or whose local object can no longer be found, are
                // skipped.
                localObj = fetchLocalObject(
                        item.localObjRef ?: continue,
                        type
                ) ?: continue
            }
            item.localObj = localObj
            uploads.add(item)
        }

        // With nothing to upload, no request is made and the records are not written back.
        if (uploads.isEmpty()) {
            return
        }

        // An upload failure is only logged and does not fail the sync. The records are cleared
        // below either way.
        try {
            syncService.uploadSyncRecords(uploads)
        } catch (e: Exception) {
            Timber.e(e)
        }

        for (record in records) {
            try {
                syncDao.insertSyncRecord(record)
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }
        }
    }

    fun saveSyncToken(syncType: String, syncToken: String) {
        syncTokens[syncType] = syncToken
        cachedSyncTokens[syncType] = syncToken
        // The token is persisted only when the current user has an objectId; otherwise it lives in
        // memory for this instance. Keys look like "<endpoint>|<objectId>|<syncType>".
        OGUser.currentUser?.objectId?.let { objectId ->
            val tokenId = securePrefs.getEndpoint() + "|" + objectId + "|" + syncType
            securePrefs.openPrefs("sync").edit {
                putString(tokenId, syncToken)
            }
        }
    }

    /**
     * Looks in the cache first, then in the persisted preferences, and falls back to "0". Even "0"
     * is cached, so a value saved later under the same key is seen only through `saveSyncToken`.
     */
    fun getSyncToken(syncType: String): String {
        var syncToken = cachedSyncTokens[syncType]
        if (syncToken == null) {
            syncToken = "0"
            // Expect object ID to be present, otherwise set to 0
            OGUser.currentUser?.objectId?.let { objectId ->
                val tokenId = securePrefs.getEndpoint() + "|" + objectId + "|" +
                        syncType

                securePrefs.openPrefs("sync").getString(tokenId, null)?.let {
                    syncToken = it
                }
            }
            cachedSyncTokens[syncType] = syncToken!!
        }
        return syncToken!!
    }

    fun logState(state: State) {
        Timber.d("State: ${state.name}")
    }

}
