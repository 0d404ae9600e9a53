package app.sessionsummary.ui

import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.databinding.SessionSummaryMeasurementItemBinding

/**
 * Holds one measurement row (title, value and chevron).
 */
class SectionHeaderHolder(@JvmField val binding: SessionSummaryMeasurementItemBinding) :
    RecyclerView.ViewHolder(binding.root)
