/*
 * Builds a dialog card from three strings and one boolean taken from the arguments Bundle, and
 * sizes its window to 80% of the display width each time it resumes. Three views get click
 * listeners that receive the fragment itself.
 */
package life.ongo.android.app.fragments.misc

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import app.ongo.client.databinding.TextImageCardBinding
import app.review.listeners.CommunityInfoCloseListener
import app.review.listeners.CommunityInfoDismissListener
import app.review.listeners.CommunityInfoTipDismissListener

class CommunityInfoTipDialogFragment : DialogFragment() {

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<TextImageCardBinding>(
                inflater,
                R.layout.dialog_community_info_tip,
                container,
                false
            )

        // Background styling is skipped when there is no dialog or no window.
        if (dialog != null && dialog?.window != null) {
            val window = dialog!!.window
            window!!.setBackgroundDrawableResource(R.drawable.bg_review_dialog)
        }

        // Each string stays null when no arguments Bundle was set, and isExpanded then falls back
        // to false.
        binding.caption = arguments?.getString("Arg : Title")
        binding.title = arguments?.getString("Arg : Message")
        binding.description = arguments?.getString("Arg : Action")
        binding.isExpanded = arguments?.getBoolean("Arg : isCancellable") ?: false

        binding.subtitleText.setOnClickListener(CommunityInfoDismissListener(this))

        binding.badgeText.setOnClickListener(CommunityInfoTipDismissListener(this))

        binding.avatarImage.setOnClickListener(CommunityInfoCloseListener(this))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val size = Point()
        val display = dialog?.window?.windowManager?.defaultDisplay
        display?.getSize(size)
        val window = dialog?.window
        val x = size.x
        // Example: a display 1080 pixels wide gives a window 864 pixels wide, and the height wraps
        // the content.
        window?.setLayout((x * 0.8f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
