/*
 * Opens a search result. It maps the item's entity type to a navigation type string, navigates
 * from the holder's root view to the entity screen with the entity id and type, and then records
 * an analytics event. Only entity types with ordinal 0 or 1 are handled; any other type returns
 * before navigating or tracking.
 */
package app.community.feed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.community.entities.CommunityEntity;
import app.manager.AnalyticsTracker;
import app.ongo.client.android.R;


import java.util.Map;

import kotlin.Pair;

public final class CommunitySearchClickListener implements View.OnClickListener {
    public final StubViewHolder owner;
    public final CommunityEntity item;

    public CommunitySearchClickListener(StubViewHolder owner, CommunityEntity item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        StubViewHolder owner = this.owner;
        CommunityEntity item = this.item;
            String navType;
            // The switch uses the enum's ordinal, so reordering the enum's constants would change
            // which screen type each result opens.
            switch (item.getCommunityEntityType().ordinal()) {
                case 0:
                    navType = "newsfeed-story";
                    break;
                case 1:
                    navType = "question";
                    break;
                default:
                    return;
            }

            String entityId = item.getCommunityEntityObj().getObjectId();
            View root = owner.binding.getRoot();
            // Navigation.findNavController throws if the root view is not inside a navigation
            // host, so the holder must be attached there when it is clicked.
            NavController controller = Navigation.findNavController(root);
            Bundle bundle = new Bundle();
            bundle.putString("entityId", entityId);
            bundle.putString("type", navType);
            controller.navigate(R.id.action_communitySearchFragment_to_communityEntityFragment, bundle, null);
            String eventType = null;
            // Event keys use an underscore where the navigation type uses a hyphen. For example,
            // ordinal 0 sends newsfeed_story mapped to the entity id. Only ordinals 0 and 1 reach
            // this point, so eventType is always set.
            switch (item.getCommunityEntityType().ordinal()) {
                case 0:
                    eventType = "newsfeed_story";
                    break;
                case 1:
                    eventType = "question";
                    break;
            }
            Map<String, ? extends Object> eventData = null;
            if (eventType != null) {
                eventData = kotlin.collections.MapsKt.mapOf(new Pair<>(eventType, entityId));
            }
            // Tracking runs only after navigate has returned.
            AnalyticsTracker.INSTANCE.track("community-search-select-result", eventData);
    }
}
