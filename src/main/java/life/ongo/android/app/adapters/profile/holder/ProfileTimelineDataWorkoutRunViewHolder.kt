/*
 * Draws a run workout's recorded route on a Google map inside a profile timeline row. Once the map
 * is ready, the camera bounds, start and end markers and route polyline are built off the main
 * thread from workoutData, then applied to the map on the main thread. If none of them could be
 * built, the map view is hidden. workoutData must be set before the map becomes ready, or nothing
 * is drawn.
 */
package life.ongo.android.app.adapters.profile.holder

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.profile.timeline.ProfileTimelineActionListener
import app.profile.timeline.TimelineItemViewHolder
import app.ongo.client.databinding.ProfileWorkoutBinding
import app.format.MapUtils
import life.ongo.android.app.models.api.session.OGRunWorkoutData

class ProfileTimelineDataWorkoutRunViewHolder(
    val binding : ProfileWorkoutBinding,
    val showRoute : Boolean
) : TimelineItemViewHolder(binding.root),
    OnMapReadyCallback
{

    // Read when onMapReady runs; null leaves the map untouched.
    var workoutData : OGRunWorkoutData? = null
    var mapHandle : ProfileTimelineActionListener? = null

    /*
        Map View Callback
     */
    override fun onMapReady(map : GoogleMap) {
        // Initialize Map
        CoroutineScope(Dispatchers.Default).launch {
            workoutData?.let {
                // Location Bounds
                val locations = it.locations?.toList() ?: listOf()

                // With one location, start and end are the same point; an empty list makes both
                // null.
                val startLocation = locations.firstOrNull()
                val endLocation   = locations.lastOrNull()

                // Map Updates
                val cameraUpdate = MapUtils.createBoundsUpdate(locations)
                val markers = MapUtils.createStartEndMarkers(startLocation, endLocation)
                val route = MapUtils.createRoutePolyline(locations)
                val startMarker = markers.first
                val endMarker = markers.second


                // Update UI
                withContext(Dispatchers.Main) {
                    // The map is hidden only when all four results are null; one non-null part is
                    // enough to keep it shown.
                    if (startMarker == null &&
                        endMarker == null &&
                        route == null &&
                        cameraUpdate == null
                    ) {
                        binding.profileTimelineWorkoutMapView.visibility = View.GONE
                    }
                    else {
                        map.addMarker(markers.first)
                        map.addMarker(markers.second)
                        map.addPolyline(route)
                        map.moveCamera(cameraUpdate)
                    }
                }
            } // end: workoutData?.let..
        } // end: CoroutineScope.launch

    }
}
