/*
 * On a tap on a question's options, builds edit arguments only when the current user owns the
 * question. It then dispatches the question id, the QUESTION type, the owner and those arguments
 * through the holder's entity-click dispatch.
 */
package app.community.feed;

import android.os.Bundle;
import android.view.View;

import java.util.Objects;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.community.OGCommunityQuestion;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public final class QuestionOptionsClickListener implements View.OnClickListener {
    public final OGCommunityQuestion question;
    public final QuestionViewHolder viewHolder;

    public QuestionOptionsClickListener(OGCommunityQuestion question, QuestionViewHolder viewHolder) {
        this.question = question;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        OGCommunityQuestion question = this.question;
        QuestionViewHolder viewHolder = this.viewHolder;
            OGObject owner = question.getOwner();
            Bundle args = null;
            // The owner check is null-safe. Owners get both the title and the description, so an
            // editor can prefill both fields; for anyone else args stays null.
            if (Objects.equals(owner == null ? null : owner.getObjectId(), OGUser.Companion.getCurrentUserId())) {
                args = new Bundle();
                args.putString("questionTitle", question.getTitle());
                args.putString("textDescription", question.getDescription());
            }
            // Mask 240 leaves the last four parameters at their defaults
            viewHolder.dispatchEntityClick(question.getObjectId(), CommunityEntityType.QUESTION, question.getOwner(), args, null, null, null, null);
    }
}
