/*
 * Displays a maintenance notice with the app name inserted into its message, plus a contact line
 * whose tail is a tappable link. The link is a ClickableSpan drawn in the primary action color
 * with no underline or highlight. Tapping it calls showRatingDialog with the host activity. When
 * hosted by an OGActivity, it hides the toolbar logo, the bottom view and the action bar.
 */
package life.ongo.android.app.fragments.misc

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import app.ongo.client.databinding.CardHeaderBinding
import app.di.AppComponent
import app.support.ActivityHelper

class SystemMaintenanceFragment : Fragment() {

    lateinit var mSupport: ActivityHelper
    private lateinit var binding: CardHeaderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mSupport = (OGApplication.ogComponent as AppComponent).activityHelper.get()

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_system_maintenance,
            container,
            false
        )

        binding.icon.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryAction)
        )

        // String.format fills the placeholder in the message resource with app_name.
        binding.messageView.text = String.format(
            getString(R.string.system_maintenance_message),
            getString(R.string.app_name)
        )
        // The text must have at least 11 characters. For example, a 40-character text gets the
        // span from index 29 to 40, while a shorter text gives a negative start and setSpan
        // throws.
        val contactMessage = getString(R.string.system_maintenance_contact)
        val cs = SpannableStringBuilder(contactMessage)
        // The last 11 characters of the contact message act as the link
        cs.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mSupport.showRatingDialog(activity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.colorPrimaryAction)
                // Transparent background and link colors leave only the foreground color visible.
                ds.bgColor = Color.TRANSPARENT
                ds.linkColor = Color.TRANSPARENT
                ds.isUnderlineText = false
            }
        }, contactMessage.length - 11, contactMessage.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.titleView.apply {
            // LinkMovementMethod routes taps on the TextView to the span; without it, onClick
            // never fires.
            movementMethod = LinkMovementMethod.getInstance()
            text = cs
            // A transparent highlight hides the flash drawn on the tapped span.
            highlightColor = Color.TRANSPARENT
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setBottomViewVisible(false)
            (activity as? OGActivity)?.supportActionBar?.hide()
        }
    }
}
