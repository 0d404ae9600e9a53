package app.community.feed;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.manager.AnalyticsTracker;
import app.ongo.client.android.R;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

/**
 * Tracks the new-post press, then navigates from the community screen to the create screen.
 */
public final class NewPostClickListener implements View.OnClickListener {
    public final SecondaryStubViewHolder owner;

    public NewPostClickListener(SecondaryStubViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SecondaryStubViewHolder owner = this.owner;
            // Tracking comes first, so the event is recorded even if finding the nav controller or
            // navigating throws.
            AnalyticsTracker.INSTANCE.track("community-feed-pressed-new-post", null);
            d.u.a action = new d.u.a(R.id.action_communityFragment_to_communityCreateFragment);
            View root = owner.binding.getRoot();
            NavController controller = Navigation.findNavController(root);
            TypeUtilsKt.C1(controller, action);
    }
}
