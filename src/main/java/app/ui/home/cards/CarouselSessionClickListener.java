/*
 * Handles a tap on a carousel session row by navigating to that session's overview screen. The
 * session is captured when the listener is built. The navigation controller is found from the
 * tapped view, so the view must sit inside a navigation host.
 */
package app.ui.home.cards;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.Navigation;

import life.ongo.android.app.extensions.NavControllerKt;

import app.home.listeners.HomeFragmentDirections;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarouselSession;

public final class CarouselSessionClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of this listener; the adapter builds a new one on every bind.
     */
    public final OGHomeCardProgramCarouselSession session;

    public CarouselSessionClickListener(OGHomeCardProgramCarouselSession oGHomeCardProgramCarouselSession) {
        this.session = oGHomeCardProgramCarouselSession;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OGObject oGObject = this.session;
        Intrinsics.checkNotNullParameter(oGObject, "$session");
        String objectId = oGObject.getObjectId();
        // The action carries only the session's object ID and two false flags.
        HomeFragmentDirections.ActionHomeFragmentToLibrarySessionOverviewFragment2 action = new HomeFragmentDirections.ActionHomeFragmentToLibrarySessionOverviewFragment2(objectId, false, false);
        Intrinsics.checkNotNullExpressionValue(view, "it");
        NavControllerKt.navigateSafe(Navigation.findNavController(view), action);
    }
}
