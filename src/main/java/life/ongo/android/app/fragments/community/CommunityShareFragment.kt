/*
 * Lets the user compose a community post or question, checks it, and hands it to a background
 * upload. onCreateView wires the binding, listeners and observers. Picking media goes through
 * onActivityResult, which reads the file size and has Glide decode a bitmap into ImageTarget. That
 * target stages the type, URI string, size and bitmap in the shared view model's
 * questionAuthorName, questionTitle, questionTimestamp and questionAuthorAvatar. On upload those
 * staged values are read and cleared, a pending entity is added to the feed repository, and an
 * OGCommunityShareWorker request is enqueued with WorkManager before the screen pops.
 */
package life.ongo.android.app.fragments.community

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.work.WorkManager
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.jvm.internal.Ref
import app.client.mobile.core.extensions.loadAvatar
import app.community.listeners.BaseCommunityFragment
import app.community.listeners.CommunityShareClickListener
import app.community.listeners.CommunityShareImageObserver
import app.community.listeners.CommunityShareSubmitListener
import app.community.listeners.HelpClickListener
import app.community.listeners.ShareFragmentClickListener
import app.community.listeners.ShareFragmentObserver
import app.ongo.client.databinding.CommunityShareBinding
import app.di.AppComponent
import app.manager.AnalyticsTracker
import app.manager.ReviewPrompter
import app.prefs.Settings
import app.support.ActivityHelper
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.hideKeyboard
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.managers.ReviewContext
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import life.ongo.android.app.models.api.community.OGCommunityPost
import life.ongo.android.app.models.api.community.OGCommunityQuestion
import life.ongo.android.app.models.local.community.CommunityEntityType
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.workers.OGCommunityShareWorker
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Acts as the TextWatcher for both the title and link inputs, so a keystroke in either one runs
 * onTextChanged.
 */
class CommunityShareFragment : BaseCommunityFragment(), TextWatcher {

    /**
     * Set in onCreateView; ImageTarget and the listener callbacks write to it, so a lateinit
     * access before the view exists would throw.
     */
    lateinit var binding: CommunityShareBinding
    private lateinit var reviewManager: ReviewPrompter
    lateinit var factory: ActivityHelper
    private lateinit var iPref: Settings

    /**
     * The last visibility applied to cardContainer. updateUploadVisibility compares against it to
     * skip repeated writes, and because it starts at VISIBLE, a first result of VISIBLE does
     * nothing.
     */
    private var lastButtonVisibility = View.VISIBLE
    /**
     * Holds TYPE_POST or TYPE_QUESTION. Only onTypeSelected changes it, and both the upload check
     * and the analytics params branch on it.
     */
    var draftType = TYPE_POST
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Dependencies are fetched from the application-wide component, so they are taken again
        // each time the view is recreated.
        val appComponent = (OGApplication.appComponent as AppComponent)
        viewModel = appComponent.communityViewModel.get()
        reviewManager = appComponent.reviewPrompter.get()
        factory = appComponent.activityHelper.get()
        iPref = appComponent.settingsProvider.get()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_share, container, false)

        val user = OGUser.currentUser
        // Without a current user the header shows the literal "Me".
        val title = user?.fullName ?: "Me"
        val formatter = DateTimeFormatter.ofPattern(FORMAT)
        // With FORMAT h:mm a, a time of 15:05 gives a subtitle such as "Today at 3:05 PM".
        val subtitle = "$SUBTITLE ${ZonedDateTime.now().format(formatter)}"

        with (binding) {
            communityShareAvatar.clipToOutline = true
            communityShareAvatar.loadAvatar(OGUser.currentUser?.avatarUrlWithFallback)

            // Inside with(binding), this is the binding, so these lines set layout variables, not
            // fragment properties. The counter starts full at 160.
            this.title = title
            this.subtitle = subtitle
            remainingCharacters = QUESTION_TITLE_LIMIT

            postSegmentButton.setOnClickListener(
                CommunityShareSubmitListener(this@CommunityShareFragment)
            )
            questionSegmentButton.setOnClickListener(
                ShareFragmentClickListener(this@CommunityShareFragment)
            )

            // Both inputs share one watcher, so onTextChanged cannot tell which input fired; it
            // works from the changed text and always reads linkInput for the counter.
            titleInput.addTextChangedListener(this@CommunityShareFragment)
            linkInput.addTextChangedListener(this@CommunityShareFragment)

            helpButton.setOnClickListener(
                HelpClickListener(this@CommunityShareFragment)
            )

            // This function reference calls the base dialog directly, so the media event is logged
            // once per click and not twice.
            postIcon.setOnClickListener(::onMediaClick)
            attachIcon.setOnClickListener(
                CommunityShareClickListener(this@CommunityShareFragment)
            )

            communityShareUploadButton.setOnClickListener {
                // 0 = valid, 1 = empty input, 2 = question title too long, -1 = unknown type
                val errorCode = when (draftType) {
                    // The check uses the raw text, so content of only spaces counts as non-empty
                    // here, while updateUploadVisibility trims it.
                    TYPE_POST -> {
                        val postContent = titleInput.text.toString()

                        if (postContent.isNotEmpty()) {
                            SUCCESS_CODE
                        } else {
                            ERROR_POST_CONTENT_EMPTY
                        }
                    }
                    TYPE_QUESTION -> {
                        val link = linkInput.text.toString()

                        if (link.isNotEmpty()) {
                            // A title of 160 characters passes; one of 161 gives
                            // ERROR_QUESTION_TITLE_CHAR_LIMIT.
                            if (link.length <= QUESTION_TITLE_LIMIT) {
                                SUCCESS_CODE
                            } else {
                                ERROR_QUESTION_TITLE_CHAR_LIMIT
                            }
                        } else {
                            ERROR_QUESTION_TITLE_EMPTY
                        }
                    }
                    else -> -1
                }

                val feedContent: OGObject?

                if (errorCode == SUCCESS_CODE) {
                    when (draftType) {
                        TYPE_POST -> {
                            val postContent = titleInput.text.toString()
                            // ImageTarget stored the attachment in these view-model slots. They
                            // are copied to locals before clearQuestionDetail, which would
                            // otherwise drop them, and the clear keeps the attachment from
                            // carrying over into the next draft.
                            val resourceType = viewModel.questionAuthorName.value
                            val resourceUri = viewModel.questionTitle.value
                            val resourceSize = viewModel.questionTimestamp.value
                            val resourceBitmap = viewModel.questionAuthorAvatar.value
                            viewModel.clearQuestionDetail()

                            val post = OGCommunityPost().also {
                                it.owner = OGUser.currentUser
                                it.text = postContent
                                it.community = OGCommunityManager.community
                                // One timestamp fills both fields, so createdAt and updatedAt
                                // match exactly.
                                val now = ZonedDateTime.now()
                                it.createdAt = now
                                it.updatedAt = now
                                it.isPendingUpload = true
                            }

                            var storyType = "og.newsfeed-story.text"

                            // Media fields need the type, bitmap and URI together; without them
                            // the post stays a text story. A photo picked with REQUEST_CODE_PHOTO
                            // is staged as og.photo and maps to the image story type, while an
                            // unmatched type keeps the text type but still attaches the file.
                            if (resourceType != null && resourceBitmap != null && resourceUri != null) {
                                storyType = when (resourceType) {
                                    "og.photo" -> "og.newsfeed-story.resourceFile.image"
                                    "og.video" -> "og.newsfeed-story.resourceFile.video"
                                    else -> storyType
                                }

                                post.mediaWidth = resourceBitmap.width
                                post.mediaHeight = resourceBitmap.height

                                val resourceFile = OGResourceFile().also {
                                    it.type = resourceType
                                    it.mobileUrl = resourceUri
                                }

                                post.resourceFiles = listOf(resourceFile)
                            }

                            val feedEntity = OGCommunityFeedPostResult(post, post.objectId,
                                "newsfeed-story", 0)
                            // Adding the entity and invalidating the paged source makes the feed
                            // reload and show the new item while the upload is still queued.
                            viewModel.communityRepository.addPendingUpdate(feedEntity)
                            viewModel.communityFeedDataSourceFactory.dataSource?.invalidate()

                            val params = bundleOf(Pair("postContent", postContent),
                                Pair("postStoryType", storyType))

                            // The resource keys also need the size. ImageTarget always stores a
                            // Long, which is 0 when no size was found, so a staged attachment
                            // meets this check whenever it meets the one above.
                            if (resourceUri != null && resourceType != null &&
                                resourceSize != null && resourceBitmap != null) {
                                params.apply {
                                    putString("contentResourceURI",
                                        resourceUri)
                                    putString("contentResourceType",
                                        resourceType)
                                    putLong("contentResourceFileSize",
                                        resourceSize)
                                    putInt("contentResourceWidth",
                                        resourceBitmap.width)
                                    putInt("contentResourceHeight",
                                        resourceBitmap.height)
                                }
                            }

                            // The request carries the object id, the entity kind, the community id
                            // and the params. Once enqueued, WorkManager runs the upload
                            // independently of this fragment's lifecycle.
                            val workerId = OGCommunityShareWorker.createWorkRequest(post.objectId,
                                CommunityEntityType.POST, OGCommunityManager.communityObjectId, params)

                            WorkManager.getInstance(OGApplication.getHelper()).enqueue(workerId)

                            // The counter rises when the work is enqueued, not when the upload
                            // completes.
                            viewModel.prefsUtil.incrementCommunityPosts()
                            feedContent = post
                        }
                        TYPE_QUESTION -> {
                            val link = linkInput.text.toString()
                            val body = bodyInput.text.toString()
                            val resourceType = viewModel.questionAuthorName.value
                            val resourceUri = viewModel.questionTitle.value
                            val resourceSize = viewModel.questionTimestamp.value
                            val resourceBitmap = viewModel.questionAuthorAvatar.value
                            viewModel.clearQuestionDetail()

                            val question = OGCommunityQuestion().also {
                                it.owner = OGUser.currentUser
                                it.title = link
                                it.description = body
                                it.community = OGCommunityManager.community
                                val now = ZonedDateTime.now()
                                it.createdAt = now
                                it.updatedAt = now
                                it.isPendingUpload = true

                                // Unlike the post path, a question attaches the file when only the
                                // type and URI are present, and it records no media width or
                                // height.
                                if (resourceType != null && resourceUri != null) {
                                    val resourceFile = OGResourceFile().also {
                                        it.type = resourceType
                                        it.mobileUrl = resourceUri
                                    }

                                    it.resourceFiles = listOf(resourceFile)
                                }
                            }

                            val feedEntity = OGCommunityFeedQuestionResult(question, question.objectId,
                                "question", 0)
                            viewModel.communityRepository.addPendingUpdate(feedEntity)
                            viewModel.communityFeedDataSourceFactory.dataSource?.invalidate()

                            val params = bundleOf(Pair("questionTitle", link),
                                Pair("questionDescription", body))

                            if (resourceUri != null && resourceType != null &&
                                resourceSize != null && resourceBitmap != null) {
                                params.apply {
                                    putString("contentResourceURI",
                                        resourceUri)
                                    putString("contentResourceType",
                                        resourceType)
                                    putLong("contentResourceFileSize",
                                        resourceSize)
                                    putInt("contentResourceWidth",
                                        resourceBitmap.width)
                                    putInt("contentResourceHeight",
                                        resourceBitmap.height)
                                }
                            }

                            val workerId = OGCommunityShareWorker.createWorkRequest(question.objectId,
                                CommunityEntityType.QUESTION, OGCommunityManager.communityObjectId, params)

                            WorkManager.getInstance(OGApplication.getHelper()).enqueue(workerId)

                            viewModel.prefsUtil.incrementCommunityPosts()
                            feedContent = question
                        }
                        else -> feedContent = null
                    }

                    // Shown before leaving, since the upload continues after this screen closes.
                    Toast.makeText(context, R.string.community_share_uploading, Toast.LENGTH_LONG).run {
                        show()
                    }

                    hideKeyboard()

                    // The screen is popped before the review prompt runs with the same controller.
                    // feedContent is null only if neither branch built an entity.
                    findNavController().popBackStack()
                    reviewManager.promptForReview(findNavController(), ReviewContext.COMMUNITY_POST,
                        feedContent?.objectId)
                } else {
                    val title: String
                    val message: String

                    // Both empty-input codes share the value 1 and show the same strings; -1 or
                    // any other code falls to the unknown-error text.
                    when (errorCode) {
                        ERROR_POST_CONTENT_EMPTY -> {
                            title = getString(R.string.community_share_error_empty_title)
                            message = getString(R.string.community_share_error_empty_message)
                        }
                        ERROR_QUESTION_TITLE_EMPTY -> {
                            title = getString(R.string.community_share_error_empty_title)
                            message = getString(R.string.community_share_error_empty_message)
                        }
                        ERROR_QUESTION_TITLE_CHAR_LIMIT -> {
                            title = getString(R.string.community_share_error_question_title_limit_title)
                            message = getString(R.string.community_share_error_question_title_limit_message)
                        }
                        else -> {
                            title = getString(R.string.community_share_error_unknown_title)
                            message = getString(R.string.community_share_error_unknown_message)
                        }
                    }

                    // A null positive listener still dismisses the dialog, and the draft stays on
                    // screen so it can be corrected.
                    AlertDialog.Builder(requireContext())
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                }

                // This runs after both success and failure and logs the draft type at the moment
                // of the press.
                val params = buildDraftParams(draftType)

                AnalyticsTracker.track("community-new-post-pressed-post", params)
            }

            helpContainer.clipToOutline = true
            // The screen opens as a post draft, which matches draftType's default, and the segment
            // selection is set to agree.
            postCount = TYPE_POST
            postSegmentButton.isSelected = true
            questionSegmentButton.isSelected = false
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment instance remains.
        AuthUtil.loggedIn.observe(viewLifecycleOwner,
            ShareFragmentObserver(
                this@CommunityShareFragment
            )
        )

        viewModel.questionAuthorAvatar.observe(viewLifecycleOwner,
            CommunityShareImageObserver(
                this@CommunityShareFragment
            )
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The as? cast gives null outside an OGActivity, and then the toolbar setup is skipped.
        val activity = activity as? OGActivity
        activity?.let {
            with (it) {
                setToolbarLogoVisible(false)
                setBottomViewVisible(false)
                setToolbarVisible(true)
            }
        }

        // The flag is cleared before navigating, so the question tip is shown at most once even if
        // the dialog is never finished.
        if (iPref.getShowQuestionTip()) {
            iPref.setShowQuestionTip(false)

            with (findNavController()) {
                val title = getString(R.string.community_tip_question_title)
                val message = getString(R.string.community_tip_question_message)

                val args = Bundle().also {
                    it.putString("Arg : Title", title)
                    it.putString("Arg : Message", message)
                }

                navigate(R.id.action_communityCreateFragment_to_communityInfoTipDialogFragment, args)
            }
        }
    }

    /**
     * Receives the bitmap Glide decodes from a picked file. ref is the LongRef filled by
     * onActivityResult's size query, and its element is read only once the image is ready.
     */
    inner class ImageTarget(private val requestCode: Int,
                            private val fragment: CommunityShareFragment,
                            private val uri: Uri,
                            private val ref: Ref.LongRef): CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Request codes other than photo and video return early and leave any earlier staged
            // attachment untouched.
            val type = when (requestCode) {
                REQUEST_CODE_PHOTO -> "og.photo"
                REQUEST_CODE_VIDEO -> "og.video"
                else -> return
            }

            with (fragment.viewModel) {
                val capturedUri = uri.toString()
                val capturedSize = ref.element

                // Clearing first replaces a previous attachment outright, so only one file is
                // staged at a time.
                clearQuestionDetail()

                questionAuthorName.value = type
                questionTitle.value = capturedUri
                questionTimestamp.value = capturedSize
                questionAuthorAvatar.value = resource
            }

            // The bitmap also becomes the preview on attachIcon, and the attachment area is shown.
            fragment.binding.attachIcon.setImageBitmap(resource)
            fragment.binding.isAttachmentVisible = true
        }

        /**
         * Left empty, so nothing happens here when Glide clears the load.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Calls super instead of the override below, which also tracks the event, so a tap on postIcon
     * logs the media event only once.
     */
    private fun onMediaClick(view: View) {
        super.showAttachmentDialog()

        val params = buildDraftParams(draftType)

        AnalyticsTracker.track("community-new-post-pressed-media", params)
    }

    /**
     * Callers that go through this override open the base dialog and log the same media event.
     */
    override fun showAttachmentDialog() {
        super.showAttachmentDialog()

        val params = buildDraftParams(draftType)

        AnalyticsTracker.track("community-new-post-pressed-media", params)
    }

    /* Helpers */
    fun buildDraftParams(type: Int): Map<String, Any?>? {
        // Turns a draft type into analytics params: 2 gives type=question. Any other value returns
        // null instead of a map.
        val typeName = when (type) {
            TYPE_POST -> "post"
            TYPE_QUESTION -> "question"
            else -> return null
        }

        return mapOf(Pair("type", typeName))
    }

    /* Listeners */
    fun onTypeSelected(selectedData: Triple<Int, Boolean, Boolean>) {
        // The Triple holds the new type, then the post segment's selected state, then the question
        // segment's.
        with (binding) {
            // Through the setter: the binding's public field alone would not redraw the inputs
            setPostCount(selectedData.first)
            // Updated right after the binding, so the upload check and analytics below read the
            // new type.
            draftType = selectedData.first

            postSegmentButton.isSelected = selectedData.second
            questionSegmentButton.isSelected = selectedData.third
        }

        val params = buildDraftParams(draftType)

        AnalyticsTracker.track("community-new-post-select-type", params)
    }

    /**
     * cardContainer stays visible only while the changed text is empty and no bitmap is staged.
     * Typing one letter hides it, and clearing the text brings it back only if there is no
     * attachment.
     */
    fun updateUploadVisibility(title: String) {
        val visibility = if (title.isEmpty() &&
                viewModel.questionAuthorAvatar.value == null) View.VISIBLE else View.GONE

        // Skips the view write when the result has not changed since the last call.
        if (lastButtonVisibility == visibility) return

        lastButtonVisibility = visibility
        binding.cardContainer.visibility = visibility
    }

    /* Lifecycle callbacks */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only OK results for the two media codes are handled; a cancelled pick or missing data
        // returns without touching the staged attachment.
        if ((requestCode == REQUEST_CODE_PHOTO || requestCode == REQUEST_CODE_VIDEO) &&
            resultCode == Activity.RESULT_OK) {
            val uri = data?.data ?: return
            // The LongRef carries the size found here to ImageTarget. It stays 0 if the query
            // returns null, the cursor is empty or there is no SIZE column.
            val fileSize = Ref.LongRef()

            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                if (sizeIndex != -1 && cursor.moveToFirst()) {
                    fileSize.element = cursor.getLong(sizeIndex)
                }
            }

            // Glide decodes asynchronously, so the staged values and the preview appear only when
            // ImageTarget fires.
            Glide.with(requireContext())
                .asBitmap()
                .load(uri)
                .into(ImageTarget(requestCode, this, uri, fileSize))

        }
    }

    /* Text Watcher */
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * With 40 characters in linkInput the counter shows 120; past the limit it goes negative, so
     * 170 characters gives -10.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateUploadVisibility(s.toString().trim())
        binding.setRemainingCharacters(QUESTION_TITLE_LIMIT - binding.linkInput.length())
    }

    companion object {
        private const val SUBTITLE = "Today at"
        private const val FORMAT = "h:mm a"
        /**
         * The TYPE_ and REQUEST_CODE_ sets both use 2, but they are compared in separate places:
         * draft type versus activity result.
         */
        private const val TYPE_POST = 1
        private const val TYPE_QUESTION = 2
        private const val REQUEST_CODE_PHOTO = 2
        private const val REQUEST_CODE_VIDEO = 3
        private const val SUCCESS_CODE = 0
        private const val ERROR_POST_CONTENT_EMPTY = 1
        private const val ERROR_QUESTION_TITLE_EMPTY = 1
        private const val ERROR_QUESTION_TITLE_CHAR_LIMIT = 2
        /**
         * The maximum question title length, used both for the live counter and for the upload
         * check.
         */
        private const val QUESTION_TITLE_LIMIT = 160
    }
}
