/*
 * Handles a tap on an answer's options control by passing the answer to the view holder's
 * entity-click dispatch. The answer and its holder are fixed at construction. On click nothing
 * happens unless the answer and its object id are non-null. Edit arguments (parent question id and
 * text) are built only when the answer's owner id equals the current user id.
 */
package app.community.feed;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import life.ongo.android.app.adapters.community.holder.CommunityAnswerViewHolder;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.community.OGCommunityAnswer;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class AnswerOptionsClickListener implements View.OnClickListener{
    public final OGCommunityAnswer answer;
    public final CommunityAnswerViewHolder viewHolder;

    public AnswerOptionsClickListener(OGCommunityAnswer answer, CommunityAnswerViewHolder viewHolder) {
        this.answer = answer;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CommunityAnswerViewHolder viewHolder = this.viewHolder;
        String id = answer != null ? answer.getObjectId() : null;
        // A null answer also gives a null id, so both cases end here and the click is ignored.
        if (id != null) {
            OGCommunityAnswer answer = this.answer;
            OGObject owner = answer.getOwner();
            // Arguments are only passed for the current user's own answer
            Bundle args = null;
            // Objects.equals makes the check null-safe: a missing owner matches only if the
            // current user id is also null. For any other user, args stays null and the holder
            // gets no edit data.
            if (Objects.equals(owner == null ? null : owner.getObjectId(), OGUser.Companion.getCurrentUserId())) {
                args = new Bundle();
                args.putString("parentId", answer.getQuestionId());
                args.putString("textDescription", answer.getText());
            }
            // Adapter position, limit and adapter listener are read from the holder at click time,
            // so they reflect the row's current place in the list.
            viewHolder.dispatchEntityClick(id, CommunityEntityType.ANSWER, answer.getOwner(), args, answer, viewHolder.getAdapterPosition(), viewHolder.getLimit(), viewHolder.getAdapterListener());
        }
    }
}
