/*
 * Handles a tap on a home card. It first sends a "layout-card-activated" analytics event, then
 * hands the card's deep link to the holder's search callback. Both the entity ID and the deep link
 * are read from the holder's current presenter at tap time, so they match whatever was bound last.
 */
package app.ui.home.cards;

import android.view.View;

import app.manager.AnalyticsTracker;

import app.home.listeners.HomeSearchCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import life.ongo.android.app.models.local.home.HomeCardPresenter;

import timber.log.Timber;

public final class HomeCardClickListener implements View.OnClickListener {
    public final HomeCardViewHolder viewHolder;

    public HomeCardClickListener(HomeCardViewHolder homeCardViewHolder) {
        this.viewHolder = homeCardViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeCardViewHolder homeCardViewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(homeCardViewHolder, "this$0");
        HomeCardPresenter homeCardPresenter = homeCardViewHolder.presenter;
        String str = null;
        // A null presenter gives a null entity ID and, further down, a null deep link.
        String entityId = homeCardPresenter == null ? null : homeCardPresenter.getEntityId();
        Map map2 = MapsKt.emptyMap();
        boolean z = true;
        // With a null entity ID the event goes out with an empty map and no entity entry.
        if (entityId != null && !StringsKt.isBlank(entityId)) {
            z = false;
        }
        if (!z) {
            map2 = MapsKt.mapOf(new Pair<>("entity", entityId));
        }
        // Sent before the callback runs, so the event is recorded even when the callback fails or
        // is absent.
        AnalyticsTracker.INSTANCE.track("layout-card-activated", map2);
        // Exceptions thrown by the callback are caught here and logged instead of escaping the
        // tap.
        try {
            HomeSearchCallback homeSearchCallback = homeCardViewHolder.listener;
            if (homeSearchCallback != null) {
                HomeCardPresenter currentPresenter = homeCardViewHolder.presenter;
                if (currentPresenter != null) {
                    str = currentPresenter.getDeepLink();
                }
                // The deep link can be null here, for example when the presenter is null; the
                // callback receives it unchanged.
                homeSearchCallback.onSearch(str);
            }
        } catch (Exception e2) {
            Timber.e(e2);
        }
    }
}
