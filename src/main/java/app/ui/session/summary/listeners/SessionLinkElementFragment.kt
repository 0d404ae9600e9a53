package app.ui.session.summary.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.SessionLinkElementBinding
import app.session.ui.SessionFragmentBase
import d.l.f_2
import e.b.a.b_2
import e.b.a.j.p.e.c_2

class SessionLinkElementFragment : SessionFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = f_2
            .b<SessionLinkElementBinding>(inflater, R.layout.fragment_session_link_element, container, false)

        // The "title" argument fills the subtitle and "description" fills the title; either is
        // null when absent from the arguments.
        binding.setSubtitle(arguments?.getString("title"))
        binding.setTitle(arguments?.getString("description"))

        binding.button.setOnClickListener(UrlOpenClickListener(this))

        val previewImage = binding.sessionLinkElementPreview
        // A missing preview argument becomes an empty string, so a value is assigned even without
        // one.
        val previewUrl = arguments?.getString("previewImage") ?: ""
        val request = b_2.c(context)
            .g(this)
            .c()
        // model to load, marked as set
        request.L = previewUrl
        request.P = true
        request.P(c_2.c())
        request.M(previewImage)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val elementTitle = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        // Labels are re-sent on every resume, and nothing is sent while no listener is set.
        sessionCompleteListener?.setLabels(elementTitle, elementType, elementId)
    }

    companion object
}
