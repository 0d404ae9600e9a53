package app.ui.home.cards;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import app.home.listeners.HomeFragmentDirections;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarouselSession;

/**
 * Opens the session overview for the tapped carousel session.
 */
public final class CarouselSessionClickListener implements View.OnClickListener {
    public final OGHomeCardProgramCarouselSession session;

    public CarouselSessionClickListener(OGHomeCardProgramCarouselSession oGHomeCardProgramCarouselSession) {
        this.session = oGHomeCardProgramCarouselSession;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OGObject oGObject = this.session;
        Intrinsics.e(oGObject, "$session");
        String objectId = oGObject.getObjectId();
        // Both boolean arguments are false. The session's object ID is the only data passed on.
        HomeFragmentDirections.SessionOverviewAction action = new HomeFragmentDirections.SessionOverviewAction(objectId, false, false);
        Intrinsics.d(view, "it");
        TypeUtilsKt.C1(d.t.e_2.b(view), action);
    }
}
