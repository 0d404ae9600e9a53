/*
 * Yields an entity's like count as a sort key for compareValues.
 */
package life.ongo.android.app.repositories

import app.community.entities.CommunityEntity

object EntityLikeCountSelector : (CommunityEntity) -> Comparable<*>? {
    override fun invoke(entity: CommunityEntity): Comparable<*>? = entity.communityEntityLikeCount
}
