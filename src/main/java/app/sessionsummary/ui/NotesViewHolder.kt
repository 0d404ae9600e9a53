package app.sessionsummary.ui

import app.ongo.client.databinding.TwoTextBinding

/**
 * Holds the notes row (title and the note or its placeholder).
 */
class NotesViewHolder(@JvmField val binding: TwoTextBinding) : SessionSummaryBaseHolder(binding.root)
