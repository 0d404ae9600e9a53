/*
 * Shows one community entity, a post or a question, and lets the user write a reply with an
 * optional photo or video attachment. onCreateView gets the view model from the app component,
 * wires the binding, listeners and LiveData observers, then calls loadEntity, which picks a load
 * call from the navigation arguments. The reply button's state comes from the typed text or the
 * binding's visible flag. onActivityResult reads the size of a picked media item, decodes it with
 * Glide and stores it in the view model before showing a preview. onViewCreated registers the list
 * with Kohii as a video bucket, and onPause stops that playback.
 */
package life.ongo.android.app.fragments.community

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.mobile.core.extensions.loadImage
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kohii.v1.core.MemoryMode
import kohii.v1.exoplayer.Kohii
import app.ongo.client.databinding.CommunityEntityDetailBinding
import app.di.AppComponent
import app.ui.lists.community.CommunityFeedAdapter
import app.manager.ReviewPrompter
import app.community.listeners.BaseCommunityFragment
import app.community.listeners.CommunityCommentSubmitListener
import app.community.listeners.CommunityEntityClickListener
import app.community.listeners.CommunityEntityDetailFragmentArgs
import app.community.listeners.CommunityEntityPostsObserver
import app.community.listeners.CommunityEntityRefreshListener
import app.community.listeners.CommunityEntityTitleObserver
import app.community.listeners.EntityListObserver
import app.community.listeners.EntityVisibilityObserver
import app.community.listeners.ShowDetailsClickListener
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.adapters.community.CommunityViewHolderListener
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.community.CommunityEntityType
import timber.log.Timber

class CommunityEntityDetailFragment : BaseCommunityFragment(), CommunityViewHolderListener,
    TextWatcher {
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : CommunityEntityDetailBinding
    lateinit var helper : ReviewPrompter
    /**
     * Built once when the fragment is constructed, so the same adapter instance is reattached each
     * time the view is recreated.
     */
    val adapter = CommunityFeedAdapter(this)
    /**
     * Read lazily from the fragment arguments; loadEntity uses entityId and type.
     */
    val navArgs by navArgs<CommunityEntityDetailFragmentArgs>()

    /*LIFECYCLE*/
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if the component is not an AppComponent. viewModel
        // must be set here, before the observers below use it.
        val appComponent = OGApplication.component() as AppComponent
        viewModel = appComponent.communityViewModel.get()
        helper = appComponent.reviewPrompter.get()

        // attachToParent is false because the fragment returns the root and the framework adds it
        // to the container.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_community_entity_detail,
                container,
                false
        )

        binding.refreshLayout.setOnRefreshListener(CommunityEntityRefreshListener(this))

        binding.communityEntityDetailRecyclerView.setHasFixedSize(false)
        binding.communityEntityDetailRecyclerView.layoutManager = LinearLayoutManager(binding.communityEntityDetailRecyclerView.context)
        binding.communityEntityDetailRecyclerView.adapter = adapter
        binding.communityEntityDetailRecyclerView.setBackgroundColor(
                binding.communityEntityDetailRecyclerView.context.getColor(
                        R.color.onboardingBackground))
        binding.communityEntityDetailRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER

        binding.avatar.clipToOutline = true

        // A null current user passes null to loadImage.
        binding.avatar.loadImage(OGUser.currentUser?.avatarUrlWithFallback)

        binding.replyInput.addTextChangedListener(this)

        binding.attachmentButton.setOnClickListener(CommunityEntityClickListener(this))
        binding.attachmentRemoveButton.setOnClickListener(ShowDetailsClickListener(this))
        binding.replyButton.setOnClickListener(CommunityCommentSubmitListener(this))

        // Tying the observers to viewLifecycleOwner drops them when the view is destroyed, so
        // recreating the view does not stack duplicate observers.
        viewModel.loading.observe(viewLifecycleOwner, EntityVisibilityObserver(this))
        viewModel.entityType.observe(viewLifecycleOwner, CommunityEntityTitleObserver(this))
        viewModel.postDetail.observe(viewLifecycleOwner, CommunityEntityPostsObserver(this))
        viewModel.questionDetail.observe(viewLifecycleOwner, EntityListObserver(this))

        // Runs after the observers are registered, so they are in place when the view model
        // publishes results.
        loadEntity()

        return binding.root
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setBottomViewVisible(false)
            setToolbarVisible(true)
        }

        // This needs the binding, so it must run after onCreateView.
        Kohii[this]
                .register(
                        this,
                        MemoryMode.AUTO
                )
                .addBucket(binding.communityEntityDetailRecyclerView)
    }

    override fun onPause() {
        super.onPause()
        Kohii[this].stopPlayback(this)
    }

    /*FUNCTIONS*/
    fun loadEntity() {
        // Example: type "unknown" with a deep link host "question" calls loadQuestion. Type
        // "unknown" with no host becomes "newsfeed-story" and calls loadPost. Any other type
        // string starts no load.
        val entityId = navArgs.entityId
        var type : String? = navArgs.type

        // An unknown type falls back to the host of the opening deep link
        if (type == "unknown") {
            // Prefers the deep link intent stored in the arguments and falls back to the
            // activity's intent.
            type = (arguments?.getParcelable<Intent>(androidx.navigation.NavController.KEY_DEEP_LINK_INTENT) ?: activity?.intent)?.data?.host
            Timber.d("URIHost: $type")
            if (type == null) type = "newsfeed-story"
        }

        if (type == "newsfeed-story") {
            viewModel.loadPost(entityId)
        } else if (type == "question") {
            viewModel.loadQuestion(entityId)
        }
    }

    /**
     * For example, input "  " with visible false disables the button. An attachment sets visible
     * to true, which enables the button even when the text is empty.
     */
    fun updateReplyButton() {
        binding.replyButton.isEnabled = binding.replyInput.text
                ?.toString()
                ?.isNotBlank() == true || binding.visible == true
    }

    override fun onUserClick(userId: String) {
        NavHostFragment.findNavController(this).apply {
            val args = Bundle()
            // The receiving screen must read the user id under this exact key.
            args.putString("Arg : User Id", userId)
            navigate(R.id.action_communityEntityDetailFragment_to_profileFragment, args, defaultNavOptions())
        }
    }

    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        // Other request codes and cancelled or failed picks leave the state unchanged.
        if (requestCode != 2 && requestCode != 3) return
        if (resultCode != Activity.RESULT_OK) return

        data?.data?.let { uri ->
            var size = 0L
            // If the query returns no cursor, no row or no size column, the size stays 0.
            requireContext().contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (index != -1 && cursor.moveToFirst()) {
                    size = cursor.getLong(index)
                }
            }

            // Glide decodes the uri asynchronously, so the size above is already known when
            // onResourceReady runs. If decoding fails, onResourceReady is never called and nothing
            // is stored.
            Glide.with(requireContext())
                    .asBitmap()
                    .load(uri)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder : Drawable?) {
                        }

                        override fun onResourceReady(
                                resource : Bitmap,
                                transition : Transition<in Bitmap>?
                        ) {
                            // Request code 2 picks a photo, 3 a video
                            val mimeType = when (requestCode) {
                                2 -> "og.photo"
                                3 -> "og.video"
                                else -> return
                            }

                            viewModel.apply {
                                // Clears the post detail first, because the attachment is written
                                // into the same view model properties.
                                clearPostDetail()

                                // The attachment kind goes into postAuthorName, the uri string
                                // into postTitle, the byte size into postTimestamp and the bitmap
                                // into postAuthorAvatar.
                                postAuthorName.value = mimeType
                                postTitle.value = uri.toString()
                                postTimestamp.value = size
                                postAuthorAvatar.value = resource
                            }

                            binding.attachmentPreview.setImageBitmap(resource)
                            // Keeping visible true means later calls to updateReplyButton leave
                            // the button enabled even if the text is cleared.
                            binding.visible = true
                            binding.replyButton.isEnabled = true
                        }
                    })

        }
    }

    companion object {
        const val ZERO = 0
    }

    /*OnClick Listeners*/
    override fun onEditSaved(itemId: String?, videoUri: String?) {
        // Either value may be null; the destination reads the keys "entityId" and "videoUrl".
        val args = bundleOf("entityId" to itemId, "videoUrl" to videoUri)
        findNavController().navigate(R.id.communityVideoFragment, args)
    }

    override fun onEntityTypeSelected(type : CommunityEntityType) {
        // Selecting POST or QUESTION goes back one screen; every other type is ignored.
        when(type) {
            CommunityEntityType.POST,
            CommunityEntityType.QUESTION -> activity?.onBackPressed()
            else -> {}
        }
    }


    /*TextWatcher*/
    override fun beforeTextChanged(s : CharSequence?, start : Int, count : Int, after : Int) {
    }

    override fun onTextChanged(s : CharSequence?, start : Int, before : Int, count : Int) {
    }

    /**
     * Re-evaluates the reply button after every edit to the input.
     */
    override fun afterTextChanged(commentEditable: Editable?) {
        updateReplyButton()
    }
}
