/*
 * Turns a list of activity-log groups into RecyclerView rows, with a date header row placed before
 * each run of groups that fall on the same day. Setting groups rebuilds the private row list and
 * then refreshes the whole list. The type codes from getItemViewType pick which holder
 * onCreateViewHolder inflates: 2 for a header and 3 for a group. onBindViewHolder fills a header
 * with the formatted day, and fills a group row with its weight, RPE and repetitions values and
 * its time of day.
 */
package app.idcache

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.network.api.ActivityLogGroup
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.ActivityDateBinding
import app.ongo.client.databinding.StatsTextBinding
import app.ui.viewholder.BoundViewHolder
import app.ui.viewholder.RootViewHolder
import app.ui.viewholder.TimeViewHolder
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import kotlin.math.roundToLong

class ActivityLogAdapter() : RecyclerView.Adapter<RootViewHolder>() {
    /**
     * Built only by the groups setter and read by position in the overrides below.
     */
    private var rows: List<ActivityRow> = emptyList()
    var groups: List<ActivityLogGroup>? = null
        set(value) {
            val rows = mutableListOf<ActivityRow>()
            var date: LocalDate? = null
            value.orEmpty().forEach {
                // Only the previous group's day is compared, so the input order decides the
                // headers: days A, A, B give rows [A header, g1, g2, B header, g3], while A, B, A
                // give three headers.
                if (date != it.date.toLocalDate()) {
                    date = it.date.toLocalDate()
                    rows.add(ActivityRow(date))
                }
                rows.add(ActivityRow(group = it))
            }
            // Rows are swapped in before notifyDataSetChanged, so getItemCount and binding already
            // see the new list when the refresh runs.
            this.rows = rows
            field = value
            notifyDataSetChanged()
        }

    /**
     * A row sets either date (header) or group (stats), never both. If both are null, the row maps
     * to type -1.
     */
    inner class ActivityRow(
        val date: LocalDate? = null,
        val group: ActivityLogGroup? = null
    )

    /**
     * Returns -1 for a position past the end or for an empty row, and onCreateViewHolder gives
     * that type a blank View.
     */
    override fun getItemViewType(position: Int): Int {
        val row = rows.getOrNull(position)
        return when {
            row?.date != null -> 2
            row?.group != null -> 3
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RootViewHolder, position: Int) {
        val row = rows.getOrNull(position) ?: return
        // The holder is cast with as? and not checked, so a holder of an unexpected class is left
        // unbound and nothing throws.
        when (getItemViewType(position)) {
            2 -> {
                val date = row.date ?: return
                (holder as? BoundViewHolder)?.apply {
                    // Full weekday name, standalone full month name and day of month, in the
                    // default locale.
                    val dateFormatter = DateTimeFormatter.ofPattern("eeee, LLLL d")
                    binding.activityDateLabel.text = date.format(dateFormatter)
                }
            }
            3 -> {
                val group = row.group ?: return
                val timeViewHolder = holder as? TimeViewHolder ?: return
                timeViewHolder.binding.run {
                    // Holders are reused, so the optional labels are hidden and the value texts
                    // cleared before each bind. Only the types present in this group are then
                    // shown. fifthText is not reset because it is always written below.
                    listOf(firstText, secondText, thirdText, fourthText, sixthText, seventhText).forEach { it.visibility = View.GONE }
                    listOf(secondText, fourthText, seventhText).forEach { it.text = "" }
                }
                // If a group has two logs of the same type, the later one overwrites the earlier
                // one's text. Logs of any other type are skipped.
                group.activityLogs.forEach {
                    val fields: Pair<TextView, TextView>? =
                        when (it.type) {
                            "weight" -> timeViewHolder.binding.run {
                                // Only the exact units "lbs" picks the pounds label. Any other
                                // value, including null, shows kilograms.
                                sixthText.setText(
                                    if (it.units == "lbs") R.string.session_strength_lbs
                                    else R.string.session_strength_kg
                                )
                                sixthText to seventhText
                            }
                            "rpe" -> timeViewHolder.binding.thirdText to timeViewHolder.binding.fourthText
                            "repetitions" -> timeViewHolder.binding.firstText to timeViewHolder.binding.secondText
                            else -> null
                        }
                    if (fields == null) return@forEach
                    fields.first.visibility = View.VISIBLE
                    // roundToLong rounds to the nearest whole number with halves going up, so 72.5
                    // shows "73" and 72.4 shows "72". A NaN value throws.
                    fields.second.text = "${it.value.roundToLong()}"
                    fields.second.visibility = View.VISIBLE
                }

                // The device's 12/24-hour setting is read again on every bind, so a change shows
                // up on the next rebind.
                timeViewHolder.binding.fifthText.text = group.date.format(
                    if (DateFormat.is24HourFormat(timeViewHolder.rootView.context)) timeViewHolder.timeFormatter else timeViewHolder.timeAmPmFormatter
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RootViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2 -> {
                val binding: ActivityDateBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.view_activity_date, parent, false)
                BoundViewHolder(binding)
            }
            3 -> {
                val binding: StatsTextBinding =
                    DataBindingUtil.inflate(layoutInflater, R.layout.view_activity_log, parent, false)
                TimeViewHolder(binding)
            }
            else -> {
                RootViewHolder(View(parent.context))
            }
        }
    }

    override fun getItemCount(): Int = rows.size

    companion object
}
