package app.ongo.ui.handlers;

import android.content.Intent;

import d.q.x;

import j.s.b.p_2;

import java.util.Objects;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

import app.manager.AnalyticsTracker;

import life.ongo.android.app.activities.AccountSetupActivity;
import life.ongo.android.app.activities.MainActivity;
import life.ongo.android.app.activities.MainActivity$onLoginFailed$1;
import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.models.api.community.OGCommunityMember;
import life.ongo.android.app.models.local.auth.OGAuthState;

public final class MainLoginObserver implements x {
	public final MainActivity activity;

	public MainLoginObserver(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void a(Object obj) {
		MainActivity mainActivity = this.activity;
		OGAuthState state = (OGAuthState) obj;
		int initialState = MainActivity.initialState;
		p_2.e(mainActivity, "this$0");
		// A null state maps to -1, which matches neither branch, so nothing happens.
		int caseIndex = state == null ? -1 : MainActivity.WhenMappings.$SwitchMap$life$ongo$android$app$models$local$auth$OGAuthState[state.ordinal()];
		if (caseIndex == 1) {
			OGCommunityManager.Companion companion = OGCommunityManager.Companion;
			Objects.requireNonNull(companion);
			OGCommunityMember member = OGCommunityManager.communityMember;
			// A missing member counts as having no goal and no experience, so it is sent to
			// onboarding.
			boolean noGoal = (member == null ? null : member.getGoal()) == null;
			// In a legacy community experience is never required.
			boolean noExperience = !(companion.isLegacyCommunity() || (member == null ? null : member.getExp()) != null);
			if (!(!noGoal && !noExperience)) {
				// Experience is asked for first; the goal event is logged only when experience
				// already exists.
				AnalyticsTracker.INSTANCE.track((member == null ? null : member.getExp()) == null ? "initial-present-onboarding-experience" : "initial-present-onboarding-goal", null);
				mainActivity.startActivity(new Intent(mainActivity, AccountSetupActivity.class));
				// finish() removes MainActivity so going back does not return to it.
				mainActivity.finish();
				return;
			}
			AnalyticsTracker.INSTANCE.track("initial-present-home", null);
			mainActivity.startActivity(new Intent(mainActivity, OGActivity.class));
			mainActivity.finish();
		} else if (caseIndex == 2) {
			// A failed login is handled asynchronously through MainActivity$onLoginFailed$1; any
			// other state is ignored.
			TypeUtilsKt.f1(d.q.p_2.a(mainActivity), null, null, new MainActivity$onLoginFailed$1(mainActivity, null), 3, null);
		}
	}
}
