/*
 * Shows the finished run on a map, an elevation chart and stat texts, using the run tracker passed
 * in through navigation arguments. onCreateView binds the totals that are ready at once and asks
 * for the map. onMapReady starts a coroutine that builds the route, the markers and the chart off
 * the main thread. Two events finish at different times: the map load and that coroutine. The
 * runSummary and layoutReady fields let whichever ends second call updateSummary. Both writes
 * happen on the main thread.
 */
package life.ongo.android.app.fragments.run_tracker

import android.app.Activity
import android.graphics.Color
import android.location.Geocoder
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.manager.AnalyticsTracker
import app.charts.KilometerAxisFormatter
import app.ongo.client.databinding.RunSummaryBinding
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.models.local.run_tracker.RunSummary
import app.format.MapUtils
import app.format.UnitFormatter
import app.ongo.runtracker.ui.RunSummaryClickListener
import app.ongo.runtracker.ui.RunSummaryFragmentArgs
import java.io.IOException
import java.util.Locale
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber

class RunSummaryFragment : Fragment(), OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    private lateinit var binding: RunSummaryBinding
    private lateinit var map: GoogleMap
    /**
     * Stays null until the coroutine in onMapReady has built the summary on the main thread.
     */
    private var runSummary: RunSummary? = null
    /**
     * Set only by onMapLoaded, so updateSummary is never run before the map has finished loading.
     */
    private var layoutReady = false
    private val navArgs by navArgs<RunSummaryFragmentArgs>()

    /**
     * Needs map to be set, which is true here because both callers are reached only after
     * onMapReady. The map is drawn only when both end markers exist, and an empty route gives null
     * markers. The elevation texts replace the "---" placeholders only for values above zero.
     */
    private fun updateSummary(runSummary: RunSummary) {
        if (runSummary.startLocation != null && runSummary.finishLocation != null) {
            map.addMarker(runSummary.startLocation)
            map.addMarker(runSummary.finishLocation)
            map.addPolyline(runSummary.route)
            map.moveCamera(runSummary.cameraUpdate)
        } else {
            binding.runSummaryMapFragment.visibility = View.GONE
        }

        if (runSummary.maxElevation > 0) {
            binding.setTimeValue(UnitFormatter.instance.formatDistance(runSummary.maxElevation, false))
        }

        if (runSummary.elevationGain > 0) {
            binding.setDurationValue(UnitFormatter.instance.formatDistance(runSummary.elevationGain, false))
        }
    }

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

        val mapFragment =
            childFragmentManager.findFragmentById(R.id.runSummaryMapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // These totals are known when the view is created, so they are bound now instead of
        // waiting for the map.
        val runTracker = navArgs.runTrackerPresenter

        binding.setPaceValue(UnitFormatter.instance.formatDuration(runTracker.secondsElapsed))
        binding.setElevationValue(UnitFormatter.instance.formatDistance(runTracker.distanceTraveled, false))
        binding.setDistanceValue(UnitFormatter.instance.formatPace(
            runTracker.distanceTraveled, runTracker.secondsElapsed
        ))

        binding.setTimeValue("---")
        binding.setDurationValue("---")

        binding.runSummaryDoneButton.setOnClickListener(RunSummaryClickListener(this))

        // A treadmill run has no route or altitude, so the switcher shows its second child and the
        // chart is removed from the layout.
        if (runTracker.runType == RunTrackerRunType.Treadmill) {
            binding.runSummaryMapSwitcher.displayedChild = 1
            binding.runSummaryElevationChart.visibility = View.GONE
        }

        activity?.setTitle(R.string.run_summary_title)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("run-summary", null)
    }

    /**
     * Entry point of the drawing path. It stores the map, asks for onMapLoaded and launches the
     * summary computation. The result is used here or in onMapLoaded, whichever runs later.
     */
    override fun onMapReady(map: GoogleMap) {
        this.map = map

        map.uiSettings.isMapToolbarEnabled = false
        // the summary is drawn once the map has loaded
        map.setOnMapLoadedCallback(this)

        // A style that fails to load or parse is only logged, and the map keeps its default look.
        try {
            val styleOptions = MapStyleOptions.loadRawResourceStyle(
                context, R.raw.map_style
            )
            val success = map.setMapStyle(styleOptions)
            if (!success) {
                Timber.e("Map style parsing failed")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        val runTracker = navArgs.runTrackerPresenter

        // lifecycleScope cancels this work if the fragment is destroyed before it finishes.
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                val locationSegments = runTracker.locationSegments
                val locations = locationSegments.flatten()

                val cameraUpdate = MapUtils.createBoundsUpdate(locations)
                // The start marker uses the first point of the first segment and the finish marker
                // the last point of the last segment. With no segments, or empty ones, these are
                // null.
                val firstLocation = locationSegments.firstOrNull()?.firstOrNull()
                val (start, finish) = MapUtils.createStartEndMarkers(
                    firstLocation, locationSegments.lastOrNull()?.lastOrNull()
                )

                val route = MapUtils.createRoutePolyline(locations)
                val altitudeRange = MapUtils.computeAltitudeRange(locations)
                val summary = RunSummary(
                    start,
                    finish,
                    route,
                    altitudeRange.first,
                    altitudeRange.second,
                    listOf(),
                    cameraUpdate
                )

                // Everything below touches views, so it switches back to the main thread.
                withContext(Dispatchers.Main) {
                    val entries = arrayListOf<Entry>()

                    // The x value is seconds since the first point. previousTime carries across
                    // segments, so a pause between segments adds its gap. For timestamps 100 and
                    // 105 in one segment and 200 in the next, x becomes 0, 5 and 100.
                    var scaledTime = 0f
                    var previousTime = 0L

                    locationSegments.forEach { segment ->
                        segment.forEach { location ->
                            val currentTime = location.timestamp.toEpochSecond()
                            // The first point has no predecessor, so it stays at x = 0.
                            if (previousTime > 0) {
                                scaledTime += currentTime - previousTime
                            }
                            entries.add(Entry(scaledTime, location.altitude.toFloat()))
                            previousTime = currentTime
                        }
                    }

                    // Falls back to white if the fragment has lost its context.
                    val color = context?.getColor(R.color.colorPrimaryAccent) ?: Color.WHITE
                    val dataSet =
                        LineDataSet(entries, getString(R.string.run_summary_elevation)).apply {
                            setColor(color)
                            lineWidth = 2f
                            fillColor = color
                            // 127 out of 255 fills the area under the line at about half opacity.
                            fillAlpha = 127
                            setDrawCircles(false)
                            setDrawValues(false)
                            setDrawFilled(true)
                        }

                    val lineData = LineData(dataSet).apply { setDrawValues(false) }

                    binding.runSummaryElevationChart.apply {
                        setNoDataText(getString(R.string.run_summary_no_elevation_data))
                        setNoDataTextColor(requireContext().getColor(R.color.white))

                        legend.isEnabled = false
                        description.isEnabled = false

                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        xAxis.textColor = color
                        xAxis.valueFormatter = KilometerAxisFormatter()
                        xAxis.setDrawAxisLine(false)
                        xAxis.setDrawGridLines(false)

                        axisLeft.setDrawAxisLine(false)
                        axisLeft.setDrawGridLines(false)
                        axisLeft.setDrawLabels(false)
                        axisRight.setDrawAxisLine(false)
                        axisRight.setDrawGridLines(false)
                        axisRight.setDrawLabels(false)

                        setTouchEnabled(false)
                        setDrawGridBackground(false)
                        setDrawBorders(false)
                        setDrawMarkers(false)

                        data = lineData
                        invalidate()
                    }

                    firstLocation?.let { startPos ->
                        val geocoder = Geocoder(context, Locale.getDefault())
                        // The lookup can block, so it runs on the IO dispatcher and asks for at
                        // most one address. An IOException is logged and gives null, which leaves
                        // the hero title unchanged.
                        withContext(Dispatchers.IO) {
                            try {
                                geocoder.getFromLocation(startPos.lat, startPos.lng, 1).firstOrNull()
                            } catch (e: IOException) {
                                Timber.e(e)
                                null
                            }
                        }
                            ?.let { address ->
                                val city = address.locality
                                val state = address.adminArea
                                // Uses the non-blank parts: "City, State" when both exist, one
                                // alone when the other is blank, and the fallback text when both
                                // are blank.
                                binding.setHeroTitle(when {
                                    !city.isNullOrBlank() && !state.isNullOrBlank() -> "$city, $state"
                                    !city.isNullOrBlank() -> city
                                    !state.isNullOrBlank() -> state
                                    else -> "Unknown Location"
                                })
                            }
                    }

                    // With day resolution, the relative part reads like "Yesterday", giving text
                    // such as "Yesterday at 6:05 PM".
                    firstLocation?.let { start ->
                        val title = DateUtils.getRelativeTimeSpanString(start.timestamp.toInstant().toEpochMilli(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS)
                        val time = start.timestamp.format(DateTimeFormatter.ofPattern("h:mm a"))

                        binding.setTimeText("$title at $time")
                    }

                    // The summary is stored even if the map has not loaded yet, so that
                    // onMapLoaded can draw it later.
                    this@RunSummaryFragment.runSummary = summary

                    if (layoutReady) {
                        updateSummary(summary)
                    }
                }
            }
        }
    }

    /**
     * Reports RESULT_OK to the host activity and then closes it. If the fragment is detached, both
     * calls are skipped.
     */
    fun finishWithResult() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Marks the map as ready. If the coroutine has already stored a summary, it is drawn now;
     * otherwise the coroutine will draw it when it finishes.
     */
    override fun onMapLoaded() {
        layoutReady = true

        val runSummary = this.runSummary ?: return
        updateSummary(runSummary)
    }

    override fun onPause() {
        super.onPause()
        finishWithResult()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
