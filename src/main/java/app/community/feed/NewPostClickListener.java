/*
 * On tap, records that the new-post control was pressed and then navigates from the holder's root
 * view to the create screen through the navigateSafe extension. The event is tracked first, so it
 * is logged whether or not navigation goes ahead.
 */
package app.community.feed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.manager.AnalyticsTracker;
import app.ongo.client.android.R;


public final class NewPostClickListener implements View.OnClickListener {
    public final SecondaryStubViewHolder owner;

    public NewPostClickListener(SecondaryStubViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SecondaryStubViewHolder owner = this.owner;
            AnalyticsTracker.INSTANCE.track("community-feed-pressed-new-post", null);
            // ActionOnlyNavDirections carries the action id and no arguments.
            androidx.navigation.ActionOnlyNavDirections action = new androidx.navigation.ActionOnlyNavDirections(R.id.action_communityFragment_to_communityCreateFragment);
            View root = owner.binding.getRoot();
            NavController controller = Navigation.findNavController(root);
            life.ongo.android.app.extensions.NavControllerKt.navigateSafe(controller, action);
    }
}
