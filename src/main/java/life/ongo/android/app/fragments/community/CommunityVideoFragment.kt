/*
 * Plays one video full screen through the Kohii player library. onCreateView inflates the layout
 * and stores it in root. The playerView getter, the Kohii bucket and the shutter colour all read
 * root, so onViewCreated must run after onCreateView. onViewCreated hides the host activity's
 * toolbar and bottom view and registers the fragment with Kohii. It then builds a media item from
 * the navigation arguments and binds it to the player view, with a controller that sets up the
 * view's on-screen controls.
 */
package life.ongo.android.app.fragments.community

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import kohii.v1.core.Binder
import kohii.v1.core.Playback

import com.google.android.exoplayer2.ui.PlayerView

import kohii.v1.media.MediaItem

import kohii.v1.core.MemoryMode
import kohii.v1.exoplayer.Kohii

import app.community.listeners.CommunityVideoFragmentArgs
import life.ongo.android.app.activities.OGActivity

class CommunityVideoFragment : Fragment() {

    lateinit var root: View
    /**
     * Looked up in root on every access, so reading it before onCreateView assigns root throws for
     * an uninitialised lateinit property.
     */
    private val playerView: PlayerView
        get() = root.findViewById<PlayerView>(R.id.communityVideoFragmentPlayerView)
    private val navArgs: CommunityVideoFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe cast yields null for any other host activity, and then the toolbar and bottom
        // view are left as they are.
        val activity = activity as? OGActivity
        activity?.let {
            it.setBottomViewVisible(false)
            it.setToolbarVisible(false)
        }

        val kohii = Kohii[this]
        // Registration and the bucket on root happen before the argument checks, so they take
        // place even when no video is passed.
        val kohiiManager = kohii.register(this, MemoryMode.AUTO)
        kohiiManager.addBucket(root)
        // If either argument is missing, setup ends here and nothing is bound to the player view.
        val entityId = navArgs.entityId ?: return
        val videoUrl = navArgs.videoUrl ?: return
        val uri = Uri.parse(videoUrl)
        val source = MediaItem(uri)
        Binder(kohii, source)
            .apply {
                options.tag = entityId
                options.repeatMode = 1
                // This controller allows pausing and starting in every case, and only
                // setupRenderer changes anything.
                options.controller = object : Playback.Controller {

                    override fun canPause(): Boolean {
                        return true
                    }

                    override fun canStart(): Boolean {
                        return true
                    }

                    override fun teardownRenderer(playback: Playback, view: Any?) {
                    }

                    override fun setupRenderer(playback: Playback, view: Any?) {
                        // Configure the attached player view.
                        if (view is PlayerView) {
                            view.apply {
                                useController = true
                                controllerAutoShow = true
                                controllerHideOnTouch = true
                                // Both increments are zero, which PlayerView treats as disabling
                                // the fast-forward and rewind buttons.
                                setFastForwardIncrementMs(0)
                                setRewindIncrementMs(0)
                                // The colour is resolved through root's context, so root must
                                // still be set when the renderer is set up.
                                setShutterBackgroundColor(root.context.getColor(R.color.black))
                                showController()
                            }
                        }
                    }

                }
            }
            .bind(playerView)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_community_video, container, false)
        return root
    }
}
