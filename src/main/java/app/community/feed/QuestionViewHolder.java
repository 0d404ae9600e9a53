/*
 * Binds a community question row: its text fields, upvote toggle, option and open clicks, avatars
 * and an inline list of answers, on top of the media handling in CommunityEntityViewHolder. bind
 * first lets the base class set up the photo or video, then casts the entity object to
 * OGCommunityQuestion, so any entity bound here must hold a question or the cast throws.
 * showDescription picks between a detail view, which shows the description and hides the respond
 * area, and a feed view, where tapping the row opens the question. The view getters hand the
 * binding's views to the base class.
 */
package app.community.feed;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.client.mobile.core.extensions.ImageViewExtensionsKt;
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import app.community.entities.CommunityEntity;
import app.ongo.client.databinding.CommunityQuestionBinding;
import app.ui.lists.community.CommunityActionListener;
import app.ui.lists.community.CommunityAnswersAdapter;

import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.community.OGCommunityAnswer;
import life.ongo.android.app.models.api.community.OGCommunityQuestion;

import org.jetbrains.annotations.NotNull;

public final class QuestionViewHolder extends CommunityEntityViewHolder {

    public final CommunityQuestionBinding binding;
    /**
     * Handed to each answers adapter that bind creates; it may be null.
     */
    public CommunityActionListener mItemOptions;
    /**
     * Fixed at construction; when true the answer list is hidden on every bind.
     */
    public final boolean mHideAnswers;

    /**
     * This constructor keeps answers shown.
     */
    public QuestionViewHolder(@NotNull CommunityQuestionBinding binding) {
        this(binding, false);
    }

    public QuestionViewHolder(@NotNull CommunityQuestionBinding binding, boolean hideAnswers) {

        super(binding.getRoot());
        this.binding = binding;
        this.mHideAnswers = hideAnswers;
    }

    @Override
    public void bind(@NotNull CommunityEntity item, boolean showDescription) {

        super.bind(item, showDescription);

        OGCommunityQuestion question = (OGCommunityQuestion) item.getCommunityEntityObj();

        // Only an explicit TRUE counts as pending; null is treated as not pending.
        boolean showProgress = Intrinsics.areEqual(question.isPendingUpload(), Boolean.TRUE);

        binding.communityQuestionUserAvatar.setClipToOutline(true);
        binding.communityQuestionCommentAvatar.setClipToOutline(true);

        binding.setQuestionText(
                question.getOwner() == null ? null : question.getOwner().getFullName());
        // createdAt must be non-null; it is shown relative to now, for example "5 minutes ago".
        binding.setAuthorName(DateUtils.getRelativeTimeSpanString(
                question.getCreatedAt().toInstant().toEpochMilli()).toString());
        binding.setUserName(question.getTitle());
        // A null upvote count is shown as "0".
        binding.setTimeAgo(String.valueOf(question.getUpvotes() == null ? 0 : question.getUpvotes()));
        binding.setCommentText(String.valueOf(question.getAnswerCount()));
        binding.setShowProgress(showProgress);

        applyBackground(binding.getRoot(), showProgress);

        // A null upvote flag shows the button as unchecked. The previous question's listener is
        // cleared first, so showing the state votes on nothing.
        binding.upvoteButton.setOnCheckedChangeListener(null);
        binding.upvoteButton.setChecked(
                question.getUpvotedByUser() != null && question.getUpvotedByUser());

        if (showDescription) {

            binding.communityQuestionDescriptionTextView.setVisibility(View.VISIBLE);
            // An edited question wraps its description in the community_edited_text string.
            if (question.wasEdited()) {

                TextView communityQuestionDescriptionTextView = binding.communityQuestionDescriptionTextView;
                communityQuestionDescriptionTextView.setText(communityQuestionDescriptionTextView.getContext()
                        .getString(R.string.community_edited_text, question.getDescription()));
            } else {

                binding.communityQuestionDescriptionTextView.setText(question.getDescription());
            }
            binding.respondContainer.setVisibility(View.GONE);
        }

        ImageViewExtensionsKt.loadAvatar(binding.communityQuestionUserAvatar,
                question.getOwner() == null
                        ? null
                        : question.getOwner().getAvatarUrlWithFallback());

        // This avatar shows the signed-in user rather than the question owner, and null is passed
        // when no user is current.
        ImageViewExtensionsKt.loadAvatar(binding.communityQuestionCommentAvatar,
                OGUser.Companion.getCurrentUser() == null ? null : OGUser.Companion.getCurrentUser().getAvatarUrlWithFallback());

        if (!showDescription) {

            binding.rootLayout.setOnClickListener(new QuestionOpenClickListener(this, question));

        }


        // Each bind attaches new listeners that hold this question, so a reused row acts on the
        // question it now shows.
        binding.upvoteButton.setOnCheckedChangeListener(new QuestionVoteListener(question, this));

        binding.moreButton.setOnClickListener(new QuestionOptionsClickListener(question, this));

        // Setup answers shown below the question
        RecyclerView answerRecycler = binding.answerRecycler;

        Collection<OGCommunityAnswer> answers = question.getAnswers();
        // A null answer collection gives null here, and the check below treats it the same as an
        // empty list.
        Boolean hasAnswers = answers == null ? null : !answers.isEmpty();
        binding.allAnswersText.setVisibility(View.GONE);
        if (Intrinsics.areEqual(hasAnswers, true) && !mHideAnswers) {

            // The "all answers" text appears only with more than three answers: four shows it,
            // three keeps it hidden.
            if (question.getAnswerCount() > 3) {
                binding.allAnswersText.setVisibility(View.VISIBLE);
            }

            // Exclude answers whose first resource file is a video
            Iterable<OGCommunityAnswer> answersFiltered = question.getAnswers();
            ArrayList<OGCommunityAnswer> answersWithNoVideos = null;
            if (answersFiltered != null) {
                answersWithNoVideos = new ArrayList<>();
                // An answer is dropped only when its first file has type "og.video", whatever its
                // later files are; answers with no files are kept. For example, answers with
                // [photo], [video, photo] and no files keep the first and the third.
                for (OGCommunityAnswer answer : answersFiltered) {
                    List<OGResourceFile> resourceFiles = answer.getResourceFiles();
                    OGResourceFile firstFile =
                            resourceFiles == null ? null : CollectionsKt.firstOrNull(resourceFiles);
                    String type = firstFile == null ? null : firstFile.getType();
                    if (!Intrinsics.areEqual(type, "og.video")) {
                        answersWithNoVideos.add(answer);
                    }
                }
            }

            final CommunityAnswersAdapter adapter =
                    new CommunityAnswersAdapter(

                            answersWithNoVideos, mItemOptions, listener, getAdapterPosition());

            // Show answers RecyclerView and apply adapter
            answerRecycler.setVisibility(View.VISIBLE);
            // Tells RecyclerView that its own size doesn't depend on the adapter's contents.
            answerRecycler.setHasFixedSize(true);
            answerRecycler.setAdapter(adapter);

        } else answerRecycler.setVisibility(View.GONE); // No answers to show, so hide the RecyclerView

    }

    @NotNull
    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @NotNull
    @Override
    public ImageView getImageView() {
        ImageView communityQuestionImageView = binding.communityQuestionImageView;
        return communityQuestionImageView;
    }

    @NotNull
    @Override
    public FrameLayout getMediaContainer() {
        FrameLayout communityQuestionMediaContainer = binding.communityQuestionMediaContainer;
        return communityQuestionMediaContainer;
    }

    @NotNull
    @Override
    public PlayerView getPlayerView() {

        PlayerView communityQuestionVideoView = binding.communityQuestionVideoView;
        return communityQuestionVideoView;
    }
}
