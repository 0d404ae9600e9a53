/*
 * Shows a bottom sheet of actions for one community entry's author, read from the OGUser stored in
 * the arguments under "Arg: User Info". It fills in the avatar and full name, then builds the
 * option labels from how that user relates to OGUser.currentUser. When a label is tapped, its text
 * is matched back to a CommunityViewHolderListener.Option and passed to optionListener. The caller
 * must set optionListener before the sheet is used; while it is null, selections and dismissals
 * reach no one.
 */
package life.ongo.android.app.fragments.community

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.client.mobile.core.extensions.loadAvatar
import life.ongo.android.app.adapters.community.CommunityViewHolderListener
import life.ongo.android.app.models.api.common.OGUser
import app.community.listeners.OptionDialogCallback
import app.community.listeners.OptionDialogClickListener
import app.community.listeners.OptionsAdapter
import app.ongo.client.databinding.ImageListBinding

class CommunityOptionBottomDialog : BottomSheetDialogFragment() {
    companion object {}
    lateinit var binding: ImageListBinding
    var optionListener: OptionDialogCallback? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super builds the dialog so that the dialog picks it up.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if the layout's generated binding is not an
        // ImageListBinding.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.dialog_bottom_community_option,
            container,
            false
        ) as ImageListBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {

            title.setOnClickListener(OptionDialogClickListener(this@CommunityOptionBottomDialog))
            // The view is clipped to its outline, so the avatar takes the shape of its background.
            dialogBottomComunityImageAvarta.clipToOutline = true

            // Avatar
            dialogBottomComunityImageAvarta.loadAvatar(arguments?.getParcelable<OGUser>("Arg: User Info")?.avatarUrlWithFallback)

            // UserFullName
            subtitle.text = arguments?.getParcelable<OGUser>("Arg: User Info")?.fullName

            // Users
            val userId = arguments?.getParcelable<OGUser>("Arg: User Info")?.objectId
            val options: MutableList<String> = mutableListOf()
            // Missing arguments give a null userId, which matches only when currentUserId is also
            // null. Such a match shows edit and delete.
            if (userId == OGUser.currentUserId) {
                options.add(getString(R.string.community_entity_option_edit))
                options.add(getString(R.string.community_entity_option_delete))
            } else {
                // Role "user" gives block and report. Any other role, or a null currentUser, gives
                // block, delete and report.
                if (OGUser.currentUser?.role == "user") {
                    options.add(getString(R.string.community_entity_option_block))
                } else {
                    options.add(getString(R.string.community_entity_option_block))
                    options.add(getString(R.string.community_entity_option_delete))
                }
                options.add(getString(R.string.community_entity_option_report))
            }

            val optionsArray = options.toTypedArray()
            //Options List
            list.adapter = OptionsAdapter(optionsArray) {
                // Options are told apart by comparing the label with the same string resources, so
                // the four labels must stay distinct.
                when (it) {
                    getString(R.string.community_entity_option_edit) -> {
                        dismiss()
                        optionListener?.onOptionSelected(CommunityViewHolderListener.Option.EDIT)
                    }
                    getString(R.string.community_entity_option_delete) -> {
                        dismiss()
                        optionListener?.onOptionSelected(CommunityViewHolderListener.Option.DELETE)
                    }
                    getString(R.string.community_entity_option_block) -> {
                        dismiss()
                        optionListener?.onOptionSelected(CommunityViewHolderListener.Option.BLOCK)
                    }
                    getString(R.string.community_entity_option_report) -> {
                        // Unlike the other three options, report does not dismiss the sheet, so it
                        // stays open.
                        optionListener?.onOptionSelected(CommunityViewHolderListener.Option.REPORT)
                    }
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // A cancel is followed by onDismiss, so the listener's dismiss is reached from both
        // methods.
        optionListener?.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        optionListener?.dismiss()
        super.onDismiss(dialog)
    }
}
