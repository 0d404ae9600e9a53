/*
 * Click handler that opens the session summary screen from the profile screen, passing the
 * session-complete id given at construction.
 */
package app.profile.timeline;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.profile.listeners.ProfileFragmentDirections;

import life.ongo.android.app.extensions.NavControllerKt;

public final class ProfileSessionCompleteNavClickListener implements View.OnClickListener {
    public final String sessionCompleteId;

    @Override
    public final void onClick(View view) {
        ProfileFragmentDirections.ActionProfileFragmentToSessionSummaryFragment directions =
                new ProfileFragmentDirections.ActionProfileFragmentToSessionSummaryFragment(sessionCompleteId);
        NavController controller = Navigation.findNavController(view);
        NavControllerKt.navigateSafe(controller, directions);
    }

    public ProfileSessionCompleteNavClickListener(String sessionCompleteId) {
        this.sessionCompleteId = sessionCompleteId;
    }
}
