/*
 * Routes the user onward from MainActivity when the authentication state changes. On LOGGED_IN it
 * reads the current community member. It sends the user to AccountSetupActivity when the goal is
 * missing, or when the experience level is missing outside a legacy community; otherwise it opens
 * OGActivity. Either way it logs an analytics event first and then finishes MainActivity, so Back
 * does not return to it.
 */
package app.ongo.ui.handlers;

import android.content.Intent;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.manager.AnalyticsTracker;

import life.ongo.android.app.activities.AccountSetupActivity;
import life.ongo.android.app.activities.MainActivity;
import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.models.api.community.OGCommunityMember;
import life.ongo.android.app.models.local.auth.OGAuthState;

public final class MainLoginObserver implements Observer<OGAuthState> {
	public final MainActivity activity;

	public MainLoginObserver(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void onChanged(OGAuthState obj) {
		MainActivity mainActivity = this.activity;
		OGAuthState state = obj;
		int initialState = MainActivity.initialState;
		Intrinsics.checkNotNullParameter(mainActivity, "this$0");
		int caseIndex = state == OGAuthState.LOGGED_IN ? 1 : state == OGAuthState.LOGGED_OUT ? 2 : -1;
		if (caseIndex == 1) {
			OGCommunityManager.Companion companion = OGCommunityManager.Companion;
			Objects.requireNonNull(companion);
			OGCommunityMember member = companion.getCommunityMember();
			boolean noGoal = (member == null ? null : member.getGoal()) == null;
			// Legacy communities never require an experience level: with a legacy community, exp
			// null and goal set, noExperience is false and home opens.
			boolean noExperience = !(companion.isLegacyCommunity() || (member == null ? null : member.getExp()) != null);
			if (!(!noGoal && !noExperience)) {
				// The event name is the experience one whenever exp is null, otherwise the goal
				// one.
				AnalyticsTracker.INSTANCE.track((member == null ? null : member.getExp()) == null ? "initial-present-onboarding-experience" : "initial-present-onboarding-goal", null);
				mainActivity.startActivity(new Intent(mainActivity, AccountSetupActivity.class));
				mainActivity.finish();
				return;
			}
			AnalyticsTracker.INSTANCE.track("initial-present-home", null);
			mainActivity.startActivity(new Intent(mainActivity, OGActivity.class));
			mainActivity.finish();
		} else if (caseIndex == 2) {
			// A failed login is handled asynchronously by MainActivity.onLoginFailed; any other
			// state is ignored.
			mainActivity.onLoginFailed();
		}
	}
}
