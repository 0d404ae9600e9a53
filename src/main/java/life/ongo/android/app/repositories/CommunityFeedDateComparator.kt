/*
 * Orders feed results by creation date, oldest first, reading the date from a post result or a
 * question result.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.OGCommunityFeedPostResult
import life.ongo.android.app.models.api.community.OGCommunityFeedQuestionResult
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import org.threeten.bp.ZonedDateTime

class CommunityFeedDateComparator : java.util.Comparator<OGCommunityFeedResult> {
    override fun compare(o1: OGCommunityFeedResult, o2: OGCommunityFeedResult): Int {
        // A result that is neither a post nor a question, or has no date, takes the current time,
        // so it sorts after dated items.
        val o1d = (o1 as? OGCommunityFeedPostResult)?.post?.createdAt
            ?: (o1 as? OGCommunityFeedQuestionResult)?.question?.createdAt
            ?: ZonedDateTime.now()
        val o2d = (o2 as? OGCommunityFeedPostResult)?.post?.createdAt
            ?: (o2 as? OGCommunityFeedQuestionResult)?.question?.createdAt
            ?: ZonedDateTime.now()

        return compareValues(o1d, o2d)
    }
}
