/*
 * Predicate that is true when a feed result's id is in the given hidden-id set.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.OGCommunityFeedResult

class FeedResultHiddenFilter(private val hiddenIds: Set<String>) :
    (OGCommunityFeedResult) -> Boolean {
    override fun invoke(result: OGCommunityFeedResult): Boolean = result.id in hiddenIds
}
