/*
 * Opens the shown session when the hero area of the session overview is tapped, by starting
 * SessionActivity for a result with the session's object id.
 */
package app.library.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import life.ongo.android.app.activities.SessionActivity;
import life.ongo.android.app.fragments.library.LibrarySessionOverviewFragment;
import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.session.OGSession;

import kotlin.jvm.internal.Intrinsics;

public final class SessionOpenClickListener implements View.OnClickListener {
    public final /* synthetic */ LibrarySessionOverviewFragment fragment;
    public final /* synthetic */ OGSession session;

    public /* synthetic */ SessionOpenClickListener(LibrarySessionOverviewFragment fragment, OGSession oGSession) {
        this.fragment = fragment;
        this.session = oGSession;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        OGObject oGObject = this.session;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(oGObject, "$session");
        // Request code 1 is what the fragment receives in its result callback; the session id
        // comes from the object captured when the listener was built.
        fragment.startActivityForResult(SessionActivity.Companion.createIntent(fragment.getContext(), oGObject.getObjectId()), 1);
    }
}
