/*
 * Declares the views, bound strings and progress flag of a community question card, for a subclass
 * to fill in. The constructor stores the widgets it receives under shorter field names. The six
 * abstract setters are where the subclass records a new value and schedules the matching view
 * update.
 */
package app.ongo.client.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class CommunityQuestionBinding extends ViewDataBinding {

    public final AppCompatTextView allAnswersText;

    public final RecyclerView answerRecycler;

    public final ConstraintLayout rootLayout;

    public final ImageView communityQuestionCommentAvatar;

    /**
     * Holds the card's user name text, which the subclass fills from the userName value.
     */
    public final TextView userNameText;

    public final TextView communityQuestionDescriptionTextView;

    public final ImageView communityQuestionImageView;

    public final FrameLayout communityQuestionMediaContainer;

    public final ImageButton moreButton;

    public final LinearLayout respondContainer;

    public final CheckBox upvoteButton;

    public final ImageView communityQuestionUserAvatar;

    public final PlayerView communityQuestionVideoView;

    /**
     * The bound values are plain fields. The setters write them and the next rebind pass reads
     * them, so assigning a field directly refreshes no view, because no dirty bit gets set.
     */
    public String authorName;

    public String commentText;

    public String userName;

    public String timeAgo;

    public String questionText;

    /**
     * The subclass treats a null value as false when it binds this.
     */
    public Boolean showProgress;

    /**
     * Arguments arrive in the order in which the subclass passes its looked-up views. The
     * parameter communityQuestionTextView is kept as userNameText, and communityQuestionCard is
     * kept as rootLayout.
     */
    public CommunityQuestionBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout communityQuestionActionsContainer, AppCompatTextView communityQuestionAllAnswer,
            RecyclerView communityQuestionAnswerRecycler, ConstraintLayout communityQuestionCard,
            ImageView communityQuestionCommentAvatar, TextView communityQuestionDescriptionTextView,
            LinearLayout communityQuestionHeaderContainer, ImageView communityQuestionImageView,
            FrameLayout communityQuestionMediaContainer, ImageButton communityQuestionMoreButton,
            LinearLayout communityQuestionRespondContainer, TextView communityQuestionTextView,
            CheckBox communityQuestionUpvoteButton, ImageView communityQuestionUserAvatar,
            PlayerView communityQuestionVideoView) {
        super(bindingComponent, root, localFieldCount);
        this.allAnswersText = communityQuestionAllAnswer;
        this.answerRecycler = communityQuestionAnswerRecycler;
        this.rootLayout = communityQuestionCard;
        this.communityQuestionCommentAvatar = communityQuestionCommentAvatar;
        this.communityQuestionDescriptionTextView = communityQuestionDescriptionTextView;
        this.communityQuestionImageView = communityQuestionImageView;
        this.communityQuestionMediaContainer = communityQuestionMediaContainer;
        this.moreButton = communityQuestionMoreButton;
        this.respondContainer = communityQuestionRespondContainer;
        this.userNameText = communityQuestionTextView;
        this.upvoteButton = communityQuestionUpvoteButton;
        this.communityQuestionUserAvatar = communityQuestionUserAvatar;
        this.communityQuestionVideoView = communityQuestionVideoView;
    }
    /**
     * Each setter is implemented by the subclass to store the value, set its own dirty bit and
     * schedule a rebind.
     */
    public abstract void setAuthorName(String authorName);

    public abstract void setCommentText(String commentText);

    public abstract void setUserName(String userName);

    public abstract void setTimeAgo(String timeAgo);

    public abstract void setQuestionText(String questionText);

    public abstract void setShowProgress(Boolean showProgress);
}
