/*
 * Callback through which response view holders report a chosen option on an entity, with its id,
 * type, extra Bundle, optional index and adapter position.
 */
package app.ui.lists.community;

import android.os.Bundle;

import life.ongo.android.app.adapters.community.CommunityViewHolderListener;
import life.ongo.android.app.models.local.community.CommunityEntityType;

import app.community.entities.CommunityEntity;

public interface CommunityActionListener {
   void onItemAction(String entityId, CommunityEntityType entityType, CommunityViewHolderListener.Option option, Bundle arguments, CommunityEntity entity, Integer index, int position);
}
