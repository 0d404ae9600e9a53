/*
 * Shows one row per map entry, pairing a measurement type with an optional health reading; each
 * row has a title and either a chevron or a formatted value. The map is turned lazily into a list
 * of pairs so onBindViewHolder can look entries up by position. When editable, a row click goes to
 * MeasurementClickListener with mode "create" for a missing reading or "update" for an existing
 * one. Otherwise every row click goes to SessionMeasurementsNavListener.
 */
package life.ongo.android.app.adapters.session_summary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import app.sessionsummary.ui.MeasurementClickListener
import app.sessionsummary.ui.SectionHeaderHolder
import app.sessionsummary.ui.SessionMeasurementsNavListener
import app.ongo.client.databinding.SessionSummaryMeasurementItemBinding
import app.charts.MeasurementFormatter
import app.format.UnitFormatter

import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType

class SessionSummaryMeasurementsAdapter(
    private val data: Map<OGMeasurementType, OGHealthData?>,
    private val editable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /*
     * We need a way to access our map of measurements using indexes
     * so we will lazily transform our map into a list of pairs.
     * */
    private val dataList by lazy {
        // Pairs follow the map's iteration order, so row order is whatever order the supplied map
        // keeps.
        data.map {
            Pair(it.key, it.value)
        }
    }

    override fun getItemCount(): Int {
        // This matches dataList's size, since each map entry becomes exactly one pair.
        return data.count()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SessionSummaryMeasurementItemBinding>(LayoutInflater.from(parent.context), R.layout.view_session_summary_measurement_item, parent, false)

        return SectionHeaderHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val headerHolder = holder as SectionHeaderHolder
        // A position past the end leaves the row unbound instead of throwing.
        val pair = dataList.getOrNull(position) ?: return
        val measurementItem = pair.first
        val measurement = pair.second

        val measurementsEditable = editable
        val context = headerHolder.binding.root.context

        /*
         * Adjust title text color based on background.
         * */
        val bgColor = context.getColor(R.color.colorPrimary)
        val lightColor = context.getColor(R.color.white)
        val darkColor = context.getColor(R.color.ogGray6)
        // Picks white or ogGray6, whichever contrasts more with colorPrimary; on a tie white wins
        // because of the >= comparison.
        val textColor = if (ColorUtils.calculateContrast(lightColor, bgColor) >= ColorUtils.calculateContrast(
                darkColor,
                bgColor
            )
        ) lightColor else darkColor

        // Falls back from the type's name to the reading's name, then to "--".
        val titleText = measurementItem.name
            ?: measurement?.name
            ?: "--"

        headerHolder.binding.titleText.text = titleText
        headerHolder.binding.titleText.setTextColor(textColor)
        val mode = when {
            measurementsEditable and (measurement == null) -> {
                "create"
            }

            measurementsEditable and (measurement != null) -> {
                "update"
            }

            else -> {
                null
            }
        }

        /*
         * If we're editable, add a click listener that creates or updates the measurement.
         * */
        if (measurementsEditable) {
            // Both branches set a listener, so a recycled holder never keeps the previous row's
            // listener.
            headerHolder.binding.root.setOnClickListener(MeasurementClickListener(measurementItem, mode, measurement))
        } else {
            headerHolder.binding.root.setOnClickListener(SessionMeasurementsNavListener)
        }

        /*
         * Adjust chevron shown for when editable and no value present.
         * */
        headerHolder.binding.chevronIcon.visibility = View.GONE
        // The chevron and value are hidden and the text is cleared before every bind, because a
        // recycled holder would otherwise show a previous row's state.
        headerHolder.binding.valueText.visibility = View.GONE
        headerHolder.binding.valueText.text = ""
        // Editable with no reading shows only the chevron; any reading shows only the value;
        // read-only with no reading shows neither.
        if (measurementsEditable && (measurement == null)) {
            headerHolder.binding.chevronIcon.visibility = View.VISIBLE
        } else if (measurement != null) {
            headerHolder.binding.valueText.visibility = View.VISIBLE
            headerHolder.binding.valueText.setTextColor(textColor)

            /*
             * Here let's decide how we're formatting these values for display
             * in the user's unit system.
             * */
            val numberValue = measurement.value ?: 0.0
            val unitSystem = UnitFormatter.unitSystem
            val unitFormatter = MeasurementFormatter(unitSystem, true, 0)

            // A reading with a null value is formatted as 0.0.
            val displayText = when (measurementItem.unitClass) {
                "length" -> {
                    unitFormatter.formatDistance(numberValue)
                }

                "mass" -> {
                    unitFormatter.formatWeight(numberValue)
                }

                else -> {
                    // Any other unit class ends binding here, so the value text is visible but
                    // stays empty.
                    return
                }
            }

            headerHolder.binding.valueText.text = displayText
        }
    }

}
