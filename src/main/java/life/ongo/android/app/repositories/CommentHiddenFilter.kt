/*
 * Predicate that is true when a comment's objectId is in the given hidden-id set.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.OGCommunityComment

class CommentHiddenFilter(private val hiddenIds: Set<String>) :
    (OGCommunityComment) -> Boolean {
    override fun invoke(entity: OGCommunityComment): Boolean = entity.objectId in hiddenIds
}
