package app.ui.home.cards;

import android.view.View;

import com.onesignal.R$id;

import app.manager.AnalyticsTracker;

import app.home.listeners.HomeSearchCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt___ArraysJvmKt;
import kotlin.text.StringsKt__IndentKt;

import life.ongo.android.app.models.local.home.HomeCardPresenter;

/**
 * Tap handler for a home card. It logs the tap, then passes the presenter's deep link to the
 * search callback.
 */
public final class HomeCardClickListener implements View.OnClickListener {
    public final HomeCardViewHolder viewHolder;

    public HomeCardClickListener(HomeCardViewHolder homeCardViewHolder) {
        this.viewHolder = homeCardViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeCardViewHolder homeCardViewHolder = this.viewHolder;
        Intrinsics.e(homeCardViewHolder, "this$0");
        HomeCardPresenter homeCardPresenter = homeCardViewHolder.presenter;
        String str = null;
        String entityId = homeCardPresenter == null ? null : homeCardPresenter.getEntityId();
        Map map2 = ArraysKt___ArraysJvmKt.o();
        boolean z = true;
        // With a null entity ID the event goes out with the map from o() and no entity entry.
        if (entityId != null && !StringsKt__IndentKt.p(entityId)) {
            z = false;
        }
        if (!z) {
            map2 = R$id.Q2(new Pair<>("entity", entityId));
        }
        // Logged before the callback runs, so the event is sent even if the callback then throws.
        AnalyticsTracker.INSTANCE.track("layout-card-activated", map2);
        // Exceptions thrown by the callback are caught here and passed to q.a.a.c instead of
        // escaping the tap.
        try {
            HomeSearchCallback homeSearchCallback = homeCardViewHolder.listener;
            if (homeSearchCallback != null) {
                HomeCardPresenter currentPresenter = homeCardViewHolder.presenter;
                if (currentPresenter != null) {
                    str = currentPresenter.getDeepLink();
                }
                // A null presenter or deep link is still passed on, as null.
                homeSearchCallback.onSearch(str);
            }
        } catch (Exception e2) {
            q.a.a.c(e2);
        }
    }
}
