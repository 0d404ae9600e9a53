/*
 * Yields an entity's creation date as a sort key for compareValues.
 */
package life.ongo.android.app.repositories

import app.community.entities.CommunityEntity

object EntityCreatedAtSelector : (CommunityEntity) -> Comparable<*>? {
    override fun invoke(entity: CommunityEntity): Comparable<*>? = entity.communityEntityObj.createdAt
}
