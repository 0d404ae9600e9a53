/*
 * Shows a summary of one stored workout: a route map, an elevation chart, the start place and
 * time, and formatted totals. onCreateView inflates the layout, fills the stats with "---"
 * placeholders and requests the map asynchronously. onMapReady stores and styles the map, and
 * onMapLoaded then starts loadMapRunData. That method loads the workout, builds map shapes and
 * geocodes on the IO dispatcher, then switches to the main dispatcher to draw the map and chart
 * and fill the bindings. The map field is shared between the callbacks and is read only after
 * onMapReady has set it.
 */
package life.ongo.android.app.fragments.profile

import android.graphics.Color
import android.location.Geocoder
import android.os.Bundle
import android.os.RemoteException
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import app.charts.KilometerAxisFormatter
import app.di.AppComponent
import app.format.MapUtils
import app.format.UnitFormatter
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.RunSummaryBinding
import app.profile.listeners.ProfileRunSummaryFragmentArgs

import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.RuntimeRemoteException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.repositories.OGRunWorkoutDataRepository

import java.io.IOException
import java.util.Locale

import org.threeten.bp.format.DateTimeFormatter

import timber.log.Timber

class ProfileRunSummaryFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {
  /**
   * Assigned in onCreateView and later written from the coroutine's main-dispatcher block, so it
   * must outlive the async map and load callbacks.
   */
  lateinit var binding: RunSummaryBinding
  private lateinit var map: GoogleMap

  private val navArgs by navArgs<ProfileRunSummaryFragmentArgs>()
  /**
   * Filled from the application component in onCreateView rather than injected, so it is usable
   * only once the view has been created.
   */
  lateinit var dataWorkoutRepository: OGRunWorkoutDataRepository

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_run_summary,
        container,
        false
    )

    // A component that is not an AppComponent makes this cast throw a ClassCastException.
    dataWorkoutRepository = (OGApplication.component() as AppComponent).provideRunWorkoutDataRepository()
    // The map fragment must be a child declared in the layout; if it is absent, the cast of null
    // to a non-null type throws.
    val mapFragment =
        childFragmentManager.findFragmentById(R.id.runSummaryMapFragment) as SupportMapFragment
    mapFragment.getMapAsync(this)

    activity?.setTitle(R.string.run_summary_title)
    binding.runSummaryDoneButton.visibility = View.GONE

    // Set true while loading and set false again once loadMapRunData has finished binding.
    binding.setElevationVisible(true)

    // --- BIND PLACEHOLDER DATA ---
    binding.setPaceValue("---")
    binding.setElevationValue("---")
    binding.setDistanceValue("---")
    binding.setTimeValue("---")
    binding.setTimeText("---")

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    (activity as? OGActivity)?.setBottomViewVisible(false)
  }

  override fun onMapReady(map: GoogleMap) {
    this.map = map
    val uiSettings = map.uiSettings
    try {
      // This wrapped exception sits outside the outer try, so it escapes onMapReady instead of
      // being logged.
      uiSettings.isMapToolbarEnabled = false
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }
    // onMapLoaded, and through it the data load, runs only after this registration.
    map.setOnMapLoadedCallback(this)
    try {
      // try to apply a custom style to map
      val styleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style)
      val success =
          try {
            // The RuntimeRemoteException thrown here is caught by the outer catch and logged, so a
            // styling failure never stops the map from working.
            map.setMapStyle(styleOptions)
          } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
          }
      // A false result means the style resource was rejected; the map keeps its default look.
      if (!success) Timber.e("Map style parsing failed")
    } catch (e: Exception) {
      Timber.e(e)
    }
  }

  override fun onMapLoaded() {
    // loadMapRunData reads map, which is assigned only in onMapReady, so it must not run before it.
    loadMapRunData()
  }

  private fun loadMapRunData() {
    val workoutId = navArgs.workoutId
    // Built before launch because requireContext throws if the fragment is already detached.
    val gcd = Geocoder(requireContext(), Locale.getDefault())
    // The view lifecycle scope cancels this work when the view is destroyed, so binding is not
    // touched afterwards.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
      val workoutData = dataWorkoutRepository.loadWorkout(workoutId)
      // A missing workout or one without locations gives an empty list, which the helpers below
      // all receive.
      val locations = workoutData?.locations?.toList() ?: listOf()

      val startLoc = locations.firstOrNull()
      val lastLocation = locations.lastOrNull()

      val cameraUpdate = MapUtils.createBoundsUpdate(locations)
      val markers = MapUtils.createStartEndMarkers(startLoc, lastLocation)
      val route = MapUtils.createRoutePolyline(locations)
      val elevationDetails = MapUtils.computeAltitudeRange(locations)
      val address =
          try {
            // Only the first address is asked for; an IOException yields null, which skips the
            // hero title below.
            startLoc?.let { gcd.getFromLocation(it.lat, it.lng, 1)?.firstOrNull() }
          } catch (e: IOException) {
            Timber.e(e)
            null
          }

      withContext(Dispatchers.Main) {
        // The map is hidden only when all four shapes are null; otherwise each value is handed to
        // the map.
        if (markers.first == null &&
            markers.second == null &&
            route == null &&
            cameraUpdate == null) {
          binding.runSummaryMapFragment.visibility = View.GONE
        } else {
          map.addMarker(markers.first)
          map.addMarker(markers.second)
          map.addPolyline(route)
          map.moveCamera(cameraUpdate)
        }

        val entries = mutableListOf<Entry>()
        // The x value is the number of seconds since the first point. For timestamps 1000, 1010
        // and 1025, the entries get x = 0, 10 and 25.
        var accumulatedTime = 0f
        var previousEpochSeconds: Long = 0

        for (dataPoint in locations) {
          val currentEpochSeconds = dataPoint.timestamp.toEpochSecond()
          // The previous value is still 0 for the first point, so nothing is added and that point
          // lands at x = 0.
          if (previousEpochSeconds > 0) {
            val secondsDiff = (currentEpochSeconds - previousEpochSeconds).toFloat()
            accumulatedTime += secondsDiff
          }

          entries.add(Entry(accumulatedTime, dataPoint.altitude.toFloat()))
          previousEpochSeconds = currentEpochSeconds
        }

        // Falls back to white when the fragment no longer has a context.
        val primaryColor = context?.getColor(R.color.colorPrimaryAccent) ?: Color.WHITE

        val dataSet =
            LineDataSet(entries, getString(R.string.run_summary_elevation)).apply {
              setColor(primaryColor)
              lineWidth = 2f
              fillColor = primaryColor
              // 127 out of 255 makes the filled area about half transparent.
              fillAlpha = 127
              setDrawCircles(false)
              setDrawValues(false)
              setDrawFilled(true)
            }

        val lineData = LineData(dataSet)
        lineData.setDrawValues(false)

        val noDataMessage = getString(R.string.run_summary_no_elevation_data)
        val chartColor = requireContext().getColor(R.color.white)

        binding.runSummaryElevationChart.apply {
          legend.isEnabled = false
          description.isEnabled = false

          xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            textColor = primaryColor
            valueFormatter = KilometerAxisFormatter()
            setDrawGridLines(false)
            setDrawAxisLine(false)
          }

          axisLeft.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
          }

          axisRight.apply {
            setDrawGridLines(false)
            setDrawAxisLine(false)
            setDrawLabels(false)
          }

          // The chart is display-only; touch is off and it has no grid, borders or markers.
          setTouchEnabled(false)
          setDrawGridBackground(false)
          setDrawBorders(false)
          setDrawMarkers(false)

          data = lineData
          setNoDataText(noDataMessage)
          setNoDataTextColor(chartColor)

          // Forces a redraw so the new data and settings appear.
          invalidate()
        }
        // The place and time texts are set only when at least one location exists.
        if (startLoc != null) {

          if (address != null) {
            val city = address.locality
            val state = address.adminArea

            val locationText =
                when {
                  !city.isNullOrBlank() && !state.isNullOrBlank() -> "$city, $state"
                  !city.isNullOrBlank() -> city
                  !state.isNullOrBlank() -> state
                  else -> "Unknown Location"
                }
            // Binding place as the Hero Title
            binding.setHeroTitle(locationText)
          }

          val locationTime = startLoc.timestamp
          // With a resolution of one day, the result is rounded to whole days relative to now.
          val timeAgo =
              DateUtils.getRelativeTimeSpanString(
                  locationTime.toInstant().toEpochMilli(),
                  System.currentTimeMillis(),
                  DateUtils.DAY_IN_MILLIS)

          // A 12-hour clock with an AM/PM marker, for example "7:05 PM", formatted in the
          // timestamp's own zone.
          val timeFmt = DateTimeFormatter.ofPattern("h:mm a")
          val timeOfDay = locationTime.format(timeFmt)

          // Binding "Time ago at Time" to the Time Text
          binding.setTimeText("$timeAgo at $timeOfDay")
        }

        // --- UI TRANSFORMATIONS ---

        val duration = workoutData?.runDuration ?: 0.0
        // Without a workout both totals are 0.0, so the formatters receive zeros.
        val distance = workoutData?.runDistance ?: 0.0
        val formatter = UnitFormatter.instance

        binding.setPaceValue(formatter.formatDuration(duration))

        binding.setElevationValue(formatter.formatDistance(distance, false))

        binding.setDistanceValue(formatter.formatPace(distance, duration))

        // Reset to "---" here and replaced below only when the matching elevation value is
        // positive.
        binding.setTimeValue("---")

        binding.setDurationValue("---")

        // --- MODE LOGIC ---

        // 1. Check if it's Indoor
        if (workoutData?.type == "og.indoor") {
          // Child index 1 of the switcher is shown for "og.indoor" workouts, and the chart and map
          // are hidden as well; every other type shows child 0.
          binding.runSummaryMapSwitcher.displayedChild = 1
          binding.runSummaryElevationChart.visibility = View.GONE
          binding.runSummaryMapFragment.visibility = View.GONE
        } else {
          binding.runSummaryMapSwitcher.displayedChild = 0
        }

        // The first and second values of computeAltitudeRange are shown only when above 0.0; zero
        // or negative values keep "---".
        if (elevationDetails.first > 0.0) {
          binding.setTimeValue(formatter.formatDistance(elevationDetails.first, false))
        }
        if (elevationDetails.second > 0.0) {
          binding.setDurationValue(formatter.formatDistance(elevationDetails.second, false))
        }

        // Turns off the flag set to true in onCreateView now that the load has finished.
        binding.setElevationVisible(false)
      }
    }
  }
}
