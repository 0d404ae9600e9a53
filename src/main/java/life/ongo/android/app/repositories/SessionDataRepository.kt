/*
 * Wraps the session DAO and the session API in coroutines on Dispatchers.Default. Each method
 * catches and logs exceptions, so callers get an empty list, null, 0 or nothing instead of an
 * error. nextSessionIndex combines the local session-complete records with the catalog track to
 * choose where to resume. saveSessionComplete serializes the summary to JSON before storing the
 * record locally and then sending it to the API.
 */
package life.ongo.android.app.repositories

import app.dao.track.SessionCompleteDao
import app.models.element.Element
import app.network.api.ActivityLogGroup
import app.network.api.SessionApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import timber.log.Timber

class SessionDataRepository(
    private val sessionDataDao: SessionCompleteDao,
    private val sessionDataService: SessionApi,
    private val catalogRepository: OGCatalogRepository,
    moshi: Moshi
) {

    /**
     * Built once from the injected Moshi and used only by saveSessionComplete to fill summaryJson.
     */
    private val summaryJsonAdapter = moshi.adapter(OGSessionCompleteSummary::class.java)

    suspend fun activityHistory(template: String?):List<ActivityLogGroup>{
        return withContext(Dispatchers.Default) {
            // A null or blank template returns an empty list without a network call, so callers
            // cannot tell it apart from a failed request.
            if( template.isNullOrBlank() )
                return@withContext listOf<ActivityLogGroup>()
            try{
                return@withContext sessionDataService.activityHistory(template)
            }catch (e: Exception) { Timber.e(e) }
            return@withContext listOf<ActivityLogGroup>()
        }
    }

    suspend fun getSessionSummary(sessionCompleteId: String): OGSessionComplete? {
        return withContext(Dispatchers.Default) {
            try {
                // Any exception from the API is logged and turned into a null result.
                return@withContext sessionDataService.getSessionComplete(sessionCompleteId, true)
            } catch (e: Exception) {
                Timber.e(e)
            }
            return@withContext null
        }
    }

    suspend fun nextSessionIndex(trackId: String) :Int{
        return withContext(Dispatchers.Default) {
            try{
                // find the most recent session, then the index after it in the track
                var latestSession = sessionDataDao
                    .getSessionCompletes(trackId)
                    .maxBy { it.createdAt }?.sessionId
                    ?: return@withContext 0
                // An empty record list or a null sessionId on the newest record has already
                // returned 0 above.
                val track = catalogRepository.downloadTrack(trackId)
                val idx = track?.findIndexOfSession(latestSession)?:-1
                // With a 5-session track, a latest session at index 2 gives 3, but index 4 gives
                // 5, which is not below 5, so the code falls through to 0. A missing track or a
                // session not found in it (idx -1) also ends at 0.
                if( (idx+1) < (track?.getSessionCount()?:0) ) return@withContext idx + 1
            } catch (e:Exception){ Timber.e(e); }
            return@withContext 0
        }
    }

    suspend fun saveActivityLogs(activityLogs: List<OGActivityLog>){
        withContext(Dispatchers.Default) {
            try {
                // Failures are only logged, so the caller is not told that nothing was stored.
                sessionDataDao.insertActivityLogs(activityLogs)
            } catch (e:Exception){ Timber.e(e); }
        }
    }

    suspend fun saveDataSamples(dataSamples: List<Element>){
        withContext(Dispatchers.Default){
            try {
                sessionDataDao.insertPendingItems(dataSamples)
            } catch (e:Exception){ Timber.e(e); }
        }
    }

    suspend fun saveSessionComplete(sessionId: String, sessionComplete: OGSessionComplete){
        withContext(Dispatchers.Default){
            try {
                // A null trackSessionSummary sets summaryJson to null and overwrites any earlier
                // value.
                sessionComplete.summaryJson =
                    sessionComplete
                        .trackSessionSummary?.let {
                            summaryJsonAdapter.toJson(it)
                        }
                // The local record is stored first, so if the remote create throws, the sync
                // record uploads it later.
                sessionDataDao.insertSessionCompleteRecord(sessionComplete)
                // This call shares one try with the insert, so a throwing insert also skips the
                // remote create.
                sessionDataService.createSessionComplete(sessionId, sessionComplete)
            } catch (e: Exception){ Timber.e(e) }
        }
    }

    suspend fun sessionCompletes(trackId: String?): List<String> {
        return withContext(Dispatchers.Default) {
            try {
                val results = mutableListOf<String>()
                // Records with a null sessionId are skipped, and repeated ids are kept in the
                // list.
                sessionDataDao.getSessionCompletes(trackId).forEach {
                    it.sessionId?.let(results::add)
                }
                return@withContext results
            } catch (e: Exception) { Timber.e(e) }
            return@withContext listOf()
        }
    }
}
