/*
 * Handles the submit tap on the community detail screen. It reads the reply text and checks the
 * navigation type: for "newsfeed-story" it builds a pending comment, and for "question" it builds
 * a pending answer. The new item is stored in the repository, the matching detail list is
 * reloaded, and a WorkManager job is queued with the item's local id and any attachment values.
 * Attachment values come from the view model's live data and are read before that data is cleared.
 * For every type, the input is then cleared and hidden, and the posted object's id, or null, goes
 * to the review prompter.
 */
package app.community.listeners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.ongo.client.databinding.CommunityEntityDetailBinding;
import app.manager.AnalyticsTracker;
import app.manager.ReviewPrompter;


import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.fragments.community.CommunityEntityDetailFragment;
import life.ongo.android.app.managers.ReviewContext;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.community.OGCommunityAnswer;
import life.ongo.android.app.models.api.community.OGCommunityComment;
import life.ongo.android.app.models.api.community.OGLegacyComment;
import life.ongo.android.app.viewmodels.CommunityViewModel;
import life.ongo.android.app.workers.OGCommunityAnswerWorker;
import life.ongo.android.app.workers.OGCommunityCommentWorker;

/** Listens for clicks on submit button */
public final class CommunityCommentSubmitListener implements View.OnClickListener {
    /**
     * Fragment whose navigation arguments, binding, view model and review helper are read on every
     * click. Its binding and helper must be set by the time a click arrives, or the click ends in
     * an exception.
     */
    public final CommunityEntityDetailFragment fragment;

    public CommunityCommentSubmitListener(CommunityEntityDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OGCommunityComment oGCommunityComment;
        OGObject postedObject;
        CommunityEntityDetailFragment fragment = this.fragment;
        int i = CommunityEntityDetailFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The entity id is a story id or a question id, depending on the type string read next.
        // Both come from the fragment's navigation arguments.
        String entityId = fragment.getNavArgs().getEntityId();
        String navArgs = fragment.getNavArgs().getType();
        CommunityEntityDetailBinding communityEntityDetailBinding = fragment.binding;
        // A null binding skips all work and goes straight to the throw at the end of the method.
        if (communityEntityDetailBinding != null) {
            String commentText = communityEntityDetailBinding.replyInput.getText().toString();
            if (Intrinsics.areEqual(navArgs, "newsfeed-story")) {
                CommunityViewModel viewModel = fragment.getViewModel();
                Intrinsics.checkNotNullParameter(entityId, "postId");
                Intrinsics.checkNotNullParameter(commentText, "commentText");
                Intrinsics.checkNotNullParameter("og.comment.text", "commentType");
                // Attachment details are read from four view model values under the names the
                // getters carry: getPostAuthorName as type, getPostTitle as URI, getPostTimestamp
                // as file size and getPostAuthorAvatar as preview. They are copied into locals
                // before clearPostDetail runs, so the worker gets the values present at click
                // time.
                String attachmentType = viewModel.getPostAuthorName().getValue();
                String attachmentUri = viewModel.getPostTitle().getValue();
                Long attachmentFileSize = viewModel.getPostTimestamp().getValue();
                Bitmap attachmentPreview = viewModel.getPostAuthorAvatar().getValue();
                viewModel.clearPostDetail();
                // The comment is built locally with the current user as owner and marked as
                // pending upload before it is added to the repository.
                oGCommunityComment = new OGCommunityComment();
                oGCommunityComment.setOwner(OGUser.Companion.getCurrentUser());
                oGCommunityComment.setStory(entityId);
                OGLegacyComment oGLegacyComment = new OGLegacyComment();
                oGLegacyComment.setType("og.comment.text");
                oGLegacyComment.setText(commentText);
                oGCommunityComment.setComment(oGLegacyComment);
                oGCommunityComment.setPendingUpload(Boolean.TRUE);
                // A resource file is attached only when type, preview and URI are all non-null.
                // For example, a type and URI with no preview bitmap give a comment with no
                // resource files, but the worker still receives that type and URI.
                if (attachmentType != null && attachmentPreview != null && attachmentUri != null) {
                    OGResourceFile oGResourceFile = new OGResourceFile();
                    oGResourceFile.setType(attachmentType);
                    oGResourceFile.setMobileUrl(attachmentUri);
                    oGCommunityComment.setResourceFiles(CollectionsKt.listOf(oGResourceFile));
                }
                // The pending comment is added before the data source is invalidated, so the
                // reload triggered by invalidation runs after the repository holds it. If no data
                // source has been created yet, there is nothing to invalidate.
                viewModel.getCommunityRepository().addPendingComment(oGCommunityComment);
                androidx.paging.DataSource dataSource = viewModel.getCommunityPostDetailDataSourceFactory().getDataSource();
                if (dataSource != null) {
                    dataSource.invalidate();
                }
                OGCommunityCommentWorker.Companion workerCompanion = OGCommunityCommentWorker.Companion;
                // This local object id links the queued job to the pending comment in the
                // repository. checkNotNullParameter throws if the id is null, before anything is
                // enqueued.
                String localId = oGCommunityComment.getObjectId();
                Objects.requireNonNull(workerCompanion);
                Intrinsics.checkNotNullParameter(localId, "localId");
                Intrinsics.checkNotNullParameter(entityId, "postId");
                Intrinsics.checkNotNullParameter("og.comment.text", "commentType");
                Intrinsics.checkNotNullParameter(commentText, "commentText");
                // Worker input keys are localId, storyId, type, text and the three contentResource
                // values. The contentResource values may be null when no attachment was chosen.
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("localId", localId);
                parameters.put("storyId", entityId);
                parameters.put("type", "og.comment.text");
                parameters.put("text", commentText);
                parameters.put("contentResourceType", attachmentType);
                parameters.put("contentResourceURI", attachmentUri);
                // A missing size is sent as -1. A null timestamp value gives -1, and a value of
                // 2048 gives 2048.
                parameters.put("contentResourceFileSize", attachmentFileSize == null ? -1L : attachmentFileSize.longValue());
                Data inputData = new Data(parameters);
                // The job runs only while a network connection is available, and WorkManager holds
                // it until then.
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(OGCommunityCommentWorker.class)
                        .setConstraints(constraints)
                        .setInputData(inputData)
                        .build();
                WorkManager.getInstance(OGApplication.Companion.getInstance()).enqueue(workRequest);
                // incrementCommunityPosts runs only after the work is enqueued. The answer branch
                // does the same, and the unrecognised-type branch never records.
                viewModel.getPrefsUtil().incrementCommunityPosts();
                // The built comment is kept so its id can be passed to the review prompt after the
                // branches.
                postedObject = oGCommunityComment;
            } else if (Intrinsics.areEqual(navArgs, "question")) {
                CommunityViewModel viewModel2 = fragment.getViewModel();
                Intrinsics.checkNotNullParameter(entityId, "questionId");
                Intrinsics.checkNotNullParameter(commentText, "responseText");
                String attachmentType = viewModel2.getPostAuthorName().getValue();
                String attachmentUri = viewModel2.getPostTitle().getValue();
                Long attachmentFileSize = viewModel2.getPostTimestamp().getValue();
                Bitmap attachmentPreview = viewModel2.getPostAuthorAvatar().getValue();
                viewModel2.clearPostDetail();
                OGCommunityAnswer oGCommunityAnswer = new OGCommunityAnswer();
                // postedObject is assigned at once so that its object id can be read for the
                // worker input further down.
                postedObject = oGCommunityAnswer;
                oGCommunityAnswer.setOwner(OGUser.Companion.getCurrentUser());
                oGCommunityAnswer.setText(commentText);
                oGCommunityAnswer.setQuestionId(entityId);
                oGCommunityAnswer.setPendingUpload(Boolean.TRUE);
                if (attachmentType != null && attachmentPreview != null && attachmentUri != null) {
                    OGResourceFile oGResourceFile2 = new OGResourceFile();
                    oGResourceFile2.setType(attachmentType);
                    oGResourceFile2.setMobileUrl(attachmentUri);
                    oGCommunityAnswer.setResourceFiles(CollectionsKt.listOf(oGResourceFile2));
                }
                // As in the comment branch, the answer is added to the repository before the
                // question detail data source is invalidated.
                viewModel2.getCommunityRepository().addPendingAnswer(oGCommunityAnswer);
                androidx.paging.DataSource dataSource2 = viewModel2.getCommunityQuestionDetailDataSourceFactory().getDataSource();
                if (dataSource2 != null) {
                    dataSource2.invalidate();
                }
                OGCommunityAnswerWorker.Companion workerCompanion = OGCommunityAnswerWorker.Companion;
                String localId = postedObject.getObjectId();
                Objects.requireNonNull(workerCompanion);
                Intrinsics.checkNotNullParameter(localId, "localId");
                Intrinsics.checkNotNullParameter(entityId, "questionId");
                Intrinsics.checkNotNullParameter(commentText, "answerText");
                // Answer input differs from comment input: it uses questionId instead of storyId
                // and carries no type key.
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("localId", localId);
                parameters.put("questionId", entityId);
                parameters.put("text", commentText);
                parameters.put("contentResourceType", attachmentType);
                parameters.put("contentResourceURI", attachmentUri);
                parameters.put("contentResourceFileSize", attachmentFileSize == null ? -1L : attachmentFileSize.longValue());
                Data inputData = new Data(parameters);
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();
                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(OGCommunityAnswerWorker.class)
                        .setConstraints(constraints)
                        .setInputData(inputData)
                        .build();
                WorkManager.getInstance(OGApplication.Companion.getInstance()).enqueue(workRequest);
                viewModel2.getPrefsUtil().incrementCommunityPosts();
                // Only the answer path records an analytics event, and it is keyed with the
                // question id.
                AnalyticsTracker.INSTANCE.track("question-details-post-answer-pressed", MapsKt.mapOf(new Pair("question", entityId)));
            } else {
                // Any other type string builds and queues nothing. The input is still cleared and
                // the review prompt still runs, with a null id.
                oGCommunityComment = null;
                postedObject = oGCommunityComment;
            }
            CommunityEntityDetailBinding communityEntityDetailBinding2 = fragment.binding;
            if (communityEntityDetailBinding2 != null) {
                // Cleanup runs after every branch: the text is cleared, the keyboard is hidden and
                // the binding is marked not visible.
                communityEntityDetailBinding2.replyInput.getText().clear();
                life.ongo.android.app.extensions.FragmentKt.hideKeyboard(fragment);
                CommunityEntityDetailBinding communityEntityDetailBinding3 = fragment.binding;
                if (communityEntityDetailBinding3 != null) {
                    communityEntityDetailBinding3.setVisible(Boolean.FALSE);
                    // The branches above clear the post detail only for the two known types, so
                    // this second call also covers the other-type path.
                    fragment.getViewModel().clearPostDetail();
                    ReviewPrompter reviewPrompter = fragment.helper;
                    if (reviewPrompter != null) {
                        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                        // The review prompt receives the COMMUNITY_COMMENT context for both
                        // comments and answers, along with the posted object's id, or null when no
                        // object was built.
                        reviewPrompter.promptForReview(navController, ReviewContext.COMMUNITY_COMMENT, postedObject == null ? null : postedObject.getObjectId());
                        return;
                    }
                    // A null helper throws UninitializedPropertyAccessException naming
                    // reviewManager. By then the item has already been queued and the input
                    // cleared.
                    Intrinsics.throwUninitializedPropertyAccessException("reviewManager");
                    throw null;
                }
                // The binding is read again at each step; a null at any read ends the click with
                // an UninitializedPropertyAccessException naming binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
