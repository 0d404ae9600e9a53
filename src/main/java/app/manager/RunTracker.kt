/*
 * Records a run from fused location updates as a list of closed segments plus the segment being
 * recorded, adding up distance in meters between consecutive points while the state is Running.
 * start, pause and stop move the state, restart or cancel the per-second timer, close the current
 * segment, and then call updateState. updateState builds a RunTrackerPresenter from the shared
 * fields, posts it to LiveData, may speak a distance/pace cue, and writes it as JSON to an
 * auto-save file about every 15 seconds of duration. saveWorkout turns all segments into an
 * OGRunWorkoutData, stores it, queues a sync record and deletes the auto-save file.
 */
package app.manager

import android.location.Location
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.format.FileSerializerHolder
import app.format.SpeechAnnouncer
import app.format.UnitFormatter
import app.file.FileUtil
import app.prefs.Settings
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import java.io.FileOutputStream
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Timer
import java.util.UUID
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGCoordinate
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.sync.OGSyncRecord
import life.ongo.android.app.models.local.run_tracker.RunTrackerGoal
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import life.ongo.android.app.repositories.OGRunWorkoutDataRepository
import life.ongo.android.app.utils.file.OGFolder
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class RunTracker(
        val locationProviderClient: FusedLocationProviderClient,
        private val runWorkoutRepository: OGRunWorkoutDataRepository,
        private val syncManager: OGSyncManager,
        private val runTrackerAutoSaveUtil: FileSerializerHolder,
        val fileUtil: FileUtil,
        private val prefsUtil: Settings
) : LocationCallback() {
    /**
     * Timer period in ms; start schedules the first tick after half of it (500 ms).
     */
    private val intervalMs: Long = 1_000
    private val autoSaveInterval: Int = 15 // seconds between auto saves
    private var autoSaveCounter: Int = 0 // number of auto saves done so far
    /**
     * Points of the segment being recorded; pause and stop move it into segments once it is
     * non-empty.
     */
    var currentSegment: MutableList<OGLocationDataPoint> = mutableListOf()
    /**
     * Closed segments; its size is the seg index given to new points.
     */
    var segments: MutableList<MutableList<OGLocationDataPoint>> = mutableListOf()
    var state: RunTrackerState = RunTrackerState.Idle
    @JvmField
    var duration: Double = 0.0
    /**
     * Meters, summed from Location.distanceTo in onLocationResult.
     */
    var distance: Double = 0.0
    var timer: Timer = Timer()
    val notifier: SpeechAnnouncer = SpeechAnnouncer()
    /**
     * Set on every callback, whatever the state.
     */
    var lastPoint: OGLocationDataPoint? = null
    /**
     * Threshold, in converted display units, at which the last audio cue fired.
     */
    private var announcedDistance: Float = 0f
    private var runType: RunTrackerRunType = RunTrackerRunType.None
    var sessionMetaData: RunTrackerTrackSessionMetaData? = null
    /**
     * Suppresses spoken cues but still lets the cue threshold advance.
     */
    var quiet = false
    /**
     * Exposed read-only; updateState casts it back to post values.
     */
    val presenterLiveData: LiveData<RunTrackerPresenter> = MutableLiveData<RunTrackerPresenter>()

    /**
     * A point is built for every update, but it is only appended and counted while Running.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        val location: Location = locationResult.lastLocation

        // Closed segments come before the current one, so e.g. after one pause segments.size is 1
        // and new points get seg 1.
        val seg: Int = segments.size

        val point: OGLocationDataPoint = OGLocationDataPoint()

        point.objectId = UUID.randomUUID().toString()
        point.seg = seg
        point.lat = location.latitude
        point.lng = location.longitude
        point.altitude = location.altitude
        point.timestamp = ZonedDateTime.ofInstant(Instant.ofEpochMilli(location.time), ZoneId.systemDefault())
        point.ha = location.accuracy.toDouble()
        // Uses vertical accuracy on API 26+, else falls back to horizontal accuracy.
        point.va = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) location.verticalAccuracyMeters else location.accuracy).toDouble()

        lastPoint = point

        if (state != RunTrackerState.Running) return
        val previousIndex: Int = currentSegment.size - 1
        currentSegment.add(point) // point not always added (not while paused), so added here
        // The first point of a segment adds no distance, so the gap across a pause is never
        // counted.
        if (currentSegment.size == 1) {
            updateState()
        } else if (currentSegment.size >= 2) {
            if (previousIndex in currentSegment.indices) {
                var prevPoint: OGLocationDataPoint = currentSegment[previousIndex]

                // Walks back from the previous point, skipping entries equal to the new one; e.g.
                // segment [A, B] plus C gives prevPoint B and adds distance(C, B).
                for (idx in previousIndex downTo 1) {
                    prevPoint = currentSegment[idx]
                    if (prevPoint == point) continue
                    break
                }

                val meters = location.distanceTo(prevPoint.toLocation())
                distance += meters.toDouble()
            }
        }
    }

    fun setRunType(value: RunTrackerRunType) {
        runType = value

        // Treadmill runs record no locations: updates stop and points of the current segment are
        // dropped.
        if (runType == RunTrackerRunType.Treadmill) {
            locationProviderClient.removeLocationUpdates(this)
            currentSegment = mutableListOf()
        }
    }

    fun saveWorkout() {
        // A run with no points (treadmill) starts at the save time.
        val startDate: ZonedDateTime = segments.firstOrNull()?.firstOrNull()?.timestamp ?: ZonedDateTime.now()

        val startPoint: OGLocationDataPoint? = segments.firstOrNull()?.firstOrNull()
        val endPoint: OGLocationDataPoint? = segments.lastOrNull()?.lastOrNull()
        val allPoints: MutableList<OGLocationDataPoint> = mutableListOf()

        segments.forEach { segment: MutableList<OGLocationDataPoint> ->
            segment.forEach { point: OGLocationDataPoint ->
                allPoints.add(point)
            }
        }

        // Outdoor only when both a first and a last recorded point exist.
        val workoutType: String = if (startPoint != null && endPoint != null)
            "og.outdoor" else
            "og.indoor"

        val workout = OGRunWorkoutData()

        workout.objectId = UUID.randomUUID().toString()
        workout.type = workoutType
        workout.owner = OGUser.currentUserId
        workout.communityId = OGCommunityManager.communityObjectId
        workout.sessionId = sessionMetaData?.sessionId
        workout.sessionTitle = sessionMetaData?.sessionTitle
        workout.trackId = sessionMetaData?.trackId
        workout.trackTitle = sessionMetaData?.trackTitle
        workout.sessionElementId = sessionMetaData?.elementId
        workout.startDate = startDate
        // Coordinates are stored as a [lat, lng] list.
        startPoint?.apply { this@apply.let { workout.startLatLng = OGCoordinate(listOf(it.lat, it.lng)) } }
        endPoint?.apply { this@apply.let { workout.stopLatLng = OGCoordinate(listOf(it.lat, it.lng)) } }
        workout.runDistance = distance
        workout.runDuration = duration
        workout.locations = allPoints
        workout.locationIds = allPoints.map { it.objectId }

        // Stored locally first; the sync record then refers to it by objectId.
        workoutRepository().insertWorkout(workout)

        /* Add a new sync record for the workout */
        val syncRecord: OGSyncRecord = OGSyncRecord.generateSyncRecord(workout)
        syncRecord.localObjRef = workout.objectId

        syncManager.addSyncRecord(syncRecord)
        // Queues the record, then starts a full sync.
        syncManager.fullSync()

        // The saved run is stored now, so its auto-save is removed and not offered for recovery.
        fileUtil.delete(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")
    }

    private fun workoutRepository(): OGRunWorkoutDataRepository = runWorkoutRepository

    fun stop() {
        // Setting Finished first makes later location callbacks return before adding points.
        state = RunTrackerState.Finished
        timer.cancel()
        locationProviderClient.removeLocationUpdates(this)

        // Only non-empty segments are kept, so every entry in segments has at least one point.
        if (!currentSegment.isEmpty()) {
            segments.add(currentSegment) // close out current segment
            currentSegment = mutableListOf()
        }

        // Only GPS runs are saved here; treadmill runs are saved by finishTreadmillRun.
        if (runType == RunTrackerRunType.Running) {
            saveWorkout()
        }

        // Publishes Finished and may trigger a final auto-save.
        updateState()
    }

    /**
     * Treadmill runs are entered by hand after stopping, so they are saved here with the entered
     * duration and distance, and the Finished state is published again.
     */
    fun finishTreadmillRun() {
        state = RunTrackerState.Finished
        timer.cancel()
        saveWorkout()
        updateState()
    }

    fun pause() {
        // Spoken before the state changes.
        if (shouldNotify()) {
            notifier.speak("Activity Paused")
        }

        state = RunTrackerState.Paused
        timer.cancel()

        // The next start opens a new segment, so its points get the next seg index.
        if (!currentSegment.isEmpty()) {
            segments.add(currentSegment) // close out current segment
            currentSegment = mutableListOf()
        }

        updateState()
    }

    private fun shouldNotify(): Boolean {
        return !quiet && prefsUtil.isSoundEnabled()
    }

    fun start() {
        // The cue depends on the state before the change; starting from Finished speaks nothing.
        if (state == RunTrackerState.Paused && shouldNotify()) {
            notifier.speak("Activity Resumed")
        }

        if (state == RunTrackerState.Idle && shouldNotify()) {
            notifier.speak("Activity Started")
        }

        state = RunTrackerState.Running

        // A cancelled java.util.Timer cannot schedule again, so each start needs a new one.
        timer = Timer()
        timer.schedule(SessionTimerTask(this), intervalMs / 2, intervalMs)

        updateState()
    }

    fun updateState() {
        val goal: RunTrackerGoal? = sessionMetaData?.goal
        val goalTitle: String = goal?.goalLabel() ?: ""
        // -1 marks that there is no goal.
        val goalProgress: Int = goal?.goalPercentage(this.duration.toInt(), this.distance) ?: -1

        val sessionId: String = sessionMetaData?.sessionId ?: ""
        val elementId: String = sessionMetaData?.elementId ?: ""

        val viewData = RunTrackerPresenter(
                this.state,
                this.runType,
                this.segments,
                this.currentSegment,
                this.duration,
                this.distance,
                sessionId,
                elementId,
                goalTitle,
                goalProgress,
                this.sessionMetaData)

        val duration: String = UnitFormatter.instance.formatDuration(viewData.secondsElapsed)
        val distance: Double = UnitFormatter.instance.convertDistance(viewData.distanceTraveled)
        val pace: String = UnitFormatter.instance.formatPace(viewData.distanceTraveled, viewData.secondsElapsed)
        // An interval of 0 turns audio cues off.
        val increment: Float = prefsUtil.getAudioCueInterval()

        if (increment != 0f) {
            // E.g. interval 1, last cue at 0, distance 1.2: diff 0.2 > 0, so the threshold moves
            // to 1 and a cue is spoken; the next cue needs distance above 2. Each call moves it by
            // one interval only.
            val triggerValue: Float = announcedDistance + increment
            val distanceDiff: Double = distance - triggerValue

            if (distanceDiff > 0.0) {
                announcedDistance = triggerValue

                if (!quiet) {

                    // Uses the fractional part: 1.7 gives "Current ", 1.2 gives "Last ".
                    val prefix: String = if (distance - distance.toInt() > .5) {
                        "Current "
                    } else {
                        "Last "
                    }
                    val announcedTimeTextDescriptor: String = "${prefix}${UnitFormatter.instance.getDistanceUnitWord(false)} pace:"

                    // Round the spoken distance down to at most two decimals
                    val df: DecimalFormat = DecimalFormat("0.##")
                    // E.g. 1.239 is spoken as "1.23", never rounded up.
                    df.roundingMode = RoundingMode.DOWN
                    val distanceText: String = df.format(distance)
                    var announcedDistanceText = "Distance: ${distanceText} ${UnitFormatter.instance.getDistanceUnitWord(true)}."
                    val announceableText: String

                    // "--" means no pace is available, so time and distance are spoken instead.
                    if (pace == "--") {
                        var announcedTime: String = duration
                        announcedTime = formatDuration(announcedTime)

                        announceableText = "Time: ${announcedTime}. $announcedDistanceText"
                    } else {
                        val paceFloatValue: String = formatDuration(pace)
                        announcedDistanceText += " $announcedTimeTextDescriptor ${paceFloatValue}."
                        announceableText = "$announcedDistanceText per ${UnitFormatter.instance.getDistanceUnitWord(false)}"
                    }

                    notifier.speak(announceableText)
                }
            }

        }

        // The timer ticks off the main thread, so the value is posted.
        (presenterLiveData as? MutableLiveData<RunTrackerPresenter>)?.postValue(viewData)

        // Write the current state of viewData to a file once per autoSaveInterval seconds
        if (this.duration / autoSaveInterval > autoSaveCounter) {
            // Reached when duration passes the next multiple of autoSaveInterval: e.g. duration 16
            // with counter 0 gives 16 / 15 > 0, a save, and counter 1; the next save needs
            // duration above 30.
            val bytes: ByteArray

            Timber.d("Saving... (secs: ${this.duration}, autoSaveCounter: $autoSaveCounter)")

            val fileSerializer = runTrackerAutoSaveUtil.fileSerializer
            try {
                bytes = Json.encodeToString(viewData).toByteArray()
                // When openOutput returns null, nothing is written.
                val os: FileOutputStream? = fileSerializer.fileUtil.openOutput(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")

                os?.write(bytes)
                os?.flush()
                os?.close()
            }
            catch (e: Exception) {
                // Failures are only logged, and the counter still advances, so the next try waits
                // a full interval.
                Timber.e(e)
            }

            autoSaveCounter++
        }
    }

    /**
     * Turns "m:ss" or "h:mm:ss" into spoken words, e.g. "5:03" gives "5 minutes, and 3 seconds"
     * and "1:05:00" gives "1 hour, 5 minutes"; zero seconds are left out.
     */
    private fun formatDuration(time: String): String {
        val timeArray: List<String> = time.split(":")
        val sb = StringBuilder()

        when (timeArray.count()) {
            2 -> {
                val minutes: Int = timeArray[0].toInt()
                sb.append(minutes).append(if (minutes == 1) " minute" else " minutes")

                val seconds = timeArray[1].toInt()
                if (seconds > 0) {
                    sb.append(", and $seconds seconds")
                }
            }
            3 -> {
                val hours: Int = timeArray[0].toInt()
                sb.append(hours).append(if (hours > 1) " hours" else " hour")

                val minutes: Int = timeArray[1].toInt()
                sb.append(", ").append(minutes).append(if (minutes > 1) " minutes" else " minute")

                val seconds: Int = timeArray[2].toInt()

                if (seconds > 0) {
                    sb.append(", and $seconds seconds")
                }
            }
            else -> {
                // Unknown format, return the input unchanged
                return time
            }
        }

        return sb.toString()
    }
}
