package app.community.listeners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.NetworkType;

import app.ongo.client.databinding.CommunityEntityDetailBinding;
import app.manager.AnalyticsTracker;
import app.manager.ReviewPrompter;

import com.onesignal.R$id;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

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
    public final CommunityEntityDetailFragment fragment;

    public CommunityCommentSubmitListener(CommunityEntityDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Posts the reply as a story comment when the videoUrl nav argument is "newsfeed-story", or as
     * an answer when it is "question". Any other value posts nothing but still runs the cleanup
     * and the review prompt below.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OGCommunityComment oGCommunityComment;
        OGObject postedObject;
        CommunityEntityDetailFragment this$0 = this.fragment;
        int i = CommunityEntityDetailFragment.ZERO;
        j.s.b.p_2.e(this$0, "this$0");
        String entityId = this$0.getNavArgs().entityId;
        String navArgs = this$0.getNavArgs().videoUrl;
        CommunityEntityDetailBinding communityEntityDetailBinding = this$0.binding;
        if (communityEntityDetailBinding != null) {
            String commentText = communityEntityDetailBinding.replyInput.getText().toString();
            if (j.s.b.p_2.a(navArgs, "newsfeed-story")) {
                CommunityViewModel viewModel = this$0.getViewModel();
                j.s.b.p_2.e(entityId, "postId");
                j.s.b.p_2.e(commentText, "commentText");
                j.s.b.p_2.e("og.comment.text", "commentType");
                // The attachment values are captured before clearPostDetail() runs; everything
                // after uses these locals only.
                String attachmentType = viewModel.postAuthorName.d();
                String attachmentUri = viewModel.postTitle.d();
                Long attachmentFileSize = viewModel.postTimestamp.d();
                Bitmap attachmentPreview = viewModel.postAuthorAvatar.d();
                viewModel.clearPostDetail();
                oGCommunityComment = new OGCommunityComment();
                oGCommunityComment.setOwner(OGUser.Companion.getCurrentUser());
                oGCommunityComment.setStory(entityId);
                OGLegacyComment oGLegacyComment = new OGLegacyComment();
                oGLegacyComment.setType("og.comment.text");
                oGLegacyComment.setText(commentText);
                oGCommunityComment.setComment(oGLegacyComment);
                // The comment is created locally as pending, and its object id goes to the worker
                // as localId, tying the upload to this entry.
                oGCommunityComment.setPendingUpload(Boolean.TRUE);
                // An attachment is added only when type, URI and preview are all present. The file
                // size is not required.
                if (attachmentType != null && attachmentPreview != null && attachmentUri != null) {
                    OGResourceFile oGResourceFile = new OGResourceFile();
                    oGResourceFile.setType(attachmentType);
                    oGResourceFile.setMobileUrl(attachmentUri);
                    oGCommunityComment.setResourceFiles(R$id.H2(oGResourceFile));
                }
                // The pending comment is stored and the post detail data source invalidated before
                // any upload work is queued. A null data source skips the invalidation.
                viewModel.repository.addPendingComment(oGCommunityComment);
                d.v.e_2 dataSource = viewModel.postDetailDataSourceFactory.getDataSource();
                if (dataSource != null) {
                    dataSource.invalidate();
                }
                OGCommunityCommentWorker.Companion workerCompanion = OGCommunityCommentWorker.Companion;
                String localId = oGCommunityComment.getObjectId();
                Objects.requireNonNull(workerCompanion);
                j.s.b.p_2.e(localId, "localId");
                j.s.b.p_2.e(entityId, "postId");
                j.s.b.p_2.e("og.comment.text", "commentType");
                j.s.b.p_2.e(commentText, "commentText");
                // Keys must match the ones OGCommunityCommentWorker reads. A null attachment type
                // or URI is stored as is, and a missing size becomes -1: no size gives -1, 2048
                // gives 2048.
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("localId", localId);
                parameters.put("storyId", entityId);
                parameters.put("type", "og.comment.text");
                parameters.put("text", commentText);
                parameters.put("contentResourceType", attachmentType);
                parameters.put("contentResourceURI", attachmentUri);
                parameters.put("contentResourceFileSize", attachmentFileSize == null ? -1L : attachmentFileSize.longValue());
                d.j0.d_2 inputData = new d.j0.d_2(parameters);
                d.j0.d_2.e(inputData);
                j.s.b.p_2.d(inputData,
                        "Builder()\n                .putString(LOCAL_ID_KEY, localId)\n                .putString(POST_ID_KEY, postId)\n                .putString(COMMENT_TYPE_KEY, commentType)\n                .putString(COMMENT_TEXT_KEY, commentText)\n                .putString(CONTENT_RESOURCE_TYPE_KEY, attachmentType)\n                .putString(CONTENT_RESOURCE_URI_KEY, attachmentURI)\n                .putLong(CONTENT_RESOURCE_FILE_SIZE_KEY, attachmentFileSize ?: -1)\n                .build()");
                d.j0.b_2.a constraintsBuilder = new d.j0.b_2.a();
                // The upload work runs only while a network connection is available.
                constraintsBuilder.c = NetworkType.CONNECTED;
                d.j0.b_2 constraints = new d.j0.b_2(constraintsBuilder);
                j.s.b.p_2.d(constraints,
                        "Builder()\n                .setRequiredNetworkType(NetworkType.CONNECTED)\n                .build()");
                d.j0.p_2.a requestBuilder = new d.j0.j_2.a(OGCommunityCommentWorker.class);
                d.j0.s.s.o_2 workSpec = requestBuilder.b;
                workSpec.k = constraints;
                workSpec.f = inputData;
                d.j0.p_2 request = requestBuilder.a();
                j.s.b.p_2.d(request,
                        "OneTimeWorkRequestBuilder<OGCommunityCommentWorker>()\n                .setConstraints(constraints)\n                .setInputData(parameters)\n                .build()");
                d.j0.j_2 workRequest = (d.j0.j_2) request;
                d.j0.s.l_2.d(OGApplication.Companion.getInstance()).a(workRequest);
                // recordPost runs only after the work is enqueued. The answer branch does the
                // same, and the unrecognised-type branch never records.
                viewModel.prefs.recordPost();
                postedObject = oGCommunityComment;
            } else if (j.s.b.p_2.a(navArgs, "question")) {
                // Same steps as the comment branch, but the answer goes to the question detail
                // data source and OGCommunityAnswerWorker, and its input carries no type key.
                CommunityViewModel viewModel2 = this$0.getViewModel();
                j.s.b.p_2.e(entityId, "questionId");
                j.s.b.p_2.e(commentText, "responseText");
                String attachmentType = viewModel2.postAuthorName.d();
                String attachmentUri = viewModel2.postTitle.d();
                Long attachmentFileSize = viewModel2.postTimestamp.d();
                Bitmap attachmentPreview = viewModel2.postAuthorAvatar.d();
                viewModel2.clearPostDetail();
                OGCommunityAnswer oGCommunityAnswer = new OGCommunityAnswer();
                postedObject = oGCommunityAnswer;
                oGCommunityAnswer.setOwner(OGUser.Companion.getCurrentUser());
                oGCommunityAnswer.setText(commentText);
                oGCommunityAnswer.setQuestionId(entityId);
                oGCommunityAnswer.setPendingUpload(Boolean.TRUE);
                if (attachmentType != null && attachmentPreview != null && attachmentUri != null) {
                    OGResourceFile oGResourceFile2 = new OGResourceFile();
                    oGResourceFile2.setType(attachmentType);
                    oGResourceFile2.setMobileUrl(attachmentUri);
                    oGCommunityAnswer.setResourceFiles(R$id.H2(oGResourceFile2));
                }
                viewModel2.repository.addPendingAnswer(oGCommunityAnswer);
                d.v.e_2 dataSource2 = viewModel2.questionDetailDataSourceFactory.getDataSource();
                if (dataSource2 != null) {
                    dataSource2.invalidate();
                }
                OGCommunityAnswerWorker.Companion workerCompanion = OGCommunityAnswerWorker.Companion;
                String localId = postedObject.getObjectId();
                Objects.requireNonNull(workerCompanion);
                j.s.b.p_2.e(localId, "localId");
                j.s.b.p_2.e(entityId, "questionId");
                j.s.b.p_2.e(commentText, "answerText");
                HashMap<String, Object> parameters = new HashMap<>();
                parameters.put("localId", localId);
                parameters.put("questionId", entityId);
                parameters.put("text", commentText);
                parameters.put("contentResourceType", attachmentType);
                parameters.put("contentResourceURI", attachmentUri);
                parameters.put("contentResourceFileSize", attachmentFileSize == null ? -1L : attachmentFileSize.longValue());
                d.j0.d_2 inputData = new d.j0.d_2(parameters);
                d.j0.d_2.e(inputData);
                j.s.b.p_2.d(inputData,
                        "Builder()\n                .putString(LOCAL_ID_KEY, localId)\n                .putString(QUESTION_ID_KEY, questionId)\n                .putString(ANSWER_TEXT_KEY, answerText)\n                .putString(CONTENT_RESOURCE_TYPE_KEY, attachmentType)\n                .putString(CONTENT_RESOURCE_URI_KEY, attachmentURI)\n                .putLong(CONTENT_RESOURCE_FILE_SIZE_KEY, attachmentFileSize ?: -1)\n                .build()");
                d.j0.b_2.a constraintsBuilder = new d.j0.b_2.a();
                constraintsBuilder.c = NetworkType.CONNECTED;
                d.j0.b_2 constraints = new d.j0.b_2(constraintsBuilder);
                j.s.b.p_2.d(constraints,
                        "Builder()\n                .setRequiredNetworkType(NetworkType.CONNECTED)\n                .build()");
                d.j0.p_2.a requestBuilder = new d.j0.j_2.a(OGCommunityAnswerWorker.class);
                d.j0.s.s.o_2 workSpec = requestBuilder.b;
                workSpec.k = constraints;
                workSpec.f = inputData;
                d.j0.p_2 request = requestBuilder.a();
                j.s.b.p_2.d(request,
                        "OneTimeWorkRequestBuilder<OGCommunityAnswerWorker>()\n                .setConstraints(constraints)\n                .setInputData(parameters)\n                .build()");
                d.j0.j_2 workRequest = (d.j0.j_2) request;
                d.j0.s.l_2.d(OGApplication.Companion.getInstance()).a(workRequest);
                viewModel2.prefs.recordPost();
                // Only answers send an analytics event here; the comment branch sends none.
                AnalyticsTracker.INSTANCE.track("question-details-post-answer-pressed", R$id.Q2(new Pair("question", entityId)));
            } else {
                // Unrecognised type: nothing is created or queued, and postedObject stays null, so
                // the review prompt gets a null id.
                oGCommunityComment = null;
                postedObject = oGCommunityComment;
            }
            CommunityEntityDetailBinding communityEntityDetailBinding2 = this$0.binding;
            if (communityEntityDetailBinding2 != null) {
                // This cleanup runs after every branch, including the one that posts nothing.
                communityEntityDetailBinding2.replyInput.getText().clear();
                TypeUtilsKt.R0(this$0);
                CommunityEntityDetailBinding communityEntityDetailBinding3 = this$0.binding;
                if (communityEntityDetailBinding3 != null) {
                    communityEntityDetailBinding3.setVisible(Boolean.FALSE);
                    // clearPostDetail is called again here, so the detail is also cleared when
                    // nothing was posted.
                    this$0.getViewModel().clearPostDetail();
                    ReviewPrompter reviewPrompter = this$0.reviewManager;
                    if (reviewPrompter != null) {
                        j.s.b.p_2.f(this$0, "$this$findNavController");
                        NavController navController = NavHostFragment.findNavController(this$0);
                        j.s.b.p_2.b(navController, "NavHostFragment.findNavController(this)");
                        // A missing reviewManager ends in a throw after the post has already been
                        // queued and the input cleared.
                        reviewPrompter.promptForReview(navController, ReviewContext.COMMUNITY_COMMENT, postedObject == null ? null : postedObject.getObjectId());
                        return;
                    }
                    j.s.b.p_2.n("reviewManager");
                    throw null;
                }
                j.s.b.p_2.n("binding");
                throw null;
            }
            j.s.b.p_2.n("binding");
            throw null;
        }
        // Every null binding check along this path ends in a throw.
        j.s.b.p_2.n("binding");
        throw null;
    }
}
