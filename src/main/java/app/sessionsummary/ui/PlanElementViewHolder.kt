package app.sessionsummary.ui

import app.ongo.client.databinding.CardImageBinding

/**
 * Holds an element of the session plan.
 */
class PlanElementViewHolder(@JvmField val binding: CardImageBinding) : SessionSummaryBaseHolder(binding.root)
