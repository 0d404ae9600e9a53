/*
 * A dialog fragment shown as a full-width sheet at the bottom of the screen, used for reporting.
 * It exposes itself to its data-binding layout through binding.item, so the layout can read four
 * observable selection flags. Each tappable view gets a click listener that receives this dialog.
 * The opener sets reportListener before showing, and the listener is told about both cancel and
 * dismiss.
 */
package app.community.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.CommunityPostBinding

class CommunityReportBottomDialog : DialogFragment() {
    private lateinit var binding: CommunityPostBinding
    /**
     * The layout reads these flags through binding.item. All four start false and go back to false
     * in resetSelections.
     */
    @JvmField val isSelected1: ObservableField<Boolean> = ObservableField(false)
    @JvmField val isSelected2: ObservableField<Boolean> = ObservableField(false)
    @JvmField val isSelected3: ObservableField<Boolean> = ObservableField(false)
    @JvmField val isSelected4: ObservableField<Boolean> = ObservableField(false)
    /**
     * A single cancel can call this listener's dismiss() twice, once from onCancel and once from
     * onDismiss.
     */
    var reportListener: OptionDialogCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and assigned only here, so onViewCreated depends on this running
        // first.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_community_report, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle is called before super.onCreateDialog so the frameless style applies to the
        // dialog being built.
        setStyle(STYLE_NO_FRAME, R.style.MaterialDialogSheet)
        return super.onCreateDialog(savedInstanceState).apply {
            // Touches outside the sheet do not close it, so the sheet closes through its own
            // controls, the back key or dismissal.
            setCanceledOnTouchOutside(false)
            // The window fills the width, wraps its content height and sits at the bottom.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding gets this instance so layout expressions can read the isSelected fields.
        binding.item = this
        binding.icon.setOnClickListener(DismissClickListener(this))
        binding.dateText.setOnClickListener(CommunityConfirmPanelClickListener(this))
        binding.titleText.setOnClickListener(ToggleClickListener(this))
        binding.priceText.setOnClickListener(CommunityReasonPanelClickListener(this))
        binding.statusText.setOnClickListener(CommunityReportPanelClickListener(this))
        binding.subtitleText.setOnClickListener(ReportSubmitClickListener(this))
    }

    override fun onCancel(dialog: DialogInterface) {
        reportListener?.dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        reportListener?.dismiss()
        // The listener is notified before the superclass finishes the dismissal.
        super.onDismiss(dialog)
    }

    fun resetSelections() {
        isSelected1.set(false)
        isSelected2.set(false)
        isSelected3.set(false)
        isSelected4.set(false)
    }

    companion object {
        const val COMMUNITY_REPORT_DIALOG_NAME = "Community Report Bottom Dialog"
    }
}
