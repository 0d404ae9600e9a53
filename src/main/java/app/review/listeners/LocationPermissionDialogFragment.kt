/*
 * Shows a two-button location-permission dialog whose content depends on one boolean argument.
 * That argument says whether to send the user to the settings page. onCreateView reads the flag,
 * uses it to set the binding's selected state and pick the icon, and then attaches the dismiss and
 * permission listeners. onResume then sizes the dialog window to 90% of the display width, with
 * its height wrapping the content.
 */
package app.review.listeners

import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.DualButtonBinding

internal class LocationPermissionDialogFragment : DialogFragment() {

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DualButtonBinding>(
            inflater, R.layout.dialog_permission_location, container, false
        )

        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_review_dialog)

        // A missing arguments bundle and a missing key both give false, which selects the plain
        // permission-request icon and state.
        val openSetting = arguments?.getBoolean("Arg : Open Setting") ?: false
        binding.setSelected(openSetting)

        binding.icon.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (openSetting) R.drawable.image_setting_permission_location
                else R.drawable.image_permission_location
            )
        )

        // The listener receives this fragment, so it can act on the dialog it was attached from.
        binding.firstButton.setOnClickListener(DismissAndFinishListener(this))

        // Asks for fine location, or opens this app's settings page; the host (RunTrackerActivity)
        // handles both results and shows the dialog again while the permission is missing.
        binding.secondButton.setOnClickListener(PermissionRequestListener(this, openSetting))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val size = Point()
        // If the window or its display is null, size stays at 0 and the computed width is 0.
        val display = dialog?.window?.windowManager?.defaultDisplay
        display?.getSize(size)
        val width: Int = size.x
        val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        // For example, a display 1080 pixels wide gives (1080 * 0.9F).toInt() = 972 pixels of
        // width.
        dialog?.window?.setLayout((width * 0.9F).toInt(), height)
    }
}
