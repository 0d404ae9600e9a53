/*
 * Renders a text element of a session as Markdown. The companion create stores the element's
 * title, type, id and description in the arguments. onCreateView only inflates the layout and
 * keeps the TextView, onStart converts the content argument into it with Markwon, and onResume
 * reports title, type and id to sessionCompleteListener. The fragment lifecycle runs onCreateView
 * before onStart, which keeps textView initialized by the time it is rendered.
 */
package app.ui.session.summary.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.session.ui.SessionFragmentBase
import io.noties.markwon.Markwon
import life.ongo.android.app.models.api.session.OGElement

class SessionTextElementFragment : SessionFragmentBase() {

    lateinit var textView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_session_text_element, container, false)
        textView = rootView.findViewById(R.id.sessionTextElement)
        return rootView
    }

    override fun onResume() {
        super.onResume()

        val elementTitle = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        sessionCompleteListener?.setLabels(elementTitle, elementType, elementId)
    }

    override fun onStart() {
        super.onStart()

        // Rendering runs on every start, so the text is rebuilt each time the fragment is started
        // again; a missing description becomes an empty string.
        val content = arguments?.getString("content") ?: ""

        val markwon = Markwon.create(requireContext())
        markwon.setMarkdown(textView, content)
    }

    companion object {
        fun create(element: OGElement): SessionTextElementFragment {
            val title: String? = element.title ?: ""
            val elementType = element.type
            val elementId: String? = element.objectId
            val content: String? = element.description

            val args = Bundle()
            args.putString("title", title)
            args.putString("elementType", elementType)
            args.putString("elementId", elementId)
            args.putString("content", content)
            val fragment = SessionTextElementFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
