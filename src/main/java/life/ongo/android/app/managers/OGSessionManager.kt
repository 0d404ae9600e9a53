/*
 * Runs one session of a track and reports its results. initializeSession loads the track from
 * downloads or else the catalog, picks the session, seeds track variables and elements, then
 * evaluateElements keeps the elements whose conditions pass and posts them in play order to
 * elementsLiveData. logActivities saves each activity log, queues it for sync and adds it to
 * activityLogs. completeSession then packs elements, sets, graph and logs into a completion
 * record, saves it, queues it and runs a full sync. All state sits in mutable fields, so
 * initializeSession must run first; without it completeSession only bumps the completed count and
 * returns an empty string.
 */
package life.ongo.android.app.managers

import androidx.lifecycle.MutableLiveData
import app.dao.track.SessionDao
import app.downloads.SessionDownloadDataSource
import app.manager.AnalyticsTracker
import app.models.element.Element
import app.models.element.SessionGraphWalker
import app.prefs.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.models.api.session.OGSessionSet
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.models.api.session.OGTrackVariable
import life.ongo.android.app.models.api.session.OGTrackVariableInstance
import life.ongo.android.app.models.api.session.SessionCompleteGraph
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGTrackVariableRepository
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.utils.OGConditionUtil
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class OGSessionManager(
        private val conditionUtil: OGConditionUtil,
        val trackVariableRepository: OGTrackVariableRepository,
        private val catalogRepository: OGCatalogRepository,
        private val sessionDataRepository: SessionDataRepository,
        private val syncManager: OGSyncManager,
        private val syncDao: SessionDao,
        private val prefsUtil: Settings,
        private val sessionDownloadManager: SessionDownloadDataSource) {
    var currentSession: OGSession? = null
    var currentTrack: OGTrack? = null
    var elements: List<OGElement>? = null
    private var sets: List<OGSessionSet>? = null
    private var sessionUuid: String? = null
    /**
     * Both lookup maps are replaced on each evaluateElements run and written from parallel
     * coroutines, hence the concurrent maps; two elements with the same ordering share one slot in
     * elementsByOrdering.
     */
    private var elementsByObjectId: ConcurrentHashMap<String, OGElement> = ConcurrentHashMap()
    private var elementsByOrdering: ConcurrentHashMap<Int, OGElement> = ConcurrentHashMap()
    /**
     * Reset at the end of initializeSession, after loading and evaluation, so the elapsed time in
     * completeSession leaves out setup work.
     */
    private var startTime: ZonedDateTime = ZonedDateTime.now()
    var elementsLiveData: MutableLiveData<List<OGElement>> = MutableLiveData(null)
    var sessionGraph: SessionGraphWalker = SessionGraphWalker(session = null)
    var activityLogs: List<OGActivityLog> = mutableListOf()
    var cache: MutableMap<String, Element> = mutableMapOf()

    /**
     * An element is kept when it has no conditions, or when its conditions pass under an "and" or
     * "or" join; any other join value drops it.
     */
    private suspend fun evaluateSingleElement(element: OGElement) {
        val conditions = element.conditions
        val shouldEvaluate = when {
            conditions.isNullOrEmpty() -> true
            element.conditionJoin == "and" -> conditionUtil.evaluateConditionsWithAnd(conditions)
            element.conditionJoin == "or" -> conditionUtil.evaluateConditionsWithOr(conditions)
            else -> false
        }
        if (shouldEvaluate) {
            elementsByObjectId[element.objectId] = element
            elementsByOrdering[element.ordering] = element
        }
    }

    /**
     * Definitions are registered before instances, and each variable gets exactly one new instance
     * with a random id, owned by the current user.
     */
    private suspend fun initializeTrackVariables(trackVariables: List<OGTrackVariable>) {
        trackVariableRepository.initializeVariables(trackVariables)
        val variableInstances = trackVariables.map {
            val instance = OGTrackVariableInstance()
            instance.objectId = UUID.randomUUID().toString()
            instance.owner = OGUser.currentUserId
            instance.variable = it.objectId
            instance
        }
        trackVariableRepository.initializeInstances(variableInstances)
    }

    suspend fun completeSession(): String {
        val session = this.currentSession
        val track = this.currentTrack
        val sessionUuid = this.sessionUuid
        // Completion needs all three values from initializeSession; otherwise nothing is saved or
        // synced, but the completed count still goes up.
        if (session == null || track == null || sessionUuid == null) {
            prefsUtil.incrementSessionsCompleted()
            return sessionUuid ?: ""
        }
        val endTime = ZonedDateTime.now()
        // Whole epoch seconds, so a start at 10:00:00 and an end at 10:05:30 give 330.0.
        val sessionElapsedTime = (endTime.toEpochSecond() - startTime.toEpochSecond()).toDouble()

        val sessionSummary = OGSessionCompleteSummary()
        sessionSummary.elements = elements
        sessionSummary.sets = sets
        val sessionGraph = SessionCompleteGraph()
        sessionGraph.head = this.sessionGraph.graph?.head
        // Stays null when the walker has no graph, as with the walker built from a null session.
        sessionGraph.nodes = this.sessionGraph.graph?.nodes?.values?.toList()
        sessionSummary.jsonGraph = sessionGraph
        sessionSummary.activityLogs = activityLogs

        val sessionComplete = OGSessionComplete.generateSessionComplete(session, track)
        sessionComplete.objectId = sessionUuid
        sessionComplete.elapsedTime = sessionElapsedTime
        sessionComplete.trackSessionSummary = sessionSummary
        // Marks the completion as a go session only when the session type matches this exact
        // string.
        sessionComplete.isGoSession = session.type == "og.go-session"
        sessionDataRepository.saveSessionComplete(session.objectId, sessionComplete)

        val eventProperties = mapOf(
            "title" to (track.title ?: ""),
            "programID" to track.objectId,
            "authorName" to (track.catalogAuthorName ?: ""),
            "category" to (track.category ?: ""),
            "session" to (session.title ?: ""),
            "sessionID" to session.objectId,
            "isPremium" to session.isPremium
        )
        AnalyticsTracker.track("session-completed", eventProperties)

        val syncRecord = OGSyncRecord.generateSyncRecord(sessionComplete)
        syncRecord.localObjRef = sessionUuid
        // A failed sync-record write is only logged, so the full sync, the count and the returned
        // id still go ahead.
        try {
            syncDao.updateSyncRecord(syncRecord)
        } catch (e: Exception) {
            Timber.e(e)
        }
        syncManager.fullSync()

        prefsUtil.incrementSessionsCompleted()
        return sessionUuid
    }

    suspend fun evaluateElements() {
        withContext(Dispatchers.Default) {
            conditionUtil.trackId = currentTrack?.objectId
            val elements = elements ?: listOf()
            // The old results are dropped before re-evaluation, so elements that no longer pass
            // their conditions disappear.
            elementsByObjectId = ConcurrentHashMap()
            elementsByOrdering = ConcurrentHashMap()

            // This inner withContext returns only after every launched child finishes, so both
            // maps are complete before the ordering step reads them.
            withContext(Dispatchers.Default) {
                elements.forEach {
                    launch { evaluateSingleElement(it) }
                }
            }

            // Newer tracks order the elements by walking the session graph, older ones by their ordering
            val elements2 = if ((currentTrack?.apiVersion ?: 0) >= 7) {
                val localElementList = this@OGSessionManager.elements ?: listOf()
                // The walker only gets the ids that passed their conditions, and it replaces
                // sessionGraph, which completeSession later reads.
                sessionGraph = SessionGraphWalker(currentSession, elementsByObjectId.keys)
                // Ids from the traversal with no matching element are skipped by mapNotNull.
                sessionGraph.graphTraversal.mapNotNull { elemId ->
                    localElementList.find { it.objectId == elemId }
                }
            } else {
                elementsByOrdering.toSortedMap().values.toList()
            }
            // postValue is used because this runs off the main thread.
            elementsLiveData.postValue(elements2)
        }
    }

    suspend fun initializeSession(sessionId: String) {
        // Track may not have been downloaded yet
        currentTrack = sessionDownloadManager.getTrack(sessionId)
            ?: catalogRepository.downloadTrack(sessionId = sessionId)
        currentSession = currentTrack?.findSessionInPacks(sessionId)
        sessionUuid = UUID.randomUUID().toString()
        activityLogs = listOf()

        // With no track, the method returns here, leaving elements, sets and startTime as they
        // were from any earlier session.
        val track = currentTrack ?: return
        track.variables?.let { initializeTrackVariables(it) }

        // Takes the first session across packs that matches the id and has a non-null element
        // list; when none matches, elements and sets fall back to empty lists.
        val sessionInPacks = track.packs?.firstNotNullOfOrNull { pack ->
            pack.sessions?.find { it.objectId == sessionId && it.elements != null }
        }
        this.elements = sessionInPacks?.elements ?: listOf()
        this.sets = sessionInPacks?.sets ?: listOf()

        evaluateElements()
        startTime = ZonedDateTime.now()
    }

    suspend fun logActivities(activityLogs: List<OGActivityLog>) {
        // Save activity logs, queue each one for sync and track it
        sessionDataRepository.saveActivityLogs(activityLogs)
        // The logs are appended here so that completeSession's summary includes every activity
        // logged during the session.
        this.activityLogs += activityLogs
        activityLogs.forEach { log ->
            val syncRecord = OGSyncRecord.generateSyncRecord(log)
            syncRecord.localObjRef = log.objectId
            // A failed write is logged and the loop moves on, so one bad record does not block the
            // rest or the analytics event.
            try {
                syncDao.updateSyncRecord(syncRecord)
            } catch (e: Exception) {
                Timber.e(e)
            }
            val eventProperties = mapOf(
                "title" to (currentTrack?.title ?: ""),
                "programID" to (currentTrack?.objectId ?: ""),
                "authorName" to (currentTrack?.catalogAuthorName ?: ""),
                "category" to (currentTrack?.category ?: ""),
                "session" to (currentSession?.title ?: ""),
                "sessionID" to (currentSession?.objectId ?: ""),
                "activity" to log.objectId
            )
            AnalyticsTracker.track("activity-complete", eventProperties)
        }
        // One sync in activity-log mode runs after all records are queued, not one per log.
        syncManager.sync(OGSyncMode.ActivityLogs)
    }
}
