package app.sessionsummary.ui

import app.ongo.client.databinding.SessionPreviewBaseBinding

/**
 * Holds the session plan header.
 */
class PlanHeaderViewHolder(@JvmField val binding: SessionPreviewBaseBinding) : SessionSummaryBaseHolder(binding.root)
