/*
 * Presents the star-rating prompt. It gets a ReviewPrompter from the application component, fills
 * the shared dialog_review layout with rating-input strings, and attaches three listeners that
 * each receive the fragment. Rating changes and the cancel and confirm buttons are handled through
 * those listener objects, and an analytics event is recorded once the view exists.
 */
package life.ongo.android.app.fragments.misc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import life.ongo.android.app.OGApplication
import app.ongo.client.databinding.FeedbackDialogBaseBinding
import app.di.AppComponent
import app.manager.AnalyticsTracker
import app.manager.ReviewPrompter
import app.prefs.SecurePreferences
import app.review.listeners.AskLaterListener
import app.review.listeners.DoNotShowAgainListener
import app.review.listeners.ReviewDialogFragmentArgs
import app.review.listeners.StarRatingChangeListener

class ReviewDialogFragment : DialogFragment() {

    companion object {
        private const val defaultCode = 0
    }

    lateinit var ratingViewModel: ReviewPrompter
    val args by navArgs<ReviewDialogFragmentArgs>()
    val ratingTracker =
        SecurePreferences()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned only in onCreateView, so reading this lateinit field before the view is created
        // throws.
        ratingViewModel =
            (OGApplication.ogComponent as AppComponent).reviewPrompter.get()

        val binding =
            DataBindingUtil.inflate<FeedbackDialogBaseBinding>(
                inflater,
                R.layout.dialog_review,
                container,
                false
            )

        // Background styling is skipped when there is no dialog or no window.
        if (dialog != null && dialog?.window != null) {
            val window = dialog!!.window
            window!!.setBackgroundDrawableResource(R.drawable.bg_review_dialog)
        }

        binding.buttonText = getString(R.string.ratings_input_title)
        binding.message = getString(R.string.ratings_input_subtitle)
        // Set to true here and false in the feedback dialog, which inflates the same layout.
        binding.openSettings = true
        binding.secondaryButtonText = getString(R.string.ratings_input_cancel_title)
        binding.dialogTitle = getString(R.string.ratings_input_later_title)
        binding.ratingBar.setOnRatingBarChangeListener(StarRatingChangeListener(this))
        binding.cancelButton.setOnClickListener(DoNotShowAgainListener(this))
        binding.confirmButton.setOnClickListener(AskLaterListener(this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once for each created view, so a recreated view logs the event again.
        AnalyticsTracker.track("ratings-input-presented", null)
    }
}
