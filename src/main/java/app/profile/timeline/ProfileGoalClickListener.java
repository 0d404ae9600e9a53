/*
 * Stateless click handler that moves from the profile screen to the goal screen using an
 * argument-free action id.
 */
package app.profile.timeline;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import life.ongo.android.app.extensions.NavControllerKt;

public final class ProfileGoalClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no state and needs nothing from the
     * clicked row.
     */
    public static final ProfileGoalClickListener INSTANCE = new ProfileGoalClickListener();

    @Override
    public final void onClick(View view) {
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_profileFragment_to_profileGoalFragment);
        NavController controller = Navigation.findNavController(view);
        // Navigate from the profile screen to the goal screen
        NavControllerKt.navigateSafe(controller, directions);
    }
}
