/*
 * Click handler for a quick-action button on OGActivity. It logs an analytics event, then either
 * starts the run tracker or switches the bottom navigation to the library tab, as chosen by the
 * flag fixed at construction.
 */
package app.ongo.ui.handlers;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

import app.manager.AnalyticsTracker;

import life.ongo.android.app.activities.OGActivity;
import life.ongo.android.app.activities.RunTrackerActivity;
import life.ongo.android.app.services.android.OGRunTrackerService;

public final class QuickActionClickListener implements View.OnClickListener {
	public final boolean startRunTracker;
	public final OGActivity activity;

	public QuickActionClickListener(boolean startRunTracker, OGActivity oGActivity) {
		this.startRunTracker = startRunTracker;
		this.activity = oGActivity;
	}

	@Override
	public final void onClick(View view) {
		boolean startRunTracker = this.startRunTracker;
		OGActivity oGActivity = this.activity;
		Intrinsics.checkNotNullParameter(oGActivity, "this$0");
		AnalyticsTracker.INSTANCE.track("app-pressed-quick-action", null);
		if (startRunTracker) {
			Intent intent = new Intent(oGActivity, OGRunTrackerService.class);
			// From API 26, a service started this way must be started as a foreground service, and
			// it must then call startForeground soon after.
			if (Build.VERSION.SDK_INT >= 26) {
				oGActivity.startForegroundService(intent);
			} else {
				oGActivity.startService(intent);
			}
			// The service is started before the tracker screen opens, and the return keeps the
			// library branch from also running.
			oGActivity.startActivity(new Intent(oGActivity, RunTrackerActivity.class));
			return;
		}
		BottomNavigationView navigationView = oGActivity.getBottomNavigation();
		// The bottom navigation may be absent; then the click has no effect beyond the analytics
		// event.
		if (navigationView != null) {
			navigationView.setSelectedItemId(R.id.library);
		}
	}
}
