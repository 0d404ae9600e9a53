/*
 * Reacts to the upvote toggle on a question. It works out the count to show from the stored upvote
 * count and stored upvote flag, writes it through the holder's binding, and reports the new state
 * to the holder's listener as a QUESTION entity. A missing flag or count stops the handler before
 * anything is shown or reported.
 */
package app.community.feed;

import android.widget.CompoundButton;


import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.models.api.community.OGCommunityQuestion;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class QuestionVoteListener implements CompoundButton.OnCheckedChangeListener {
    public final OGCommunityQuestion question;
    public final QuestionViewHolder viewHolder;

    public QuestionVoteListener(OGCommunityQuestion question, QuestionViewHolder viewHolder) {
        this.question = question;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isLiked) {
        OGCommunityQuestion question = this.question;
        QuestionViewHolder viewHolder = this.viewHolder;
        Boolean hasUpvoted = question.getUpvotedByUser();
        // The flag is checked before the count, but either one missing ends the handler.
        if (hasUpvoted != null) {
            boolean currentLiked = hasUpvoted;
            Integer currentCount = question.getUpvotes();
            if (currentCount != null) {
                boolean changed = !currentLiked && isLiked;
                boolean unliked = currentLiked && !isLiked;
                // Example: 7 stored upvotes, not upvoted, toggled on, shows 8. Upvoted and toggled
                // off, it shows 6. A toggle that matches the stored flag shows 7.
                int cnt = changed ? currentCount.intValue() + 1 : currentCount.intValue();
                if (unliked) {
                    cnt = currentCount.intValue() - 1;
                }
                // The derived count is written through the binding's setTimeAgo setter.
                viewHolder.binding.setTimeAgo(String.valueOf(cnt));
                CommunityViewHolderListener listener = viewHolder.listener;
                if (listener != null) {
                    listener.onLikeToggled(question.getObjectId(), CommunityEntityType.QUESTION, isLiked);
                }
            }
        }
    }
}
