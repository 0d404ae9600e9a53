/*
 * Shows a session summary list after a session ends and lets the user reload it, share it as an
 * image, and attach photos or videos from the camera or gallery. The data comes from a view model
 * taken from the application component, whose presenter LiveData is observed with a state observer
 * and which a media helper also holds, so capture results reach it. Activity result launchers are
 * registered before the view is returned, and the capture callbacks on the helper send their
 * results back through that shared view model. The summary list calls back into this fragment
 * through the listener methods at the end.
 */
package life.ongo.android.app.fragments.session.summary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.nav.args.SessionCompleteFragmentDirections
import app.nav.args.SessionCompleteStateObserver
import app.nav.args.SessionCompleteSubmitClickListener
import app.nav.args.SessionCompleteV2FragmentArgs
import app.ongo.sessionsummary.adapter.SessionSummaryListener
import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.session_summary.MediaOptionsActivityResultHelper
import app.ongo.client.databinding.SessionSummaryBaseBinding
import app.manager.AnalyticsTracker
import life.ongo.android.app.managers.ReviewContext
import app.manager.ReviewPrompter
import life.ongo.android.app.extensions.dpToPx
import life.ongo.android.app.extensions.navigateSafe
import life.ongo.android.app.viewmodels.SessionSummaryViewModel

/**
 * Acts as the list's SessionSummaryListener, so media actions in summary items are routed to the
 * launchers and navigation here.
 */
class SessionCompleteV2Fragment : Fragment(), SessionSummaryListener {
    /**
     * Arguments are read lazily from the fragment's arguments bundle on first access.
     */
    val navArgs: SessionCompleteV2FragmentArgs by navArgs()

    lateinit var binding: SessionSummaryBaseBinding

    /**
     * The lateinit fields are set in onCreateView, so any use before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activityResultHelper: MediaOptionsActivityResultHelper
    lateinit var takePictureResult: ActivityResultLauncher<Uri>
    lateinit var takeVideoResult: ActivityResultLauncher<Uri>
    lateinit var galleryImageResult: ActivityResultLauncher<String>
    lateinit var galleryVideoResult: ActivityResultLauncher<String>

    lateinit var viewModel: SessionSummaryViewModel
    lateinit var reviewManager: ReviewPrompter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val component = OGApplication.component()
        viewModel = component.sessionSummaryViewModel.get()
        reviewManager = component.reviewPrompter.get()

        // The helper gets the same view model instance so its result callbacks can act on the
        // state this fragment reads and writes.
        activityResultHelper = MediaOptionsActivityResultHelper(requireContext(), viewModel)

        // The Activity Result API needs launchers registered before the fragment reaches STARTED,
        // which is why this happens during view creation and not in a click handler.
        takePictureResult = registerForActivityResult(
            ActivityResultContracts.TakePicture(),
            activityResultHelper.takePictureCallback
        )

        takeVideoResult = registerForActivityResult(
            ActivityResultContracts.CaptureVideo(),
            activityResultHelper.takeVideoCallback
        )

        // Both gallery launchers use the same GetContent contract; only the MIME filter passed at
        // launch and the callback differ.
        galleryImageResult = registerForActivityResult(
            ActivityResultContracts.GetContent(),
            activityResultHelper.galleryImageCallback
        )

        galleryVideoResult = registerForActivityResult(
            ActivityResultContracts.GetContent(),
            activityResultHelper.galleryVideoCallback
        )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_summary, container, false)

        binding.sessionSummaryRecyclerView.apply {
            // Not fixed size, since the summary content can change the list's extent.
            setHasFixedSize(false)
            layoutManager = LinearLayoutManager(context)

            144.dpToPx(context).also { extraPadding ->
                // Bottom padding below the list content
                clipToPadding = false
                setPadding(0, 0, 0, extraPadding)
            }
        }

        // Reload passes true where the first load below passes false, with the same session
        // complete id.
        binding.sessionSummaryReloadButton.setOnClickListener { viewModel.loadSessionSummary(navArgs.sessionCompleteId, true) }
        // Done ends the session flow: SessionActivity finishes with RESULT_OK.
        binding.sessionSummaryDoneButton.setOnClickListener(SessionCompleteSubmitClickListener(this))

        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed
        // even if the fragment stays on the back stack.
        viewModel.presenter.observe(viewLifecycleOwner, SessionCompleteStateObserver(this))
        viewModel.loadSessionSummary(navArgs.sessionCompleteId, false)
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_session_summary, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuSessionSummaryShare -> {
                // Only the item at adapter position 0 is captured; if it is not currently laid
                // out, the holder is null and nothing is shared.
                val holder = binding.sessionSummaryRecyclerView.findViewHolderForAdapterPosition(0)

                holder?.itemView?.also { view ->
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))

                    // A null intent from the helper means no share activity is started.
                    activityResultHelper.createShareIntent(bitmap)?.also { intent ->
                        startActivity(intent)
                    }
                }

                // The share item counts as handled even when nothing was shared.
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Keys are added only for values that are present: with a null title and session id "abc",
        // the map is {session=abc}.
        val map = mutableMapOf<String, String>().also {
            navArgs.sessionTitle?.also { title -> it.put("title", title) }
            navArgs.sessionId?.also { id -> it.put("session", id) }
        }
        AnalyticsTracker.trackScreen("session-outro", map)
        // Runs on every resume, so returning to this screen asks the prompter again for this
        // session.
        reviewManager.promptForReview(findNavController(), ReviewContext.SESSION_COMPLETION, navArgs.sessionId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBarHost = (activity as? AppCompatActivity)
        actionBarHost?.apply {
            setTitle(R.string.session_complete)
            supportActionBar?.show()
            // Clearing the flags to 0 undoes any system UI hiding that the host window had set, so
            // the status and navigation bars show with the action bar.
            window?.decorView?.systemUiVisibility = 0
        }
    }

    override fun onMediaOpened(url: String, type: String) {
        val action = SessionCompleteFragmentDirections.ActionSessionCompleteFragmentToSessionSummaryProgressMediaFragment(url, type)
        findNavController().navigateSafe(action)
    }

    override fun onMediaDeleted(healthDataId: String) {
        viewModel.deleteProgressMedia(healthDataId)
    }

    override fun onPickImage() {
        // The MIME filter limits the picker to images; the chosen content goes to the helper's
        // gallery image callback.
        galleryImageResult.launch("image/*")
    }

    override fun onPickVideo() {
        galleryVideoResult.launch("video/*")
    }

    override fun onRecordImage() {
        // The block is suspended until the lifecycle is at least STARTED, so the launcher is never
        // started while the fragment is in the background.
        lifecycleScope.launchWhenStarted {
            val uri = activityResultHelper.createTempFileUri("images", ".png")
            // The target URI is kept in the view model before launch because the TakePicture
            // result is only a success flag, not the file location.
            viewModel.mediaUri.value = uri
            takePictureResult.launch(uri)
        }
    }

    override fun onRecordVideo() {
        lifecycleScope.launchWhenStarted {
            val uri = activityResultHelper.createTempFileUri("videos", ".mp4")
            // As with photos, the URI is stored first so the video callback knows which file the
            // camera wrote.
            viewModel.mediaUri.value = uri
            takeVideoResult.launch(uri)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
