/*
 * Feeds a paged list of profile timeline items into a RecyclerView, with a header fixed at
 * position 0 and a goal card at position 1 ahead of the timeline rows. getItemViewType turns each
 * position into a number from 0 to 6, onCreateViewHolder inflates the matching layout for that
 * number, and onBindViewHolder branches again on position and on the item's objType to fill
 * whatever holder it receives. The header and goal rows read profileResponse instead of a paged
 * item. Separator items become date rows, run workouts get a map row, seven kinds of community
 * activity share one post layout, and track or session completions share one completion layout.
 * The three public properties are read only when holders are created or bound, so a change reaches
 * a row only after that row is created or bound again.
 */
package profile.timeline.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.bold
import androidx.core.text.color
import androidx.databinding.DataBindingUtil
import androidx.paging.PagedListAdapter
import app.profile.timeline.ProfileCommunityPostClickListener
import app.profile.timeline.ProfileCommunityQuestionClickListener
import app.profile.timeline.ProfileGoalClickListener
import app.profile.timeline.ProfileItemViewHolder
import app.profile.timeline.ProfilePhotoViewHolder
import app.profile.timeline.ProfileSessionCompleteNavClickListener
import app.profile.timeline.ProfileSessionCompleteSyncClickListener
import app.profile.timeline.ProfileSessionViewHolder
import app.profile.timeline.ProfileTimelineActionListener
import app.profile.timeline.ProfileTrackCompleteDeepLinkClickListener
import app.profile.timeline.ProfileTrackCompleteSyncClickListener
import app.profile.timeline.ProfileWorkoutRunDetailClickListener
import app.profile.timeline.ProfileWorkoutRunSyncClickListener
import app.profile.timeline.TimelineItemViewHolder
import app.community.entities.ProfileStats
import app.ongo.client.databinding.BaseProfileTimelineDateBinding
import app.ongo.client.databinding.ProfileCompleteBindingBase
import app.ongo.client.databinding.ProfileGoalBinding
import app.ongo.client.databinding.ProfileHeaderBinding
import app.ongo.client.databinding.ProfilePostBinding
import app.ongo.client.databinding.ProfileWorkoutBinding
import app.client.mobile.core.extensions.formatIso8601
import app.client.mobile.core.extensions.loadAvatar
import app.client.mobile.core.extensions.loadImage
import app.format.UnitFormatter
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R
import com.bumptech.glide.Glide
import life.ongo.android.app.adapters.profile.holder.ProfileDateViewHolder
import life.ongo.android.app.adapters.profile.holder.ProfileGoalViewHolder
import life.ongo.android.app.adapters.profile.holder.ProfileTimelineDataWorkoutRunViewHolder
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunityType
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.local.profile.OGProfileAnswerItem
import life.ongo.android.app.models.local.profile.OGProfileCommunityCommentItem
import life.ongo.android.app.models.local.profile.OGProfileCommunityPostItem
import life.ongo.android.app.models.local.profile.OGProfileCommunityQuestionItem
import life.ongo.android.app.models.local.profile.OGProfileRunWorkoutDataItem
import life.ongo.android.app.models.local.profile.OGProfileSessionCompleteItem
import life.ongo.android.app.models.local.profile.OGProfileTrackCompleteItem
import life.ongo.android.app.services.retrofit.UserProfileResponse
import org.threeten.bp.ZonedDateTime

/**
 * PagedListAdapter uses TimelineItemViewHolder.diffCallback to compare submitted lists, so that
 * callback decides which rows are rebound after a new paged list arrives. Positions are not
 * shifted for the header and goal rows. The paged list's entries at indexes 0 and 1 are never
 * bound as timeline rows, because those two positions always show the header and the goal card.
 */
class ProfileTimelineAdapter : PagedListAdapter<OGProfileTimelineItem, TimelineItemViewHolder>(TimelineItemViewHolder.diffCallback) {
    /**
     * Read while binding positions 0 and 1, and as the acting user in community rows. Nothing here
     * notifies the adapter when it is set, so rows already on screen keep their content until they
     * are bound again. When it is null, the header shows "---" and the goal card takes the
     * blank-goal path.
     */
    var profileResponse: UserProfileResponse? = null
    /**
     * Given to completion holders, and to the run holder as mapHandle, on each bind. A new
     * listener therefore reaches a row only when that row is bound again.
     */
    var listener: ProfileTimelineActionListener? = null
    var isOtherUserProfile: Boolean = false

    /**
     * isOtherUserProfile is passed into the holders only when they are created. Changing it later
     * leaves the holders that already exist, including recycled ones, with the old value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineItemViewHolder {
        // The inflater comes from the parent's context, so inflated rows use the theme of the
        // RecyclerView's context.
        val layoutInflater = LayoutInflater.from(parent.context)
        // The cases must match the numbers returned by getItemViewType; for example, a separator
        // item reports 3 and gets a ProfileDateViewHolder. Each layout is inflated with
        // attachToRoot set to false because RecyclerView adds the row view itself.
        return when (viewType) {
            1 -> {
                val binding: ProfileHeaderBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_profile_header, parent, false)
                ProfileItemViewHolder(binding)
            }
            2 -> {
                val binding: ProfileGoalBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_profile_goal, parent, false)
                ProfileGoalViewHolder(binding, isOtherUserProfile)
            }
            3 -> {
                val binding: BaseProfileTimelineDateBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_profile_date, parent, false)
                return ProfileDateViewHolder(binding)
            }
            4 -> {
                val binding: ProfileWorkoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_profile_timeline_data_workout_run, parent, false)
                return ProfileTimelineDataWorkoutRunViewHolder(binding, isOtherUserProfile)
            }
            5 -> {
                val binding: ProfilePostBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_profile_timeline_post, parent, false)
                return ProfilePhotoViewHolder(binding)
            }
            6 -> {
                val binding: ProfileCompleteBindingBase = DataBindingUtil.inflate(layoutInflater, R.layout.view_profile_timeline_complete, parent, false)
                return ProfileSessionViewHolder(binding, isOtherUserProfile)
            }
            else -> {
                // View type 0 comes from a null placeholder item or an objType with no layout. It
                // gets a bare empty View that shows nothing, and every holder cast in
                // onBindViewHolder fails for it, so it is never filled.
                TimelineItemViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Branches on position first, then on the item. Positions 0 and 1 always return after the
     * header or goal work, and every later position goes through getItem. Each branch casts the
     * holder with as? and leaves when the class does not match, so a holder of the wrong class is
     * left untouched.
     */
    override fun onBindViewHolder(holder: TimelineItemViewHolder, position: Int) {
        when (position) {
            0 -> {
                (holder as? ProfileItemViewHolder)?.let { headerHolder ->
                    val response = profileResponse
                    // Glide.with on the root view ties the request to the screen that holds the
                    // header. The placeholder shows while the image loads, and when there is no
                    // response the URL passed is null.
                    Glide.with(headerHolder.binding.root)
                            .load(response?.user?.avatarUrl)
                            .placeholder(R.drawable.avatar_placeholder)
                            .centerCrop()
                            .into(headerHolder.binding.avatarImage)

                    // Clipping to the outline lets the shape of the view's background trim the
                    // centre-cropped avatar.
                    headerHolder.binding.avatarImage.clipToOutline = true

                    // A missing response or community falls back to GENERAL, so ProfileStats still
                    // supplies label types.
                    val communityType = response?.community?.type ?: OGCommunityType.GENERAL
                    val profileStatTypes = ProfileStats.getProfileStatTypes(communityType)

                    // The three count setters receive label strings from the stat types' string
                    // resources, taken at indexes 0, 1 and 2. When the list is shorter,
                    // R.string.empty fills the gap; a two-entry list, for example, gives the post
                    // slot R.string.empty.
                    headerHolder.binding.setFollowerCount(
                            headerHolder.binding.root.context.getString(profileStatTypes.getOrNull(0)?.stringRes ?: R.string.empty))
                    headerHolder.binding.setFollowingCount(
                            headerHolder.binding.root.context.getString(profileStatTypes.getOrNull(1)?.stringRes ?: R.string.empty))
                    headerHolder.binding.setPostCount(
                            headerHolder.binding.root.context.getString(profileStatTypes.getOrNull(2)?.stringRes ?: R.string.empty))

                    // getProfileStats yields a triple that supplies the display name, location and
                    // website in that order. "---" is shown when the response is null or a
                    // component is null.
                    val profileStats = response?.getProfileStats(communityType)
                    headerHolder.binding.setDisplayName(profileStats?.first ?: "---")
                    headerHolder.binding.setLocation(profileStats?.second ?: "---")
                    headerHolder.binding.setWebsite(profileStats?.third ?: "---")
                }
                return
            }
            1 -> {
                (holder as? ProfileGoalViewHolder)?.let { goalHolder ->
                    val response = profileResponse

                    // A null response or null goal becomes an empty string, which takes the blank
                    // path below.
                    val goalRaw: String = response?.goal ?: ""

                    // Blank goals, and goals whose index from indexOfGoalValue falls outside the
                    // label array, both show otherReasonStr. With five labels, index -1 or index 7
                    // falls back, while index 2 shows labels[2].
                    val goalStr = if (goalRaw.isBlank()) {
                        goalHolder.otherReasonStr
                    } else {
                        val index = goalHolder.indexOfGoalValue(goalRaw)
                        val labels = goalHolder.resources.getStringArray(R.array.account_setup_goal_labels)
                        if (index in 0 until labels.size) {
                            labels[index]
                        } else {
                            goalHolder.otherReasonStr
                        }
                    }

                    goalHolder.binding.setGoalText(goalStr)

                    // The index is looked up again for the icon and bounds-checked against the
                    // icon array's own length, since the label and icon arrays are sized
                    // separately. A blank goal or a negative index yields -1 straight away.
                    val goalIndex = goalHolder.indexOfGoalValue(goalRaw)
                    val iconRes = if (goalRaw.isBlank() || goalIndex < 0) {
                        -1
                    } else {
                        // Drawable ids in an array resource are read through a TypedArray, which
                        // has to be recycled after use. The id is therefore stored in result
                        // before recycle is called.
                        val iconArray = goalHolder.resources.obtainTypedArray(R.array.account_setup_goal_icons)
                        val result = if (goalIndex < iconArray.length()) {
                            iconArray.getResourceId(goalIndex, -1)
                        } else {
                            -1
                        }
                        iconArray.recycle()
                        result
                    }

                    // A result of 0 or -1 means no icon was found. setImageResource is then
                    // skipped, and the view keeps whatever drawable it already had.
                    if (iconRes > 0) {
                        goalHolder.binding.goalIcon.setImageResource(iconRes)
                    }

                    // When hideEdit is false, the button's visibility stays as the layout set it.
                    if (goalHolder.hideEdit) {
                        goalHolder.binding.editButton.visibility = View.GONE
                    }

                    // The same INSTANCE is attached on every bind, so the goal edit click carries
                    // no per-row state.
                    goalHolder.binding.editButton.setOnClickListener(ProfileGoalClickListener.INSTANCE)
                }
                return
            }
        }
        // From here, the position indexes the paged list directly. A null item, such as a
        // placeholder not yet loaded, makes timelineType null, so no branch below matches and
        // nothing is bound.
        val timelineItem = getItem(position)
        val timelineType = timelineItem?.objType
        // Separators are checked before objType, matching getItemViewType, which gives them type 3
        // whatever their objType is.
        if (timelineItem?._isSeparator == true) {
            val dateHolder = holder as? ProfileDateViewHolder
            dateHolder?.let {
                val date = timelineItem.date
                // A missing date shows the literal text "Unknown Date".
                it.label.text = date?.formatIso8601() ?: "Unknown Date"
            }
            return
        }
        // This user is passed to actorName for the opening words of each community header and
        // feeds the response avatar in several rows.
        val user = profileResponse?.user
        when (timelineType) {
            OGProfileTimelineType.DATA_WORKOUT_RUN -> {
                // The row needs the run item class and non-null run data, and then a run holder;
                // otherwise the row is left as it was.
                val runWorkout: OGRunWorkoutData = (timelineItem as? OGProfileRunWorkoutDataItem)?.runWorkoutData
                        ?: return
                val workoutHolder = holder as? ProfileTimelineDataWorkoutRunViewHolder ?: return
                // The holder receives the run before the same holder is passed to getMapAsync
                // below as its callback.
                workoutHolder.workoutData = runWorkout
                val workoutTitle = runWorkout.sessionTitle ?: "Run Workout"
                // Only the exact value "og.outdoor" gives "Outdoor Run". Any other value,
                // including null, is labelled "Treadmill Run".
                val workoutType = when (runWorkout.type) {
                    "og.outdoor" -> "Outdoor Run"
                    else -> "Treadmill Run"
                }
                // A missing duration or distance counts as 0.0, so the formatters always receive
                // numbers; pace is derived from both values together.
                val workoutDuration = runWorkout.runDuration ?: 0.0
                val workoutDistance = runWorkout.runDistance ?: 0.0

                val formattedDuration = UnitFormatter.instance.formatDuration(workoutDuration)
                val formattedDistance = UnitFormatter.instance.formatDistance(workoutDistance, false)
                val formattedPace = UnitFormatter.instance.formatPace(workoutDistance, workoutDuration)

                // The setters receive, in this order, the title, the run type label, the formatted
                // duration, the formatted distance and the pace.
                with(workoutHolder.binding) {
                    setWorkoutTitle(workoutTitle)
                    setWorkoutDistance(workoutType)
                    setWorkoutDuration(formattedDuration)
                    setWorkoutCalories(formattedDistance)
                    setWorkoutTimestamp(formattedPace)

                    // Only outdoor runs start and show the map; any other run hides it (a recycled
                    // row may have shown one).
                    if (runWorkout.type == "og.outdoor") {
                        // The MapView's lifecycle has to be started before the map can be requested.
                        profileTimelineWorkoutMapView.onCreate(null)
                        profileTimelineWorkoutMapView.onResume()
                        profileTimelineWorkoutMapView.getMapAsync(workoutHolder)
                        profileTimelineWorkoutMapView.isClickable = false
                        profileTimelineWorkoutMapView.visibility = View.VISIBLE
                    } else {
                        profileTimelineWorkoutMapView.visibility = View.GONE
                    }

                    // showRoute comes from the holder. When it is false, the more button keeps the
                    // visibility it already had.
                    if (workoutHolder.showRoute) {
                        profileDataWorkoutMoreButton.visibility = View.GONE
                    }

                    // Both listeners are built around the holder rather than around the run value
                    // itself.
                    profileDataWorkoutMoreButton.setOnClickListener(ProfileWorkoutRunSyncClickListener(workoutHolder))
                    root.setOnClickListener(ProfileWorkoutRunDetailClickListener(workoutHolder))

                    // The action listener is reassigned on each bind, so a holder reused for
                    // another run reports to the current listener.
                    workoutHolder.mapHandle = listener
                }
            }
            OGProfileTimelineType.ANSWER -> {
                // An answer row needs an OGProfileAnswerItem with a non-null answer and a
                // ProfilePhotoViewHolder; otherwise it is left unbound.
                val answer = (timelineItem as? OGProfileAnswerItem)?.answer ?: return
                // The let block returns the holder itself, so postHolder is non-null after the
                // elvis and can take the click listener below.
                val postHolder = (holder as? ProfilePhotoViewHolder)?.let {
                    val userName = it.actorName(user)
                    val questionOwnerName = it.possessiveName(answer.questionObj?.owner)

                    // The header is built with core-ktx span builders. The actor's name and the
                    // question owner's possessiveName are set in bold primaryColor, joined by
                    // plain text into a line shaped like "<actor> responded to <owner> question:".
                    val fullString = SpannableStringBuilder("")
                    fullString.color(it.primaryColor) { bold { append(userName) } }
                    fullString.append(" responded to ")
                    fullString.color(it.primaryColor) { bold { append(questionOwnerName) } }
                    fullString.append(" question:")

                    val questionTitle = answer.questionObj?.title
                    val questionMessage = SpannableStringBuilder("")
                    // The body shows the question's title in bold blackColor, while the answer's
                    // own text goes to the footer.
                    questionMessage.color(it.blackColor) { bold { append(questionTitle) } }

                    it.binding.let { binding ->
                        binding.setDateLabel(answer.createdAt.formatIso8601())
                        binding.footerText = answer.text
                        binding.workoutText.text = questionMessage
                        binding.dateText.text = fullString
                        // The post avatar shows the question's owner and the response avatar shows
                        // the profile user, each through avatarUrlWithFallback.
                        binding.profilePostAvatarView.loadAvatar(answer.questionObj?.owner?.avatarUrlWithFallback)
                        binding.profileResponseAvatarView.loadAvatar(user?.avatarUrlWithFallback)
                        // Only the question's first resource file is passed to bindMedia, and null
                        // is passed when the question has none.
                        val media = answer.questionObj?.resourceFiles?.firstOrNull()
                        it.bindMedia(media)
                    }
                    it
                } ?: return
                // Without a question object the row is still filled, but no more-button listener
                // is attached on this bind.
                val answerQuestion = answer.questionObj ?: return
                postHolder.binding.moreButton.setOnClickListener(ProfileCommunityQuestionClickListener(OGProfileTimelineType.ANSWER, answerQuestion))
            }
            // Follows the ANSWER steps exactly; only the header words (" liked " and " response:")
            // and the type passed to the click listener differ.
            OGProfileTimelineType.ANSWER_UPVOTE -> {
                val answer = (timelineItem as? OGProfileAnswerItem)?.answer ?: return
                val postHolder = (holder as? ProfilePhotoViewHolder)?.let {
                    val userName = it.actorName(user)
                    val questionOwnerName = it.possessiveName(answer.questionObj?.owner)

                    val fullString = SpannableStringBuilder("")
                    fullString.color(it.primaryColor) { bold { append(userName) } }
                    fullString.append(" liked ")
                    fullString.color(it.primaryColor) { bold { append(questionOwnerName) } }
                    fullString.append(" response:")

                    val questionTitle = answer.questionObj?.title
                    val questionMessage = SpannableStringBuilder("")
                    questionMessage.color(it.blackColor) { bold { append(questionTitle) } }

                    it.binding.let { binding ->
                        binding.setDateLabel(answer.createdAt.formatIso8601())
                        binding.footerText = answer.text
                        binding.workoutText.text = questionMessage
                        binding.dateText.text = fullString
                        binding.profilePostAvatarView.loadAvatar(answer.questionObj?.owner?.avatarUrlWithFallback)
                        binding.profileResponseAvatarView.loadAvatar(user?.avatarUrlWithFallback)
                        val media = answer.questionObj?.resourceFiles?.firstOrNull()
                        it.bindMedia(media)
                    }
                    it
                } ?: return
                val answerQuestion = answer.questionObj ?: return
                postHolder.binding.moreButton.setOnClickListener(ProfileCommunityQuestionClickListener(OGProfileTimelineType.ANSWER_UPVOTE, answerQuestion))
            }
            OGProfileTimelineType.QUESTION -> {
                // Question rows open with the profile user's name followed by " asked a
                // question:". The body holds the question title.
                val question = (timelineItem as? OGProfileCommunityQuestionItem)?.question ?: return
                val postHolder = (holder as? ProfilePhotoViewHolder) ?: return
                val userName = postHolder.actorName(user)

                val fullString = SpannableStringBuilder("")
                fullString.color(postHolder.primaryColor) { bold { append(userName) } }
                fullString.append(" asked a question:")

                val questionTitle = question.title
                val questionMessage = SpannableStringBuilder("")
                questionMessage.color(postHolder.blackColor) { bold { append(questionTitle) } }

                with(postHolder.binding) {
                    setDateLabel(question.createdAt.formatIso8601())
                    // All seven community types share post holders, so the footer is cleared here.
                    // Otherwise a holder last used for an answer would keep that answer's text.
                    footerText = null
                    workoutText.text = questionMessage
                    dateText.text = fullString
                    profilePostAvatarView.loadAvatar(question.owner?.avatarUrlWithFallback)
                    val media = question.resourceFiles?.firstOrNull()
                    postHolder.bindMedia(media)
                }
                postHolder.binding.moreButton.setOnClickListener(ProfileCommunityQuestionClickListener(OGProfileTimelineType.QUESTION, question))
            }
            // Like QUESTION, except the header names the question owner through possessiveName
            // after " liked ".
            OGProfileTimelineType.QUESTION_UPVOTE -> {
                val question = (timelineItem as? OGProfileCommunityQuestionItem)?.question ?: return
                val postHolder = (holder as? ProfilePhotoViewHolder) ?: return
                val userName = postHolder.actorName(user)
                val questionUserName = postHolder.possessiveName(question.owner)

                val fullString = SpannableStringBuilder("")
                fullString.color(postHolder.primaryColor) { bold { append(userName) } }
                fullString.append(" liked ")
                fullString.color(postHolder.primaryColor) { bold { append(questionUserName) } }
                fullString.append(" question:")

                val questionTitle = question.title
                val questionMessage = SpannableStringBuilder("")
                questionMessage.color(postHolder.blackColor) { bold { append(questionTitle) } }

                with(postHolder.binding) {
                    setDateLabel(question.createdAt.formatIso8601())
                    footerText = null
                    workoutText.text = questionMessage
                    dateText.text = fullString
                    profilePostAvatarView.loadAvatar(question.owner?.avatarUrlWithFallback)
                    val media = question.resourceFiles?.firstOrNull()
                    postHolder.bindMedia(media)
                }
                postHolder.binding.moreButton.setOnClickListener(ProfileCommunityQuestionClickListener(OGProfileTimelineType.QUESTION_UPVOTE, question))
            }
            // Story rows put the post's own text in the body instead of a bold title, and the
            // footer is cleared.
            OGProfileTimelineType.NEWSFEED_STORY -> {
                val post = (timelineItem as? OGProfileCommunityPostItem)?.post ?: return
                val postHolder = (holder as? ProfilePhotoViewHolder) ?: return
                val userName = postHolder.actorName(user)

                val fullString = SpannableStringBuilder("")
                fullString.color(postHolder.primaryColor) { bold { append(userName) } }
                fullString.append(" posted in the community:")

                with(postHolder.binding) {
                    setDateLabel(post.createdAt.formatIso8601())
                    footerText = null
                    workoutText.text = post.text
                    dateText.text = fullString
                    profilePostAvatarView.loadAvatar(post.owner?.avatarUrlWithFallback)
                    val media = post.resourceFiles?.firstOrNull()
                    postHolder.bindMedia(media)
                }
                postHolder.binding.moreButton.setOnClickListener(ProfileCommunityPostClickListener(OGProfileTimelineType.NEWSFEED_STORY, post))
            }
            // Comment rows show the commented story. Its text fills the body and its owner's
            // avatar the post avatar, while the comment's text goes to the footer and the profile
            // user fills the response avatar.
            OGProfileTimelineType.NEWSFEED_STORY_COMMENT -> {
                val comment = (timelineItem as? OGProfileCommunityCommentItem)?.comment ?: return
                val postHolder = (holder as? ProfilePhotoViewHolder) ?: return
                val userName = postHolder.actorName(user)
                val storyOwnerName = postHolder.possessiveName(comment.story?.owner)

                val fullString = SpannableStringBuilder("")
                fullString.color(postHolder.primaryColor) { bold { append(userName) } }
                fullString.append(" commented on ")
                fullString.color(postHolder.primaryColor) { bold { append(storyOwnerName) } }
                fullString.append(" post:")

                with(postHolder.binding) {
                    setDateLabel(comment.createdAt.formatIso8601())
                    footerText = comment.comment?.text
                    workoutText.text = comment.story?.text
                    dateText.text = fullString
                    profilePostAvatarView.loadAvatar(comment.story?.owner?.avatarUrlWithFallback)
                    profileResponseAvatarView.loadAvatar(user?.avatarUrlWithFallback)

                    val media = comment.story?.resourceFiles?.firstOrNull()
                    postHolder.bindMedia(media)
                }
                // A comment whose story is null still fills the row, but no more-button listener
                // is attached, since that listener needs the story.
                val story = comment.story ?: return
                postHolder.binding.moreButton.setOnClickListener(ProfileCommunityPostClickListener(OGProfileTimelineType.NEWSFEED_STORY_COMMENT, story))
            }
            // Likes reuse the story layout, with the story owner's possessiveName in the header
            // and the profile user in the response avatar.
            OGProfileTimelineType.NEWSFEED_STORY_LIKE -> {
                val post = (timelineItem as? OGProfileCommunityPostItem)?.post ?: return
                val postHolder = (holder as? ProfilePhotoViewHolder) ?: return
                val userName = postHolder.actorName(user)
                val storyOwnerName = postHolder.possessiveName(post.owner)

                val fullString = SpannableStringBuilder("")
                fullString.color(postHolder.primaryColor) { bold { append(userName) } }
                fullString.append(" liked on ")
                fullString.color(postHolder.primaryColor) { bold { append(storyOwnerName) } }
                fullString.append(" post:")

                with(postHolder.binding) {
                    setDateLabel(post.createdAt.formatIso8601())
                    footerText = null
                    workoutText.text = post.text
                    dateText.text = fullString
                    profilePostAvatarView.loadAvatar(post.owner?.avatarUrlWithFallback)
                    profileResponseAvatarView.loadAvatar(user?.avatarUrlWithFallback)

                    val media = post.resourceFiles?.firstOrNull()
                    postHolder.bindMedia(media)
                }
                postHolder.binding.moreButton.setOnClickListener(ProfileCommunityPostClickListener(OGProfileTimelineType.NEWSFEED_STORY_LIKE, post))
            }
            OGProfileTimelineType.TRACK_COMPLETE -> {
                // The track payload and a ProfileSessionViewHolder are both required before
                // anything on the row changes.
                val track = (timelineItem as? OGProfileTrackCompleteItem)?.trackComplete ?: return
                val completeHolder = (holder as? ProfileSessionViewHolder) ?: return
                completeHolder.listener = listener
                // This hard cast cannot fail, because the safe cast above already returned for any
                // other class.
                val date: ZonedDateTime? = (timelineItem as OGProfileTrackCompleteItem).date

                completeHolder.setItemVisible(true)
                completeHolder.binding.run {
                    setWorkoutText(track.trackTitle)
                    setFooterText("Completed Program")
                    completeImage.loadImage(track.imageUrl)

                    // The more button shows only when the track belongs to the current user and
                    // the holder was not created for another user's profile. For example, a
                    // matching userId together with compact true still gives GONE.
                    moreButton.visibility = if (track.userId == OGUser.currentUserId) View.VISIBLE else View.GONE

                    if (completeHolder.compact) {
                        moreButton.visibility = View.GONE
                    }
                    moreButton.setOnClickListener(ProfileTrackCompleteSyncClickListener(completeHolder, track))
                    // The item's date is used first; the track's createdAt is used only when the
                    // item's date is null.
                    setDateText((date ?: track.createdAt).formatIso8601())

                    val trackId = track.trackId
                    val deeplink: String = "client://program/$trackId"
                    cardContainer.setOnClickListener(ProfileTrackCompleteDeepLinkClickListener(trackId, completeHolder, deeplink))
                }
            }
            OGProfileTimelineType.TRACK_SESSION_COMPLETE -> {
                // Session rows need an OGProfileSessionCompleteItem with a non-null
                // sessionComplete.
                val profile = (timelineItem as? OGProfileSessionCompleteItem)?.sessionComplete
                val session = profile
                        ?: return
                // This hard cast cannot fail, for the same reason as the track cast: the safe cast
                // above returned for any other class.
                val item: OGProfileSessionCompleteItem = timelineItem as OGProfileSessionCompleteItem
                // When the item carries objRef, it overwrites the session's objectId on the
                // session object itself. The nav listener built below, and any later bind of the
                // same item, then use that reference.
                item.objRef?.let { session.objectId = it }
                val completeHolder = (holder as? ProfileSessionViewHolder) ?: return
                completeHolder.listener = listener
                // As with tracks, the item's date is preferred over the session's createdAt.
                val date: ZonedDateTime? = item.date
                completeHolder.setItemVisible(true)
                completeHolder.binding.run {
                    setWorkoutText(session.sessionTitle)
                    // isGoSession true gives "Single Session", while false or null shows the
                    // session's trackTitle.
                    setFooterText(if (session.isGoSession == true) "Single Session" else session.trackTitle)

                    completeImage.loadImage(session.imageUrl)
                    // This uses the same rule as the track row: the button is visible for the
                    // current user's own sessions, except when the holder was created with
                    // compact set.
                    moreButton.visibility = if (session.userId == OGUser.currentUserId) View.VISIBLE else View.GONE

                    if (completeHolder.compact) {
                        moreButton.visibility = View.GONE
                    }
                    moreButton.setOnClickListener(ProfileSessionCompleteSyncClickListener(completeHolder, session))
                    setDateText((date ?: session.createdAt).formatIso8601())
                    // The nav listener captures objectId at bind time, after the objRef copy
                    // above.
                    cardContainer.setOnClickListener(ProfileSessionCompleteNavClickListener(session.objectId))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Returns the numbers that onCreateViewHolder switches on, so both functions must change
     * together. Position 0 always gives 1 and position 1 always gives 2, without looking at the
     * list. Later positions give 3 for separators, 4 for run workouts, 5 for the seven community
     * types, 6 for track and session completions, and 0 for anything else.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (position) {
            0 -> 1 // TYPE_HEADER
            1 -> 2 // TYPE_GOAL
            else -> {
                // getItem returns null for a placeholder that is not loaded yet, and that null
                // falls through to type 0.
                val item = getItem(position)
                if (item?._isSeparator == true) {
                    3 // TYPE_DATE
                } else {
                    when (item?.objType) {
                        OGProfileTimelineType.DATA_WORKOUT_RUN -> 4 // TYPE_DATA
                        OGProfileTimelineType.ANSWER,
                        OGProfileTimelineType.ANSWER_UPVOTE,
                        OGProfileTimelineType.QUESTION,
                        OGProfileTimelineType.QUESTION_UPVOTE,
                        OGProfileTimelineType.NEWSFEED_STORY,
                        OGProfileTimelineType.NEWSFEED_STORY_LIKE,
                        OGProfileTimelineType.NEWSFEED_STORY_COMMENT -> 5 // TYPE_POST
                        OGProfileTimelineType.TRACK_COMPLETE,
                        OGProfileTimelineType.TRACK_SESSION_COMPLETE -> 6 // TYPE_SESSION
                        else -> 0
                    }
                }
            }
        }
    }

    companion object
}
