package app.sessionsummary.ui

import app.ongo.client.databinding.SessionSummaryMeasurementsBindingBase

/**
 * Holds the body measurements row.
 */
class MeasurementsViewHolder(@JvmField val binding: SessionSummaryMeasurementsBindingBase) : SessionSummaryBaseHolder(binding.root)
