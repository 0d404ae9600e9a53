/*
 * An abstract fragment base that turns community list events into dialogs and CommunityViewModel
 * calls. Subclasses must set viewModel before onViewCreated, because that method observes the
 * model's blockedUser, deletedEntityType and reportedEntityType, and every action handler calls
 * into it. The option-menu overload of onItemAction opens a bottom sheet, and the chosen option
 * then opens a report sheet, opens a block confirmation, goes to a supplied
 * CommunityActionListener, or falls back to this fragment's own edit, delete and report dialogs.
 * The optionDialog and reportDialog fields hold the open sheets, and they are cleared only through
 * the sheets' dismiss callbacks.
 */
package app.community.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import app.community.entities.CommunityEntity
import app.manager.AnalyticsTracker
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import app.ongo.client.databinding.EditTextPairBinding
import app.ui.lists.community.CommunityActionListener
import life.ongo.android.app.adapters.community.CommunityViewHolderListener
import life.ongo.android.app.fragments.community.CommunityOptionBottomDialog
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.viewmodels.CommunityViewModel

abstract class BaseCommunityFragment : Fragment(), CommunityViewHolderListener, CommunityActionListener {
    /**
     * This is lateinit, so reading it before a subclass assigns it throws
     * UninitializedPropertyAccessException, and that includes the observers registered in
     * onViewCreated.
     */
    lateinit var viewModel: CommunityViewModel
    /**
     * This is non-null while the option sheet is open, and onItemAction does nothing while it is
     * set. It is reset to null only by the sheet callback's dismiss().
     */
    private var optionDialog: CommunityOptionBottomDialog? = null
    /**
     * This guards the report sheet the same way, so choosing REPORT again while the sheet is open
     * does not stack a second one.
     */
    private var reportDialog: CommunityReportBottomDialog? = null

    /**
     * The default does nothing, so subclasses that care about type selection must override it.
     */
    open fun onEntityTypeSelected(type: CommunityEntityType) {  }

    /** Navigation options with the default screen transitions. */
    fun defaultNavOptions(): NavOptions = NavOptions.Builder()
        .setEnterAnim(R.anim.nav_default_enter_anim)
        .setExitAnim(R.anim.nav_default_exit_anim)
        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        .build()

    /**
     * The list entries come from the community_attachment_options array, and a tap is passed to
     * MediaPickerDialogClickListener together with this fragment.
     */
    open fun showAttachmentDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.community_attachment_title)
            .setItems(R.array.community_attachment_options, MediaPickerDialogClickListener(this))
            .setNegativeButton(R.string.cancel, NoOpDialogClickListener.instance)
            .create()
            .show()
    }

    override fun onUserClick(userId: String) { /* NO-OP */ }
    /**
     * The flag picks the call. For example, a toggle with isUpvote false calls unlikeEntity with
     * the same id and type.
     */
    override fun onLikeToggled(entityId: String, entityType: CommunityEntityType, isUpvote: Boolean) {
        if (isUpvote) {
            viewModel.likeEntity(entityId, entityType)
        } else {
            viewModel.unlikeEntity(entityId, entityType)
        }
    }
    override fun onReplyClicked(entityId: String, type: String, index: Int?) { /* NO-OP */ }
    override fun onEditSaved(entityId: String?, videoUrl: String?) { /* NO-OP */ }
    /**
     * This overload handles only EDIT, DELETE and REPORT and passes the entity and both positions
     * through unchanged. Any other option is ignored.
     */
    override fun onItemAction(entityId: String, entityType: CommunityEntityType, option: CommunityViewHolderListener.Option, params: Bundle?, entity: CommunityEntity, indexEntity: Int?, index: Int) {
        when (option) {
            CommunityViewHolderListener.Option.EDIT -> showEditDialog(entityId, entityType, viewModel, params, entity, indexEntity, index)
            CommunityViewHolderListener.Option.DELETE -> showDeleteDialog(entityId, entityType, viewModel, params, indexEntity, index)
            CommunityViewHolderListener.Option.REPORT -> showReportDialog(entityId, entityType, viewModel, entity, indexEntity, index)
            else -> { /* no-op */ }
        }
    }

    override fun onItemAction(
            entityId: String,
            entityType: CommunityEntityType,
            user: OGUser?,
            params: Bundle?,
            entity: CommunityEntity?,
            indexComment: Int?,
            index: Int?,
            listener: CommunityActionListener?
    ) {
        // This returns early when there is no user to put in the sheet, or when a sheet is already
        // showing, so repeated taps open at most one option sheet.
        if (user == null || optionDialog != null) return

        optionDialog = CommunityOptionBottomDialog().also { dialog ->
            dialog.arguments = Bundle().apply { putParcelable("Arg: User Info", user) }
            dialog.optionListener = object : OptionDialogCallback {
                override fun onOptionSelected(option: CommunityViewHolderListener.Option) {
                    when (option) {
                        CommunityViewHolderListener.Option.REPORT -> {
                            // The report sheet opens only if none is open. Its callback keeps the
                            // entity and positions captured from this onItemAction call.
                            if (reportDialog == null) {
                                reportDialog = CommunityReportBottomDialog().apply {
                                    this@apply.reportListener = object : OptionDialogCallback {
                                        override fun onOptionSelected(option: CommunityViewHolderListener.Option) { /* no-op */ }
                                        override fun onTextSubmitted(text: String) {
                                            // The option sheet is closed before the report is
                                            // sent. The report carries the typed text plus the
                                            // entity and positions from the original tap.
                                            optionDialog?.dismiss()
                                            viewModel.reportEntity(entityId, entityType, text, entity, indexComment, index)
                                        }
                                        // Clearing the field lets a later REPORT choice open a
                                        // fresh sheet. CommunityReportBottomDialog calls this from
                                        // both onCancel and onDismiss, so it may run twice.
                                        override fun dismiss() {
                                            reportDialog = null
                                        }
                                    }
                                }.also {
                                    // The sheet is shown through the activity's fragment manager,
                                    // reached through the option sheet, with the dialog's constant
                                    // tag.
                                    it.show(
                                            dialog.requireActivity().supportFragmentManager,
                                            CommunityReportBottomDialog.COMMUNITY_REPORT_DIALOG_NAME
                                    )
                                }
                            }
                        }
                        CommunityViewHolderListener.Option.BLOCK -> {
                            // Blocking needs a confirmation. The positive button hands the view
                            // model, the user and the entity type to BlockUserDialogClickListener.
                            AlertDialog.Builder(requireContext())
                                    .setTitle(R.string.community_block_dialog_title)
                                    .setMessage(R.string.community_block_dialog_message)
                                    .setPositiveButton(R.string.block, BlockUserDialogClickListener(
                                            viewModel,
                                            user,
                                            entityType
                                    ))
                                    .setNegativeButton(R.string.cancel, NoOpDialogCancelListener.INSTANCE)
                                    .create()
                                    .show()
                        }
                        else -> {
                            // The call is forwarded only when the listener, the entity and the
                            // index are all present. If any one is null, the fragment's own
                            // dialogs handle the option instead.
                            if (listener != null && entity != null && index != null) {
                                listener.onItemAction(
                                        entityId,
                                        entityType,
                                        option,
                                        params,
                                        entity,
                                        indexComment,
                                        index
                                )
                            } else {
                                // In the fallback the entity and positions are dropped. For
                                // example, DELETE with a null listener calls showDeleteDialog with
                                // only params, so indexEntity and index take their null defaults.
                                when (option) {
                                    CommunityViewHolderListener.Option.EDIT -> {
                                        showEditDialog(entityId, entityType, viewModel, params)
                                    }
                                    CommunityViewHolderListener.Option.DELETE -> {
                                        showDeleteDialog(entityId, entityType, viewModel, params)
                                    }
                                    CommunityViewHolderListener.Option.REPORT -> {
                                        showReportDialog(entityId, entityType, viewModel)
                                    }
                                    else -> { /* no-op */ }
                                }
                            }
                        }
                    }
                }

                override fun onTextSubmitted(text: String) { /* NO-OP */ }

                // Without this reset, the check at the top of this method would block every option
                // sheet after the first one closes.
                override fun dismiss() { optionDialog = null }
            }
        }
        // optionDialog was assigned just above, so the !! cannot throw here.
        optionDialog!!.show(requireActivity().supportFragmentManager, "Community Option Bottom Dialog")
    }

    /**
     * This asks for confirmation before deleting. All arguments, including the optional positions,
     * go unchanged to DeleteEntityClickListener, which runs on the positive button.
     */
    fun showDeleteDialog(
            entityId: String,
            entityType: CommunityEntityType,
            vm: CommunityViewModel,
            params: Bundle? = null,
            indexEntity: Int? = null,
            index: Int? = null
    ) {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.community_delete_dialog_title)
                .setMessage(R.string.community_delete_dialog_message)
                .setPositiveButton(R.string.delete, DeleteEntityClickListener(vm, entityId, entityType, params, indexEntity, index))
                .setNegativeButton(R.string.cancel, NoOpDialogClickListener.instance)
                .create()
                .show()
    }

    fun showEditDialog(
            entityId: String,
            entityType: CommunityEntityType,
            vm: CommunityViewModel,
            params: Bundle? = null,
            entity: CommunityEntity? = null,
            indexComment: Int? = null,
            index: Int? = null
    ) {
        val title = getString(R.string.community_entity_option_edit)
        val type = entityType.toString()

        // The layout is inflated with a null parent because AlertDialog attaches it through
        // setView.
        val binding = LayoutInflater.from(context).run {
            DataBindingUtil.inflate<EditTextPairBinding>(this, R.layout.dialog_community_edit, null, false)
        }.also {
            val isQuestionEdit = entityType == CommunityEntityType.QUESTION
            val isAnswerEdit = entityType == CommunityEntityType.ANSWER
            // These values come from params. When params or a key is missing, the field starts
            // empty.
            val desc1 = params?.getString("textDescription")
            val desc2 = params?.getString("questionTitle")

            it.firstEditText.setText(desc1)
            // This puts the cursor at the end of the existing text, or at 0 when there is none.
            it.firstEditText.setSelection(desc1?.length ?: 0)
            // Only a QUESTION fills the second field and sets the binding flag. Other types leave
            // the second field untouched.
            if (isQuestionEdit) {
                it.secondEditText.setText(desc2)
                it.flag = true

                val metadata = mapOf("question" to entityId)
                AnalyticsTracker.track("question-details-edit-question-pressed", metadata)
            } else if (isAnswerEdit) {
                // The metadata is null when params has no parentId, and the event is still
                // tracked.
                val metadata = params?.getString("parentId")?.let {
                    mapOf(
                            "question" to it,
                            "answer" to entityId
                    )
                }
                AnalyticsTracker.track("question-details-edit-answer-pressed", metadata)
            }
        }

        AlertDialog.Builder(requireContext())
                .setTitle("$title $type")
                .setView(binding.root)
                .setPositiveButton(R.string.save, EditEntityClickListener(
                        binding,
                        entity,
                        entityType == CommunityEntityType.QUESTION,
                        this,
                        vm,
                        entityId,
                        entityType,
                        indexComment,
                        index
                ))
                .setNegativeButton(R.string.cancel, ActionDialogClickListener.instance)
                .create()
                .show()
    }

    /**
     * This shows report reasons from the community_report_reasons array. A chosen reason goes to
     * ReportReasonClickListener with the view model, the ids, the positions and this fragment.
     */
    fun showReportDialog(
            entityId: String,
            entityType: CommunityEntityType,
            vm: CommunityViewModel,
            entity: CommunityEntity? = null,
            indexEntity: Int? = null,
            index: Int? = null
    ) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.community_report_dialog_title)
            .setItems(
                R.array.community_report_reasons,
                ReportReasonClickListener(vm, entityId, entityType, entity, indexEntity, index, this)
            )
            .setNegativeButton(R.string.cancel, ShareDialogClickListener.instance)
            .create()
            .show()

        // Analytics key depends on the position of the entity type
        val key = when (entityType.ordinal) {
            0 -> "newsfeed_story"
            1 -> "question"
            else -> null
        }
        // For example, an entity type with ordinal 1 tracks the map {"question": entityId}. Any
        // ordinal above 1 tracks null metadata.
        val metadata = key?.let { mapOf(it to entityId) }
        AnalyticsTracker.track("community-feed-select-report", metadata)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again if the view is recreated.
        viewModel.blockedUser.observe(viewLifecycleOwner, CommunityBlockObserver(this))
        viewModel.deletedEntityType.observe(viewLifecycleOwner, DeleteSuccessObserver(this))
        viewModel.reportedEntityType.observe(viewLifecycleOwner, ReportSuccessObserver(this))
    }
}
