package life.ongo.android.app.adapters.profile.holder

import android.view.View
import e.e.a.f.i.b_2
import e.e.a.f.i.d_2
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
    d_2
{

    // Read when the coroutine runs, not when the callback fires, so it must be set before then.
    var workoutData : OGRunWorkoutData? = null
    var mapHandle : ProfileTimelineActionListener? = null

    /*
        Map View Callback
     */
    override fun y(map : b_2) {
        // Initialize Map
        CoroutineScope(Dispatchers.Default).launch {
            // If workoutData is null, nothing is drawn and the map view keeps its current
            // visibility.
            workoutData?.let {
                // Location Bounds
                val locations = it.locations?.toList() ?: listOf()

                // With a single location, the start and end are the same point.
                val startLocation = locations.first()
                val endLocation   = locations.last()

                // Map Updates
                val cameraUpdate = MapUtils.createBoundsUpdate(locations)
                val markers = MapUtils.createStartEndMarkers(startLocation, endLocation)
                val route = MapUtils.createRoutePolyline(locations)
                val startMarker = markers.first
                val endMarker = markers.second


                // Update UI
                withContext(Dispatchers.Main) {
                    // The map view is hidden only when all four updates are null. Otherwise each
                    // one is passed on as it is, even if some of them are null.
                    if (startMarker == null &&
                        endMarker == null &&
                        route == null &&
                        cameraUpdate == null
                    ) {
                        binding.mapView.visibility = View.GONE
                    }
                    else {
                        map.a(markers.first)
                        map.a(markers.second)
                        map.b(route)
                        map.d(cameraUpdate)
                    }
                }
            } // end: workoutData?.let..
        } // end: CoroutineScope.launch

    }
}
