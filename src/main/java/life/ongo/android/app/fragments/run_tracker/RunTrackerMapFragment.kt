/*
 * Shows a live run on a Google map and mirrors the state that the tracking service broadcasts.
 * While resumed, it registers two non-exported receivers and then broadcasts a request for the
 * current run. Presenter snapshots update the text bindings, goal progress, control panel and
 * drawn route. Location updates only move the camera. The map arrives asynchronously through
 * onMapReady, so every map use is null-checked and route drawing waits until the map exists. A
 * Finished snapshot stops the service and navigates to the summary with that presenter.
 */
package life.ongo.android.app.fragments.run_tracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import app.manager.AnalyticsTracker
import app.ongo.client.databinding.RunTrackerBinding
import app.di.AppComponent
import app.format.UnitFormatter
import app.prefs.Settings

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions


import java.util.Locale

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.extensions.navigateSafe
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.services.android.OGRunTrackerService
import app.ongo.runtracker.ui.RunTrackerMapFinishedClickListener
import app.ongo.runtracker.ui.RunTrackerMapFragmentDirections
import app.ongo.runtracker.ui.RunTrackerMapLocationClickListener
import app.ongo.runtracker.ui.RunTrackerMapMuteClickListener
import app.ongo.runtracker.ui.RunTrackerMapPausedClickListener
import app.ongo.runtracker.ui.RunTrackerMapRunningClickListener

class RunTrackerMapFragment : Fragment(), OnMapReadyCallback {
    /**
     * Null until onMapReady runs; snapshots received before then update the text but draw nothing.
     */
    var map: GoogleMap? = null
    private var presenter: RunTrackerPresenter? = null

    private val presenterReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without a "presenter" extra are ignored entirely.
            val presenter = intent.getParcelableExtra<RunTrackerPresenter>("presenter")
            if (presenter != null) {
                this@RunTrackerMapFragment.presenter = presenter

                val distance = UnitFormatter.instance.convertDistance(presenter.distanceTraveled)

                // duration is in seconds
                val duration = UnitFormatter.instance.formatDuration(presenter.secondsElapsed)

                val pace = UnitFormatter.instance.formatPace(presenter.distanceTraveled, presenter.secondsElapsed)

                // The location layer is also switched on here, in case permission was granted
                // after onMapReady had already run.
                map?.run {
                    if (!isMyLocationEnabled && RunTrackerActivity.locationPermissionGranted) {
                        this@RunTrackerMapFragment.enableMyLocation()
                    }
                }

                // Paused shows child 1 and every other non-finished state shows child 0. The
                // inequality checks leave the container untouched when repeated broadcasts carry
                // the same state.
                when (presenter.runTrackerState) {
                    RunTrackerState.Paused -> {
                        if (binding.runTrackerControlsContainer.displayedChild != 1) {
                            binding.runTrackerControlsContainer.displayedChild = 1
                        }
                    }
                    RunTrackerState.Finished -> {
                        // tell run tracker service to stop if we're in the finished state

                        val stopIntent = Intent(this@RunTrackerMapFragment.context, OGRunTrackerService::class.java)
                        // The service is stopped before navigating, so no further snapshots arrive
                        // for this run.
                        this@RunTrackerMapFragment.context?.stopService(stopIntent)

                        val action = RunTrackerMapFragmentDirections.actionRunTrackerMapFragmentToRunSummaryFragment(
                            presenter
                        )
                        this@RunTrackerMapFragment.findNavController().navigateSafe(action)
                    }
                    else -> {
                        if (binding.runTrackerControlsContainer.displayedChild != 0) {
                            binding.runTrackerControlsContainer.displayedChild = 0
                        }
                    }
                }

                // A negative goalPercentage skips this block, so a run without a goal never
                // reveals the goal layout. The description is set only when the layout first
                // switches from GONE to VISIBLE.
                if (presenter.goalPercentage >= 0) {
                    if (binding.runTrackerControlsContainer_layout.visibility == View.GONE) {
                        binding.runTrackerControlsContainer_layout.visibility = View.VISIBLE
                        binding.setSpeedText(presenter.goalDescription.capitalize(Locale.getDefault()))
                    }

                    binding.setProgress(presenter.goalPercentage)
                }

                binding.setPaceText(duration)
                // Uses the default locale with two decimals: 3.14159 shows as "3.14", or "3,14" in
                // locales with a decimal comma.
                binding.setDistanceText(String.format("%.2f", distance))
                binding.setElapsedTime(pace)

                map?.let { map ->
                    // the first update draws the whole route without animating the camera
                    var smoothCamera = true
                    // On the first snapshot that has a start point, the marker and the whole
                    // stored route are drawn. If the map was still null then, the flag stays true
                    // and this happens on a later snapshot.
                    if (startMarkerPending) {
                        val start =
                            presenter.locationSegments.firstOrNull()?.firstOrNull() ?: presenter.currentSegmentLocations.firstOrNull()

                        if (start != null) {
                            val startMarker = MarkerOptions()
                            startMarker.position(start.toLatLng())
                            startMarker.title(getString(R.string.run_tracker_start))
                            startMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_start))
                            startMarker.anchor(0.5f, 0.5f)
                            map.addMarker(startMarker)

                            for (locationSegment in presenter.locationSegments) {
                                drawSegment(locationSegment)
                            }

                            drawSegment(presenter.currentSegmentLocations)

                            startMarkerPending = false
                            // The initial draw jumps the camera instead of animating it across the
                            // whole route.
                            smoothCamera = false
                        }
                    } else if (presenter.currentSegmentLocations.size >= 2) {
                        drawSegment(presenter.currentSegmentLocations)
                    }

                    // The camera follows the newest point of the current segment; it does not move
                    // while that segment is empty.
                    presenter.currentSegmentLocations.lastOrNull()?.let { moveCamera(it, smoothCamera) }
                }
            }
        }
    }

    private val locationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Location broadcasts without a "lastLocation" extra do nothing.
            val lastLocation = intent.getParcelableExtra<OGLocationDataPoint>("lastLocation") ?: return

            moveCamera(lastLocation, true)
        }
    }

    @JvmField
    var mapReady = false

    lateinit var binding: RunTrackerBinding
    private lateinit var presenterFactory: Settings
    private val locationPermissionRequestCode = 1
    private val zoom = 16.5f
    /**
     * Stays true until the start marker and the full route have been drawn once; see the presenter
     * receiver.
     */
    private var startMarkerPending = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast requires ogComponent to be an AppComponent; any other type throws
        // ClassCastException.
        val appComponent = (OGApplication.ogComponent as AppComponent).settingsProvider
        presenterFactory = appComponent.get()

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_run_tracker, container, false) as RunTrackerBinding

        // The layout must contain a SupportMapFragment with this id, otherwise the cast throws;
        // getMapAsync later calls onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.runTrackerMapViewFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Placeholders shown until the first presenter snapshot replaces them.
        binding.setElapsedTime("--")
        binding.setPaceText("00:00")
        binding.setDistanceText("0.00")
        binding.setCaloriesText(UnitFormatter.instance.getDistanceUnitName())
        binding.setControlsVisible(false)
        // A run that has not started shows the start controls (the child a pause returns to).
        binding.runTrackerControlsContainer.displayedChild = 1
        binding.runTrackerLocationButton.setOnClickListener(RunTrackerMapLocationClickListener(this))
        binding.runTrackerVolumeButton.setOnClickListener(RunTrackerMapFinishedClickListener(this))
        binding.runTrackerPlayButton.setOnClickListener(RunTrackerMapRunningClickListener(this))
        binding.runTrackerPauseButton.setOnClickListener(RunTrackerMapMuteClickListener(this))
        binding.runTrackerStopButton.setOnClickListener(RunTrackerMapPausedClickListener(this))

        activity?.setTitle(R.string.run_tracker_title)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Must stay paired with the registrations in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        context?.unregisterReceiver(presenterReceiver)
        context?.unregisterReceiver(locationReceiver)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("run-tracker-map", null)

        IntentFilter().apply {
            addAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_PRESENTER_UPDATE")
            context?.let { ContextCompat.registerReceiver(it, presenterReceiver, this, ContextCompat.RECEIVER_NOT_EXPORTED) }
        }

        IntentFilter().apply {
            addAction("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_LOCATION_UPDATE")
            context?.let { ContextCompat.registerReceiver(it, locationReceiver, this, ContextCompat.RECEIVER_NOT_EXPORTED) }
        }

        // Sent only after both receivers are registered, so the reply can reach this fragment.
        context?.sendBroadcast(Intent("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_REQUEST_CURRENT_RUN"))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.map = googleMap

        if (RunTrackerActivity.locationPermissionGranted) {
            enableMyLocation()
        }
    }

    private fun drawSegment(locationSegment: List<OGLocationDataPoint>) {
        PolylineOptions().apply {
            val width = 10.0f

            zIndex(10.0f)
            this.width(width)
            // The !! throws if the fragment is detached, so this must only run while a context is
            // attached.
            val primaryColor = context!!.getColor(R.color.colorPrimary)

            color(primaryColor)

            addAll(locationSegment.map { it.toLatLng() })

            map?.addPolyline(this)
        }
    }

    /**
     * Always zooms to the fixed level 16.5; smoothCamera chooses an animated move or an instant
     * jump.
     */
    private fun moveCamera(lastLocation: OGLocationDataPoint, smoothCamera: Boolean) {
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            LatLng(
                lastLocation.lat,
                lastLocation.lng
            ), zoom
        )

        if (smoothCamera) {
            map?.animateCamera(cameraUpdate)
        } else {
            map?.moveCamera(cameraUpdate)
        }
    }

    /**
     * The map's own my-location button is hidden, so the fragment's location button handles
     * recentering.
     */
    private fun enableMyLocation() {
        map?.isMyLocationEnabled = true
        map?.uiSettings?.isMyLocationButtonEnabled = false

        // Asks by broadcast for the user's location.
        context?.sendBroadcast(Intent("app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.RUN_TRACKER_REQUEST_USER_LOCATION"))
    }

    /**
     * Only request code 1 is handled. An empty result array, as when the request is cancelled,
     * counts as a denial and shows the toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == locationPermissionRequestCode) {
            if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                enableMyLocation()
            } else {
                Toast.makeText(context, getString(R.string.run_tracker_permission_denied), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
