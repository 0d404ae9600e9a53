/*
 * Predicate that is true when an entity's objectId is in the hidden-id set, for use with
 * removeAll.
 */
package life.ongo.android.app.repositories

import app.community.entities.CommunityEntity

class EntityHiddenFilter(private val hiddenIds: Set<String>) : (CommunityEntity) -> Boolean {
    override fun invoke(entity: CommunityEntity) = entity.communityEntityObj.objectId in hiddenIds
}
