/*
 * Shows one link element of a session: data binding fills two text fields from the fragment
 * arguments, the button gets a UrlOpenClickListener built around this fragment, and Glide loads
 * the preview image with a cross-fade. On each resume the element's title, type and id are passed
 * to sessionCompleteListener, when one is set.
 */
package app.ui.session.summary.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.SessionLinkElementBinding
import app.session.ui.SessionFragmentBase
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SessionLinkElementFragment : SessionFragmentBase() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil
            .inflate<SessionLinkElementBinding>(inflater, R.layout.fragment_session_link_element, container, false)

        // Arguments are read with safe calls, so with no arguments bundle both text fields receive
        // null rather than throwing.
        binding.setSubtitle(arguments?.getString("title"))
        binding.setTitle(arguments?.getString("description"))

        binding.sessionLinkElementButton.setOnClickListener(UrlOpenClickListener(this))

        val previewImage = binding.sessionLinkElementPreview
        // A missing preview key falls back to an empty string, so load is handed a String rather
        // than null.
        val previewUrl = arguments?.getString("previewImage") ?: ""
        Glide.with(this)
            .asDrawable()
            .load(previewUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(previewImage)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Each key absent from the arguments becomes an empty string, so setLabels never receives
        // null here.
        val elementTitle = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        sessionCompleteListener?.setLabels(elementTitle, elementType, elementId)
    }

    companion object
}
