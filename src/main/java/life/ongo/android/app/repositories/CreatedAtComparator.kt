/*
 * Orders community entities newest first; swapping the arguments to compareValues reverses the
 * order and also puts null dates last.
 */
package life.ongo.android.app.repositories

import app.community.entities.CommunityEntity

class CreatedAtComparator : Comparator<CommunityEntity> {
    override fun compare(o1: CommunityEntity, o2: CommunityEntity): Int {
        return compareValues(o2.communityEntityObj.createdAt, o1.communityEntityObj.createdAt)
    }
}
