/*
 * Describes a community feed item by its type, underlying object, resource file, owner, and reply
 * and like counts, and exposes one shared DiffUtil callback through the Companion singleton. The
 * callback reads only these getters to decide whether two list entries are the same item and
 * whether the shown contents changed, so a list adapter can pass the callback straight to
 * DiffUtil.
 */
package app.community.entities;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public interface CommunityEntity {
    /**
     * Static handle to the companion singleton, so callers reach the callback as
     * CommunityEntity.Companion.getDIFF_CALLBACK().
     */
    CompanionObject Companion = CompanionObject.$$INSTANCE;

    CommunityEntityType getCommunityEntityType();

    OGObject getCommunityEntityObj();

    OGResourceFile getCommunityEntityResource();

    OGUser getCommunityEntityOwner();

    int getCommunityEntityReplyCount();

    int getCommunityEntityLikeCount();

    final class CompanionObject {
        public static final CompanionObject $$INSTANCE = new CompanionObject();
        /**
         * Item identity compares only object ids, with null ids counting as equal. Contents also
         * compare the reply and like counts and the object, resource and owner (each by its id),
         * so DiffUtil rebinds items whose counts changed. Every item must return a non-null
         * getCommunityEntityObj.
         */
        private static final DiffUtil.ItemCallback<CommunityEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<CommunityEntity>() {
            @Override
            public boolean areItemsTheSame(CommunityEntity oldItem, CommunityEntity newItem) {
                // Only identity is checked here; DiffUtil then calls areContentsTheSame for
                // matching pairs to decide whether to rebind.
                return Objects.equals(oldItem.getCommunityEntityObj().getObjectId(),
                        newItem.getCommunityEntityObj().getObjectId());
            }

            @Override
            public boolean areContentsTheSame(CommunityEntity oldItem, CommunityEntity newItem) {
                // The two int counts are compared first, so a count change returns false before
                // any equals call on the object, resource or owner.
                return oldItem.getCommunityEntityLikeCount() == newItem.getCommunityEntityLikeCount()
                        && oldItem.getCommunityEntityReplyCount() == newItem.getCommunityEntityReplyCount()
                        && Objects.equals(oldItem.getCommunityEntityObj(), newItem.getCommunityEntityObj())
                        && Objects.equals(oldItem.getCommunityEntityResource(), newItem.getCommunityEntityResource())
                        && Objects.equals(oldItem.getCommunityEntityOwner(), newItem.getCommunityEntityOwner());
            }
        };

        private CompanionObject() {}

        public final DiffUtil.ItemCallback<CommunityEntity> getDIFF_CALLBACK() {
            return DIFF_CALLBACK;
        }
    }
}
