/*
 * Handles a tap on a catalog card. It chooses a navigation action from the item's type, records an
 * analytics event, and navigates through the NavController found from the tapped view. Program
 * items open the program overview. Single items open the session overview, possibly through the
 * payment screen first. Download items open the session overview with download arguments. Any
 * other type leads to neither navigation nor an event.
 */
package app.library.catalog.adapter;

import life.ongo.android.app.models.local.OGNavDirection;

import life.ongo.android.app.extensions.NavControllerKt;

import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import app.library.listeners.LibraryFragmentDirections;

import app.manager.AnalyticsTracker;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.fragments.payments.PaywallContext;
import life.ongo.android.app.models.api.catalog.OGCatalogItem;
import life.ongo.android.app.utils.AuthUtil;

public final class CatalogItemClickListener implements View.OnClickListener {
    public final OGCatalogItem item;

    public CatalogItemClickListener(OGCatalogItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        final NavDirections direction;
        // getType() must not be null here, since switching on a null enum throws
        // NullPointerException.
        switch (item.getType()) {
            case Program: {
                final String trackId = item.getObjectId();

                direction = LibraryFragmentDirections.Companion.actionLibraryFragmentToLibraryProgramOverviewFragment(trackId);
                break;
            }
            case Single: {
                final String sessionId = item.getObjectId();
                final boolean premium = item.isPremium();

                // Arguments are sessionId, true, false; the Download branch fills the same slots
                // with sessionId, the item's isDownloadSingle value, and true.
                NavDirections singleDirection = LibraryFragmentDirections.Companion.actionLibraryFragmentToLibrarySessionOverviewFragment(sessionId, true, false);

                // The paywall is shown only when the item is premium and
                // loggedIn.getValue() (membership) equals Boolean.FALSE. A null value compares unequal,
                // so the session opens directly.
                if (premium && Intrinsics.areEqual(AuthUtil.loggedIn.getValue(), Boolean.FALSE)) {
                    // The session action's arguments and id are wrapped in OGNavDirection and
                    // handed to the payment screen together with the LIBRARY_SINGLE paywall
                    // context.
                    direction = LibraryFragmentDirections.Companion.actionLibraryFragmentToLibraryPaymentFragment(new OGNavDirection(singleDirection.getArguments(), singleDirection.getActionId()), PaywallContext.LIBRARY_SINGLE.getContext(), true);
                } else {
                    direction = singleDirection;
                }

                break;
            }
            case Download: {
                final String sessionId = item.getObjectId();
                final boolean singleDownload = item.isDownloadSingle();

                direction = LibraryFragmentDirections.Companion.actionLibraryFragmentToLibrarySessionOverviewFragment(sessionId, singleDownload, true);
                break;
            }
            default: direction = null; break;
        }

        // The event is sent only when a direction was chosen; a null title is sent as an empty
        // string.
        if (direction != null) {
            final String title = item.getTitle();
            Map<String, String> params = MapsKt.mapOf(new Pair[] {
                    new Pair<>("title", title == null ? "" : title),
                            new Pair<>("track", item.getObjectId())}
            );
            AnalyticsTracker.INSTANCE.track("media-library-selectedTrack",
                    params);
            NavControllerKt.navigateSafe(Navigation.findNavController(view), direction);
        }
    }
}
