/*
 * Holds Moshi polymorphic adapter factories that turn JSON objects into concrete subclasses by
 * reading a label field. Sync objects use _sync_type; home card media, feed results and search
 * results use type; profile timeline items use objType. Each factory is built once in a static
 * chain in which every withSubtype call returns a new factory, so the static field holds the
 * complete mapping. A factory answers only for its exact base type without qualifier annotations,
 * and it takes effect only once added to a Moshi.Builder.
 */
package app.serialization;

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

import app.models.list.TypedEntity;

import app.network.api.TypedObjectRef;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult;
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult;
import life.ongo.android.app.models.api.community.OGCommunityFeedResult;
import life.ongo.android.app.models.api.home.OGHomeScreenCardResourceFileMedia;
import life.ongo.android.app.models.api.home.OGHomeScreenCardTrackMedia;
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem;
import life.ongo.android.app.models.api.profile.OGProfileTimelineType;
import life.ongo.android.app.models.api.session.OGActivityLog;
import life.ongo.android.app.models.api.session.OGRunWorkoutData;
import life.ongo.android.app.models.api.session.OGSessionComplete;
import life.ongo.android.app.models.api.session.OGTrackComplete;
import life.ongo.android.app.models.api.session.OGTrackEnrollment;
import life.ongo.android.app.models.api.session.OGTrackVariableInstance;
import life.ongo.android.app.models.api.sync.OGSyncType;
import life.ongo.android.app.models.local.profile.OGProfileAnswerItem;
import life.ongo.android.app.models.local.profile.OGProfileCommunityCommentItem;
import life.ongo.android.app.models.local.profile.OGProfileCommunityPostItem;
import life.ongo.android.app.models.local.profile.OGProfileCommunityQuestionItem;
import life.ongo.android.app.models.local.profile.OGProfileRunWorkoutDataItem;
import life.ongo.android.app.models.local.profile.OGProfileSessionCompleteItem;
import life.ongo.android.app.models.local.profile.OGProfileTrackCompleteItem;
import life.ongo.android.app.services.retrofit.CommunitySearchPostResult;
import life.ongo.android.app.services.retrofit.CommunitySearchQuestionResult;

public final class PolymorphicTypeAdapters {
    public static final PolymorphicTypeAdapters instance = new PolymorphicTypeAdapters();

    private PolymorphicTypeAdapters() {
    }


    /**
     * JSON serialization type adapter factories. Used to deserialize JSON objects into polymorphic entities
     */
    public static final PolymorphicJsonAdapterFactory<OGObject> syncTypeAdapter = PolymorphicJsonAdapterFactory.of(
            OGObject.class,
            "_sync_type"
            )

            .withSubtype(OGUser.class, OGSyncType.User.getValue())
            .withSubtype(OGTrackComplete.class, OGSyncType.TrackComplete.getValue())
            .withSubtype(OGTrackEnrollment.class, OGSyncType.TrackEnrollment.getValue())
            .withSubtype(OGSessionComplete.class, OGSyncType.TrackSessionComplete.getValue())
            .withSubtype(OGTrackVariableInstance.class, OGSyncType.TrackVariableInstance.getValue())
            .withSubtype(OGRunWorkoutData.class, OGSyncType.DataWorkoutRun.getValue())
            .withSubtype(OGActivityLog.class, OGSyncType.ActivityLog.getValue());


    /**
     * Labels must be distinct within a factory: a repeated label makes withSubtype throw
     * IllegalArgumentException while this class initializes, which fails every use of these
     * fields. No default value or fallback adapter is set, so parsing fails with JsonDataException
     * when a JSON object lacks the label or its label matches no registered subtype.
     */
    public static final PolymorphicJsonAdapterFactory<TypedEntity> homeScreenCardMediaAdapter = PolymorphicJsonAdapterFactory.of(
            TypedEntity.class,
            "type"
            )
            .withSubtype(
                    OGHomeScreenCardTrackMedia.class, TypedEntity.TRACK_TYPE)
            .withSubtype(OGHomeScreenCardResourceFileMedia.class, TypedEntity.RESOURCE_FILE_TYPE);

    /**
     * Feed results whose type equals postTypeKey parse as OGCommunityFeedPostResult, and those
     * equal to questionTypeKey parse as OGCommunityFeedQuestionResult. When a result is written
     * back, the label is chosen from the value's runtime class.
     */
    public static final PolymorphicJsonAdapterFactory<OGCommunityFeedResult> communityFeedAdapter = PolymorphicJsonAdapterFactory.of(
            OGCommunityFeedResult.class,
            "type"
            )
            .withSubtype(OGCommunityFeedPostResult.class, OGCommunityFeedResult.postTypeKey)
            .withSubtype(OGCommunityFeedQuestionResult.class, OGCommunityFeedResult.questionTypeKey);

    /**
     * Search labels are literal strings rather than constants, so they must match the JSON type
     * values exactly, including the hyphen in newsfeed-story.
     */
    public static final PolymorphicJsonAdapterFactory<TypedObjectRef> searchResultAdapter = PolymorphicJsonAdapterFactory.of(
            TypedObjectRef.class,
            "type"
            )
            .withSubtype(CommunitySearchPostResult.class, "newsfeed-story")
            .withSubtype(CommunitySearchQuestionResult.class, "question");


    /**
     * Several timeline keys share one class. When reading, both ANSWER and ANSWER_UPVOTE map to
     * OGProfileAnswerItem, and story likes and question upvotes map to the same classes as stories
     * and questions. Writing picks the first label registered for the runtime class, so such an
     * item is written with the first key listed for its class: for example, ANSWER rather than
     * ANSWER_UPVOTE.
     */
    public static final PolymorphicJsonAdapterFactory<OGProfileTimelineItem> profileTimelineAdapter = PolymorphicJsonAdapterFactory.of(
            OGProfileTimelineItem.class,
            "objType"
            )
            .withSubtype(OGProfileAnswerItem.class, OGProfileTimelineType.ANSWER.getKey())
            .withSubtype(OGProfileAnswerItem.class, OGProfileTimelineType.ANSWER_UPVOTE.getKey())
            .withSubtype(OGProfileRunWorkoutDataItem.class, OGProfileTimelineType.DATA_WORKOUT_RUN.getKey())
            .withSubtype(OGProfileCommunityPostItem.class, OGProfileTimelineType.NEWSFEED_STORY.getKey())
            .withSubtype(OGProfileCommunityPostItem.class, OGProfileTimelineType.NEWSFEED_STORY_LIKE.getKey())
            .withSubtype(OGProfileCommunityCommentItem.class, OGProfileTimelineType.NEWSFEED_STORY_COMMENT.getKey())
            .withSubtype(OGProfileCommunityQuestionItem.class, OGProfileTimelineType.QUESTION.getKey())
            .withSubtype(OGProfileCommunityQuestionItem.class, OGProfileTimelineType.QUESTION_UPVOTE.getKey())
            .withSubtype(OGProfileTrackCompleteItem.class, OGProfileTimelineType.TRACK_COMPLETE.getKey())
            .withSubtype(OGProfileSessionCompleteItem.class, OGProfileTimelineType.TRACK_SESSION_COMPLETE.getKey());
}
