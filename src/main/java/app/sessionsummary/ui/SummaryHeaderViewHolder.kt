package app.sessionsummary.ui

import app.ongo.client.databinding.SessionSummaryHeaderBinding

/**
 * Holds the header card (image, date, title, duration and volume).
 */
class SummaryHeaderViewHolder(@JvmField val binding: SessionSummaryHeaderBinding) : SessionSummaryBaseHolder(binding.root)
