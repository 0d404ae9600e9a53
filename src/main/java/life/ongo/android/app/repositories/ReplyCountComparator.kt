/*
 * Orders entities by reply count, highest first, by swapping the arguments to compareValues.
 */
package life.ongo.android.app.repositories

import app.community.entities.CommunityEntity

class ReplyCountComparator : Comparator<CommunityEntity> {
    override fun compare(o1: CommunityEntity, o2: CommunityEntity): Int {
        return compareValues(o2.communityEntityReplyCount, o1.communityEntityReplyCount)
    }
}
