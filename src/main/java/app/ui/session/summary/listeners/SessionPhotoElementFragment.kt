/*
 * Displays a single photo element of a session. The companion create copies an OGElement's ids,
 * title and resource-file URLs into the argument bundle. onCreateView hands one of those URLs to
 * Glide for a cross-faded load, and onResume reports title, type and id to
 * sessionCompleteListener. The bundle keys are the only link between the factory and the later
 * lifecycle calls, so a key renamed in one place must be renamed in the other.
 */
package app.ui.session.summary.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.di.AppComponent
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.session.ui.SessionFragmentBase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.session.OGElement

class SessionPhotoElementFragment : SessionFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val app = (OGApplication.getAppComponent() as AppComponent)
        val fileStore = app.fileStoreProvider.get()

        val v = inflater.inflate(R.layout.fragment_session_photo_element, container, false)

        val imageView = v.findViewById<ImageView>(R.id.sessionPhotoElement)

        // The local file URL wins over the mobile URL; when neither was stored, the inflated view
        // is returned with no Glide request made.
        val url = arguments?.getString("localUrl") ?:  arguments?.getString("urlKey") ?: return v

        Glide.with(imageView)
            .asDrawable()
            .load(url)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)

        return v
    }

    override fun onResume() {
        super.onResume()

        val elementTitle = arguments?.getString("title") ?: ""
        val elementType = arguments?.getString("elementType") ?: ""
        val elementId = arguments?.getString("elementId") ?: ""

        sessionCompleteListener?.setLabels(elementTitle, elementType, elementId)
    }

    companion object {
        /**
         * Every resource-file value is null when the element has no resource file; putString
         * stores that null, and getString later returns null for the key, which drives the URL
         * fallback in onCreateView.
         */
        fun create(element: OGElement): SessionPhotoElementFragment {
            val sessionId = element.sessionId
            val title = element.title ?: ""
            val elementType = element.type
            val elementId = element.objectId
            val resourceFileId = element.resourceFile?.objectId
            val localUrl = element.resourceFile?.localUrl
            val urlKey = element.resourceFile?.mobileUrl

            val args = Bundle()
            args.putString("sessionId", sessionId)
            args.putString("elementType", elementType)
            args.putString("elementId", elementId)
            args.putString("resourceFileId", resourceFileId)
            args.putString("title", title)
            args.putString("localUrl", localUrl)
            args.putString("urlKey", urlKey)
            val fragment = SessionPhotoElementFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
