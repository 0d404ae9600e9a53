/*
 * Preview list holder whose item view is a two-line icon binding's root.
 */
package app.session.preview.holder

import app.ongo.client.databinding.TwoLineIconBinding

class BindingViewHolder(val binding: TwoLineIconBinding) : PreviewViewHolderBase(binding.root) {

    companion object
}
