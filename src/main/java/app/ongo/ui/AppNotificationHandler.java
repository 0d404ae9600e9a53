package app.ongo.ui;

import com.onesignal.OneSignal;

import life.ongo.android.app.OGApplication;

public final class AppNotificationHandler implements OneSignal.s {
	/**
	 * Set once in the constructor and never reassigned afterwards.
	 */
	public final OGApplication application;

	public AppNotificationHandler(OGApplication oGApplication) {
		this.application = oGApplication;
	}
}
