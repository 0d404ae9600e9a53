package app.community.entities;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.common.OGResourceFile;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.local.community.CommunityEntityType;

public interface CommunityEntity {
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
         * Both checks compare only object ids, with null ids counting as equal. Items with the
         * same id therefore count as unchanged, and DiffUtil does not rebind them when counts or
         * other fields differ. Every item must return a non-null getCommunityEntityObj.
         */
        private static final DiffUtil.ItemCallback<CommunityEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<CommunityEntity>() {
            @Override
            public boolean areItemsTheSame(CommunityEntity oldItem, CommunityEntity newItem) {
                return Objects.equals(oldItem.getCommunityEntityObj().getObjectId(),
                        newItem.getCommunityEntityObj().getObjectId());
            }

            @Override
            public boolean areContentsTheSame(CommunityEntity oldItem, CommunityEntity newItem) {
                return Objects.equals(oldItem.getCommunityEntityObj().getObjectId(),
                        newItem.getCommunityEntityObj().getObjectId());
            }
        };

        private CompanionObject() {}

        public final DiffUtil.ItemCallback<CommunityEntity> getDIFF_CALLBACK() {
            return DIFF_CALLBACK;
        }
    }
}
