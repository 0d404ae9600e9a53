/*
 * Predicate that is true when an answer's objectId is in the given hidden-id set.
 */
package life.ongo.android.app.repositories

import life.ongo.android.app.models.api.community.OGCommunityAnswer

class AnswerHiddenFilter(private val hiddenIds: Set<String>) :
    (OGCommunityAnswer) -> Boolean {
    override fun invoke(entity: OGCommunityAnswer): Boolean = entity.objectId in hiddenIds
}
