/*
 * Save handler for the edit dialog. It reads the edited text and writes it into the locally held
 * comment or answer, then builds a request body and hides the keyboard. Finally it passes the body
 * together with the captured ids, position and target to the view model's editEntity. The dialog
 * binding supplies both input fields, and hasTitle decides whether the second field is read.
 */
package app.community.listeners;

import android.content.Context;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import app.community.entities.CommunityEntity;

import app.ongo.client.databinding.EditTextPairBinding;

import app.network.api.TextContent;
import app.network.api.TitledText;

import life.ongo.android.app.models.api.community.OGCommunityAnswer;
import life.ongo.android.app.models.api.community.OGCommunityComment;
import life.ongo.android.app.models.api.community.OGLegacyComment;
import life.ongo.android.app.models.local.community.CommunityEntityType;
import life.ongo.android.app.viewmodels.CommunityViewModel;

public final class EditEntityClickListener implements DialogInterface.OnClickListener {
    public final EditTextPairBinding $dialogBinding;
    public final String $entityId;
    public final CommunityEntityType $entityType;
    public final BaseCommunityFragment $fragment;
    public final boolean $hasTitle;
    public final Integer $parentId;
    public final Integer $position;
    public final CommunityEntity $target;
    public final CommunityViewModel $vm;

    public EditEntityClickListener(EditTextPairBinding editTextPairBinding, CommunityEntity communityEntity, boolean z, BaseCommunityFragment baseCommunityFragment, CommunityViewModel communityViewModel, String str, CommunityEntityType communityEntityType, Integer num, Integer num2) {
        this.$dialogBinding = editTextPairBinding;
        this.$target = communityEntity;
        this.$hasTitle = z;
        this.$fragment = baseCommunityFragment;
        this.$vm = communityViewModel;
        this.$entityId = str;
        this.$entityType = communityEntityType;
        this.$parentId = num;
        this.$position = num2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The first field always holds the body text. It is read once, before any branch, so the
        // same string goes to the local entity and to the request.
        String text = this.$dialogBinding.firstEditText.getText().toString();
        InputMethodManager manager = null;
        OGCommunityComment comment;
        // A comment target keeps its text in a nested legacy comment. If the target is not a
        // comment, or that nested object is null, no text is set here.
        if (this.$target instanceof OGCommunityComment) {
            comment = (OGCommunityComment) this.$target;
        } else {
            comment = null;
        }
        OGLegacyComment legacyComment;
        if (comment == null) {
            legacyComment = null;
        } else {
            legacyComment = comment.getComment();
        }
        if (legacyComment != null) {
            legacyComment.setText(text);
        }
        OGCommunityAnswer answer;
        // This check is separate from the comment check rather than an else branch. A target that
        // is neither type is left untouched locally but is still sent to editEntity.
        if (this.$target instanceof OGCommunityAnswer) {
            answer = (OGCommunityAnswer) this.$target;
        } else {
            answer = null;
        }
        if (answer != null) {
            answer.setText(text);
        }
        Object body;
        // Without a title the body is a plain TextContent. With one, the second field becomes the
        // title, so title "Tips" and text "Walk daily" give TitledText("Tips", "Walk daily").
        if (!this.$hasTitle) {
            body = new TextContent(text);
        } else {
            String title = this.$dialogBinding.secondEditText.getText().toString();
            body = new TitledText(title, text);
        }
        // Each step of the keyboard lookup tolerates absence. A detached fragment gives no
        // activity, and a service that is not an InputMethodManager leaves manager null. In both
        // cases the keyboard stays up and the edit still proceeds.
        Activity activity = this.$fragment.getActivity();
        Object service;
        if (activity == null) {
            service = null;
        } else {
            service = activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (service instanceof InputMethodManager) {
            manager = (InputMethodManager) service;
        }
        if (manager != null) {
            manager.hideSoftInputFromWindow(this.$dialogBinding.firstEditText.getWindowToken(), 0);
        }
        // runs the edit request in a background coroutine
        this.$vm.editEntity(this.$entityId, this.$entityType, body, this.$position, this.$parentId, this.$target);
    }
}
