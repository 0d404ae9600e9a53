/*
 * Shows a completed session's summary as a list, lets the user add progress photos or videos from
 * the camera or gallery, delete or open them, and share an image of the list's top item.
 * onCreateView wires it all: it gets the view model from the application component, builds the
 * media helper, registers four activity result launchers whose callbacks come from that helper,
 * inflates the layout, observes the presenter and starts the first load. The
 * SessionSummaryListener methods either launch those launchers, forward to the view model or
 * navigate.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.adapters.session_summary.MediaOptionsActivityResultHelper
import app.nav.args.SessionSummaryFragmentArgs
import app.nav.args.SessionSummaryFragmentDirections
import app.nav.args.SessionSummaryStateObserver
import app.ongo.sessionsummary.adapter.SessionSummaryListener
import app.ongo.client.databinding.SessionSummaryBaseBinding
import app.di.AppComponent
import life.ongo.android.app.viewmodels.SessionSummaryViewModel

class SessionSummaryFragment : Fragment(), SessionSummaryListener {

    /**
     * Assigned in onCreateView; being lateinit, any read before the first view is created throws.
     */
    lateinit var viewModel: SessionSummaryViewModel

    lateinit var binding: SessionSummaryBaseBinding

    /**
     * Built from the view model, and its callbacks are read when the launchers are registered, so
     * it must be assigned before them.
     */
    private lateinit var activityResultHelper: MediaOptionsActivityResultHelper

    /**
     * Camera launchers take the URI the capture is written into, while the gallery launchers below
     * take a MIME type filter.
     */
    private lateinit var takePictureResult: ActivityResultLauncher<Uri>
    private lateinit var takeVideoResult: ActivityResultLauncher<Uri>
    private lateinit var galleryImageResult: ActivityResultLauncher<String>
    private lateinit var galleryVideoResult: ActivityResultLauncher<String>

    /**
     * Read lazily from the fragment's arguments; its sessionCompleteId drives both the first load
     * and the reload.
     */
    val navArgsLazy: SessionSummaryFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            (OGApplication.component() as AppComponent).sessionSummaryViewModel.get()

        activityResultHelper = MediaOptionsActivityResultHelper(requireContext(), viewModel)

        // Registration happens before the fragment is started, as the Activity Result API
        // requires, and each result goes straight to the helper's callback.
        takePictureResult =
            registerForActivityResult(ActivityResultContracts.TakePicture(),
                activityResultHelper.takePictureCallback
            )
        takeVideoResult =
            registerForActivityResult(ActivityResultContracts.CaptureVideo(),
                activityResultHelper.takeVideoCallback
            )

        galleryImageResult =
            registerForActivityResult(ActivityResultContracts.GetContent(),
                activityResultHelper.galleryImageCallback
            )
        galleryVideoResult = registerForActivityResult(
            ActivityResultContracts.GetContent(),
            activityResultHelper.galleryVideoCallback
        )

        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_session_summary,
                container,
                false
            )

        binding.sessionSummaryRecyclerView.setHasFixedSize(false)
        binding.sessionSummaryRecyclerView.layoutManager = LinearLayoutManager(context)

        // The observer is tied to the view lifecycle, and each new presenter replaces the whole
        // adapter; null shows the loading indicator.
        viewModel.presenter.observe(viewLifecycleOwner, SessionSummaryStateObserver(this))

        // Reload uses the same session id as the first load but passes true instead of false.
        binding.sessionSummaryReloadButton.setOnClickListener {
            viewModel.loadSessionSummary(navArgsLazy.sessionCompleteId, true)
        }

        // Runs on every view creation, so coming back to this fragment loads the summary again.
        viewModel.loadSessionSummary(navArgsLazy.sessionCompleteId, false)

        // Without this, onCreateOptionsMenu is not called and the share item never appears.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? OGActivity)?.let {
            it.setToolbarLogoVisible(false)
            it.setToolbarVisible(true)
            it.setBottomViewVisible(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_session_summary, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuSessionSummaryShare -> {
                // Shares a snapshot of the first item of the summary list
                val itemView = binding.sessionSummaryRecyclerView.findViewHolderForAdapterPosition(0)?.itemView

                // The holder is null when position 0 is not currently laid out, for example after
                // scrolling or before data arrives, and then nothing is shared.
                itemView?.let { v ->
                    val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
                    // The bitmap has the view's current width and height, and draw renders the
                    // view into it through the Canvas.
                    v.draw(Canvas(bitmap))

                    activityResultHelper.createShareIntent(bitmap)?.let { intent ->
                        startActivity(intent)
                    }
                }
                // The item counts as handled whether or not a snapshot was shared.
                true
            }
            else -> false
        }
    }

    override fun onRecordImage() {
        // The block waits until the fragment is at least STARTED before creating the file and
        // launching the camera.
        lifecycleScope.launchWhenStarted {
            activityResultHelper.createTempFileUri(
                "images",
                ".png"
            ).let { uri ->
                viewModel.mediaUri.value = uri

                // The URI is put in mediaUri first, so the view model holds it while the camera
                // app writes to it.
                takePictureResult.launch(uri)
            }
        }
    }

    override fun onPickImage() {
        galleryImageResult.launch("image/*")
    }

    override fun onRecordVideo() {
        lifecycleScope.launchWhenStarted {

            // Same flow as onRecordImage, with an .mp4 file and the video capture launcher.
            activityResultHelper.createTempFileUri(
                "videos",
                ".mp4"
            ).let { uri ->
                viewModel.mediaUri.value = uri

                takeVideoResult.launch(uri)
            }
        }
    }

    override fun onPickVideo() {
        galleryVideoResult.launch("video/*")
    }

    override fun onMediaDeleted(healthDataId: String) {
        viewModel.deleteProgressMedia(healthDataId)
    }

    override fun onMediaOpened(url: String, type: String) {
        findNavController().navigate(
            SessionSummaryFragmentDirections.actionSessionSummaryToProgressMedia(
                url = url,
                type = type
            )
        )
    }

    companion object {
        private const val defaultIndex = 0
    }
}
