package app.sessionsummary.ui

import app.ongo.client.databinding.BaseSessionPreviewSetHeaderBinding

/**
 * Holds a set header in the session plan.
 */
class SetHeaderViewHolder(@JvmField val binding: BaseSessionPreviewSetHeaderBinding) : SessionSummaryBaseHolder(binding.root)
