/*
 * Asks the holder's listener to open replies for the captured question. It passes the question's
 * object id, the type string question and the holder's current adapter position. Nothing happens
 * if the holder has no listener.
 */
package app.community.feed;

import android.view.View;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.community.OGCommunityQuestion;

public final class QuestionOpenClickListener implements View.OnClickListener {
    public final QuestionViewHolder viewHolder;
    public final OGCommunityQuestion question;

    public QuestionOpenClickListener(QuestionViewHolder viewHolder, OGCommunityQuestion question) {
        this.viewHolder = viewHolder;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        QuestionViewHolder viewHolder = this.viewHolder;
        OGObject question = this.question;
        CommunityViewHolderListener listener = viewHolder.listener;
        if (listener != null) {
            // The position is read at click time, so it matches the row's current place in the
            // adapter.
            listener.onReplyClicked(question.getObjectId(), "question", viewHolder.getAdapterPosition());
        }
    }
}
