/*
 * Reacts to the upvote toggle on an answer. It works out the count to show from the answer's
 * stored upvote count and stored upvote flag, writes it into the holder's content text, and
 * reports the new state to the holder's listener. The answer's stored fields are only read here,
 * so each toggle is measured against the state the answer was bound with.
 */
package app.community.feed;

import android.widget.CompoundButton;


import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.adapters.community.holder.CommunityAnswerViewHolder;
import life.ongo.android.app.models.api.community.OGCommunityAnswer;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class AnswerVoteListener implements CompoundButton.OnCheckedChangeListener {
    public final OGCommunityAnswer answer;
    public final CommunityAnswerViewHolder viewHolder;

    public AnswerVoteListener(OGCommunityAnswer answer, CommunityAnswerViewHolder viewHolder) {
        this.answer = answer;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isLiked) {
        CommunityAnswerViewHolder viewHolder = this.viewHolder;
        String answerId = answer != null ? answer.getObjectId() : null;
        // If the id, the count or the flag is missing, the handler returns without changing the
        // shown text or calling the listener.
        if (answerId != null) {
            Integer currentCount = answer.getUpvotes();
            if (currentCount != null) {
                int currentcnt = currentCount;
                Boolean hasUpvoted = answer.getUpvotedByUser();
                if (hasUpvoted != null) {
                    boolean currentLiked = hasUpvoted;
                    // Shift the shown count by one when the toggle differs from the stored state
                    boolean changed = !currentLiked && isLiked;
                    boolean unliked = currentLiked && !isLiked;
                    int cnt = changed ? currentcnt + 1 : currentcnt;
                    if (unliked) {
                        cnt = currentcnt - 1;
                    }
                    // Because the base is always the stored count, toggling on and then back off
                    // shows 6 and then 5, rather than drifting.
                    viewHolder.binding.setContentText(String.valueOf(cnt));
                    CommunityViewHolderListener listener = viewHolder.listener;
                    if (listener != null) {
                        // The listener receives the toggle's new state, not the derived count.
                        listener.onLikeToggled(answerId, CommunityEntityType.ANSWER, isLiked);
                    }
                }
            }
        }
    }
}
