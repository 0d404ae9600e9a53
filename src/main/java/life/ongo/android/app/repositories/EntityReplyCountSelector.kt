/*
 * Yields an entity's reply count as a sort key for compareValues.
 */
package life.ongo.android.app.repositories

import app.community.entities.CommunityEntity

object EntityReplyCountSelector : (CommunityEntity) -> Comparable<*>? {
    override fun invoke(entity: CommunityEntity): Comparable<*>? = entity.communityEntityReplyCount
}
