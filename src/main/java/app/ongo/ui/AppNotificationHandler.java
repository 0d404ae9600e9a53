package app.ongo.ui;

import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.activities.OGActivity;

public final class AppNotificationHandler implements OneSignal.OSNotificationOpenedHandler {
	/**
	 * Set once in the constructor and never reassigned afterwards.
	 */
	public final OGApplication application;

	public AppNotificationHandler(OGApplication oGApplication) {
		this.application = oGApplication;
	}

	/**
	 * A notification that carries a launch URL opens it in OGActivity, as AppsFlyer deep links do;
	 * without one OneSignal only brings the app to the front.
	 */
	@Override
	public void notificationOpened(OSNotificationOpenedResult result) {
		String launchUrl = result.getNotification().getLaunchURL();
		if (launchUrl != null && !launchUrl.isEmpty()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(launchUrl), application, OGActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			application.startActivity(intent);
		}
	}
}
