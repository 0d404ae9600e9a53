/*
 * Shows the feedback follow-up to the rating prompt. It reuses the dialog_review layout with
 * feedback strings and fills the stars from the stored app rating. It supplies its own Dialog so
 * that Back pops two navigation back-stack entries before the default dismissal runs. Cancel and
 * confirm clicks go to listener objects that receive the fragment, and an analytics event is
 * tracked once the view exists.
 */
package life.ongo.android.app.fragments.misc


import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import life.ongo.android.app.OGApplication
import app.ongo.client.databinding.FeedbackDialogBaseBinding
import app.di.AppComponent
import app.manager.AnalyticsTracker
import app.prefs.SecurePreferences
import app.review.listeners.CancelFeedbackListener
import app.review.listeners.SendFeedbackListener
import app.support.ActivityHelper

class ReviewFeedbackDialogFragment : DialogFragment() {

    companion object {
        private const val defaultCode = 0
    }

    lateinit var feedbackViewModel: ActivityHelper
    private val appUsageStore =
        SecurePreferences()

    /**
     * Passing theme keeps whatever dialog style the fragment has set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        object : Dialog(requireActivity(), theme) {
            // navigateBack runs before super, so the back stack is popped before the dialog
            // handles the default back action.
            override fun onBackPressed() {
                navigateBack()
                super.onBackPressed()
            }
        }

    /**
     * Pops two entries in a row. Each call returns false and changes nothing when there is no
     * entry left to pop.
     */
    fun navigateBack() {
        findNavController().popBackStack()
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        feedbackViewModel =
            (OGApplication.ogComponent as AppComponent).activityHelper.get()

        val binding =
            DataBindingUtil.inflate<FeedbackDialogBaseBinding>(
                inflater,
                R.layout.dialog_review,
                container,
                false
            )

        if (dialog != null && dialog?.window != null) {
            val window = dialog!!.window
            window!!.setBackgroundDrawableResource(R.drawable.bg_review_dialog)
        }

        binding.buttonText = getString(R.string.ratings_feedback_title)
        binding.message = getString(R.string.ratings_feedback_subtitle)
        // Shows the rating stored under "userAppRating" in the "appUsage" preferences. 0, or no
        // stars, is shown when nothing is stored.
        binding.ratingBar.rating =
            appUsageStore.openPrefs("appUsage").getInt(
                "userAppRating",
                0
            ).toFloat()
        // Set to false here and true in the review prompt dialog that shares this layout.
        binding.openSettings = false
        binding.secondaryButtonText = getString(R.string.ratings_feedback_cancel_title)
        binding.dialogTitle = getString(R.string.ratings_feedback_cta_title)
        binding.cancelButton.setOnClickListener(CancelFeedbackListener(this))
        binding.confirmButton.setOnClickListener(SendFeedbackListener(this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.track("ratings-feedback-presented", null)
    }
}
