/*
 * Runs a foreground lifecycle service that owns a single RunTracker for one run session and keeps
 * the CPU awake with a partial wake lock. onCreate builds the tracker from the application
 * component, registers one non-exported receiver per control action, starts location updates with
 * the tracker as callback, feeds presenter changes to a notifier, and goes foreground.
 * onStartCommand takes session metadata once and can restore a saved workout by replaying its
 * state transition. Receivers turn broadcasts into tracker calls, the quit and treadmill-finish
 * receivers end the service, and onDestroy undoes what onCreate set up.
 */
package life.ongo.android.app.services.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.PowerManager
import android.speech.tts.TextToSpeech

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import com.google.android.gms.location.LocationRequest

import life.ongo.android.app.OGApplication
import app.di.AppComponent
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import l.a.a.a.t.notification.RunTrackerNotifier
import app.manager.RunTracker
import life.ongo.android.app.utils.file.OGFolder

class OGRunTrackerService : LifecycleService() {

    /**
     * Action strings for the intents this service listens for, plus LOCATION_UPDATE_ACTION and
     * PRESENTER_UPDATE_ACTION, which it broadcasts itself.
     */
    companion object {
        const val QUIT_RUN_TRACKER = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_QUIT_RUN_TRACKER"
        const val RUNNING_ACTION = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_TRANSITION_RUNNING"
        const val PAUSED_ACTION = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_TRANSITION_PAUSED"
        const val FINISHED_ACTION = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_TRANSITION_FINISHED"
        const val REQUEST_LOCATION_ACTION = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_REQUEST_USER_LOCATION"
        const val UPDATE_TREADMILL_ACTION = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_UPDATE_TREADMILL_ACTION"
        const val LOCATION_UPDATE_ACTION = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_LOCATION_UPDATE"
        const val MUTE_VOLUME_ACTION = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_REQUEST_MUTE_VOLUMN"
        const val REQUEST_CURRENT_RUN_ACTION = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_REQUEST_CURRENT_RUN"
        const val PRESENTER_UPDATE_ACTION = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_PRESENTER_UPDATE"
        const val SET_TREADMILL_TYPE_RUN = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_SET_TREADMILL_TYPE"
        const val SET_RUNNING_TYPE_RUN = "app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_SET_RUNNING_TYPE"
    }

    /**
     * Assigned at the start of onCreate, before any receiver is registered, so receivers and
     * onStartCommand always see it set.
     */
    lateinit var runTrackerManager: RunTracker

    /**
     * Passed to startForeground; Android rejects an id of 0 there.
     */
    val notificationId = 1
    /**
     * Acquired in onCreate with no timeout, so it stays held until onDestroy releases it.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Each receiver below only gets broadcasts for the single action it is registered with in
     * onCreate.
     */
    private val runningReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runTrackerManager.start()
        }
    }

    private val pausedReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runTrackerManager.pause()
        }
    }

    private val finishedReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runTrackerManager.stop()
        }
    }

    /**
     * Tears the session down in order: TTS is stopped before shutdown, location updates and the
     * timer end, then every run field returns to its empty value.
     */
    private val quitReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val manager = runTrackerManager
            val announcer = manager.notifier
            announcer.tts.stop()
            announcer.tts.shutdown()
            // onDestroy removes the same location callback again after stopSelf.
            manager.locationProviderClient.removeLocationUpdates(manager)
            manager.timer.cancel()
            // Deletes the "runTrackerSavedWorkout" entry in the RUN_TRACKER folder before the
            // in-memory state is reset.
            manager.fileUtil.delete(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")
            manager.state = RunTrackerState.Idle
            manager.setRunType(RunTrackerRunType.None)
            manager.sessionMetaData = null
            manager.duration = 0.0
            manager.distance = 0.0
            manager.lastPoint = null
            // currentSegment gets a new list, but segments is cleared in place, so any other
            // holder of that list also sees it empty.
            manager.currentSegment = ArrayList()
            manager.segments.clear()
            // Ends the service; onDestroy then releases the wake lock and unregisters the
            // receivers.
            stopSelf()
        }
    }

    /**
     * Replies only when the tracker has a last point; with none, the request is dropped and
     * nothing is broadcast.
     */
    private val locationRequestReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runTrackerManager.lastPoint?.let {
                val locationIntent = Intent(LOCATION_UPDATE_ACTION)
                // setPackage limits delivery to receivers in this app.
                locationIntent.setPackage(packageName)
                locationIntent.putExtra("lastLocation", it)
                sendBroadcast(locationIntent)
            }
        }
    }

    private val muteReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val manager = runTrackerManager
            // Each broadcast flips the flag, so two mute requests in a row restore sound; only the
            // switch to quiet cuts off speech.
            manager.quiet = !manager.quiet
            if (manager.quiet) {
                val announcer = manager.notifier
                // Flushing the queue with silence cuts off any announcement in progress.
                if (announcer.ready) {
                    announcer.tts.playSilentUtterance(100L, TextToSpeech.QUEUE_FLUSH, "")
                }
            }
        }
    }

    /**
     * Re-broadcasts the latest presenter on request; nothing is sent while the LiveData still
     * holds no value.
     */
    private val currentRunReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runTrackerManager.presenterLiveData.value?.let {
                sendPresenterUpdate(it)
            }
        }
    }

    private val treadmillTypeReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runTrackerManager.setRunType(RunTrackerRunType.Treadmill)
        }
    }

    private val runningTypeReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            runTrackerManager.setRunType(RunTrackerRunType.Running)
        }
    }

    /**
     * Replaces any tracked duration and distance with the values sent in the intent, then finishes
     * the run and stops the service.
     */
    private val updateTreadmillReceiver : BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Missing extras default to 0.0, so a broadcast without them finishes a run with zero
            // duration and zero distance.
            val duration = intent.getDoubleExtra("treadmillDuration", 0.0)
            val distance = intent.getDoubleExtra("treadmillDistance", 0.0)

            runTrackerManager.duration = duration
            runTrackerManager.distance = distance

            runTrackerManager.finishTreadmillRun()
            stopSelf()
        }
    }

    /**
     * Sends the presenter as a parcelable extra under "presenter" to this app's receivers only.
     */
    fun sendPresenterUpdate(presenter: RunTrackerPresenter) {
        val updateIntent = Intent(PRESENTER_UPDATE_ACTION)
        updateIntent.setPackage(packageName)
        updateIntent.putExtra("presenter", presenter)
        sendBroadcast(updateIntent)
    }

    override fun onCreate() {
        super.onCreate()

        // All RunTracker dependencies come from the application's component, so it has to exist
        // before the service is created.
        val component = OGApplication.ogComponent
        this.runTrackerManager = RunTracker(component.fusedLocationClientProvider.get(),
            component.provideRunWorkoutDataRepository(),
            component.syncManager.get(),
            component.fileSerializerHolderProvider.get(),
            component.fileUtilProvider.get(),
            component.settingsProvider.get())

        // A partial wake lock keeps the CPU running with the screen off, so timing and location
        // handling go on in the background.
        val powerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ogruntrackerservice:wakelock")
        wakeLock?.acquire()

        // Receivers are registered before location updates start, and none is registered twice.
        registerLocalReceiver(runningReceiver, RUNNING_ACTION)
        registerLocalReceiver(pausedReceiver, PAUSED_ACTION)
        registerLocalReceiver(finishedReceiver, FINISHED_ACTION)
        registerLocalReceiver(quitReceiver, QUIT_RUN_TRACKER)
        registerLocalReceiver(locationRequestReceiver, REQUEST_LOCATION_ACTION)
        registerLocalReceiver(muteReceiver, MUTE_VOLUME_ACTION)
        registerLocalReceiver(currentRunReceiver, REQUEST_CURRENT_RUN_ACTION)
        registerLocalReceiver(treadmillTypeReceiver, SET_TREADMILL_TYPE_RUN)
        registerLocalReceiver(runningTypeReceiver, SET_RUNNING_TYPE_RUN)
        registerLocalReceiver(updateTreadmillReceiver, UPDATE_TREADMILL_ACTION)

        val notifier = RunTrackerNotifier(this)
        // Asks for high-accuracy fixes about every 3000 ms.
        val locationRequest = LocationRequest.create()
            .setInterval(3000L)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        // The manager is the location callback; updates arrive on the calling thread's looper.
        runTrackerManager.locationProviderClient.requestLocationUpdates(locationRequest, runTrackerManager, null)
        // The service is the lifecycle owner, so the notifier gets each presenter change until the
        // service is destroyed.
        runTrackerManager.presenterLiveData.observe(this, notifier)

        // Placeholder notification shown until the notifier posts updates; on Android 8.0 and
        // later "runTracking" has to be a created channel for it to appear.
        val title = "Run Tracking: Ready"
        val notification = NotificationCompat.Builder(this, "runTracking")
                .setContentTitle(title)
                .setContentText("Waiting to start.")
                .setSmallIcon(R.mipmap.ic_launcher).build()
        this.startForeground(notificationId, notification)
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps other apps from sending these control actions.
     */
    private fun registerLocalReceiver(receiver: BroadcastReceiver, action: String) {
        ContextCompat.registerReceiver(this, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * Undoes onCreate: wake lock, location callback, foreground notification, and all ten
     * receivers registered there.
     */
    override fun onDestroy() {
        super.onDestroy()

        // The isHeld check matters because releasing a wake lock that is not held throws.
        if (wakeLock?.isHeld == true) {
            wakeLock?.release()
        }

        this.runTrackerManager.locationProviderClient.removeLocationUpdates(this.runTrackerManager)
        // Passing true also removes the foreground notification.
        this.stopForeground(true)

        this.unregisterReceiver(runningReceiver)
        this.unregisterReceiver(pausedReceiver)
        this.unregisterReceiver(finishedReceiver)
        this.unregisterReceiver(quitReceiver)
        this.unregisterReceiver(locationRequestReceiver)
        this.unregisterReceiver(currentRunReceiver)
        this.unregisterReceiver(treadmillTypeReceiver)
        this.unregisterReceiver(runningTypeReceiver)
        this.unregisterReceiver(updateTreadmillReceiver)
        this.unregisterReceiver(muteReceiver)
    }

    /**
     * Can run several times during one service life; metadata is only taken from the intent while
     * the tracker has none, so a later start does not replace it.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (this.runTrackerManager.sessionMetaData == null) {
            this.runTrackerManager.sessionMetaData = intent?.extras?.let {
                it.getParcelable<RunTrackerTrackSessionMetaData>("metaData")
            }
        }

        // A missing or null intent gives no saved workout, and the tracker keeps its current
        // state.
        val savedWorkout = intent?.extras?.let {
            it.getParcelable<RunTrackerPresenter>("savedWorkout")
        }

        savedWorkout?.let {
            val manager = this.runTrackerManager
            manager.state = savedWorkout.runTrackerState
            manager.setRunType(savedWorkout.runType)
            // Copies the saved lists into new mutable lists, so the tracker's later edits do not
            // change the presenter's lists.
            manager.segments = savedWorkout.locationSegments.map { it.toMutableList() }.toMutableList()
            manager.currentSegment = savedWorkout.currentSegmentLocations.toMutableList()
            manager.duration = savedWorkout.secondsElapsed
            manager.distance = savedWorkout.distanceTraveled
            manager.sessionMetaData = savedWorkout.metaData

            (manager.presenterLiveData as? MutableLiveData<RunTrackerPresenter>)?.value = savedWorkout

            // Replays the saved transition, so a workout saved as Paused calls pause() and one
            // saved as Finished calls stop(); any other state is only restored, with no call.
            when (manager.state) {
                RunTrackerState.Running -> {
                    manager.start()
                }
                RunTrackerState.Paused -> {
                    manager.pause()
                }
                RunTrackerState.Finished -> {
                    manager.stop()
                }
                else -> {}
            }

            // Strips the extra from this Intent object once it has been applied.
            intent?.removeExtra("savedWorkout")
        }

        // The return value is whatever LifecycleService gives by default; no restart mode is
        // chosen here.
        return super.onStartCommand(intent, flags, startId)
    }
}
