/*
 * Shows a quotation element: the quote and its author from the fragment arguments fill the two
 * text fields of a text-pair binding, and each resume reports the element's title, type and id to
 * sessionCompleteListener.
 */
package app.ui.session.summary.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.TextPairBaseBinding
import app.session.ui.SessionFragmentBase
import androidx.databinding.DataBindingUtil

class SessionQuoteElementFragment : SessionFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil
            .inflate<TextPairBaseBinding>(inflater, R.layout.fragment_session_quote_element, container, false)

        // The quote is pushed down two lines and wrapped in curly quotation marks; if the argument
        // is missing, string concatenation puts the text null between the marks.
        binding.setSubtitle("\n\n“" + arguments?.getString("quote") + '”')
        binding.setTitle(arguments?.getString("author"))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val elementTitle = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        sessionCompleteListener?.setLabels(elementTitle, elementType, elementId)
    }
    companion object
}
