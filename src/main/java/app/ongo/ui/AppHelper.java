package app.ongo.ui;

import e.e.a.c.o1.b0.u;

import j.s.b.p_2;

import app.manager.SyncMigrator;
import app.prefs.Settings;
import app.community.search.SessionBundleViewModel;

import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.utils.AuthUtil;

/**
 * Holds shared app services; every field is final and set only by the constructor.
 */
public final class AppHelper {
	public final u downloadCache;
	public final OGCommunityManager communityManager;
	public final AuthUtil authUtil;
	public final Settings prefs;
	public final SyncMigrator migrationManager;
	public final SessionBundleViewModel sessionViewModel;

	/**
	 * Each argument is checked for null before any field is assigned, so a null argument throws
	 * and no partly built helper exists.
	 */
	public AppHelper(Settings prefsUtil, AuthUtil authUtil, SyncMigrator migrationManager, OGCommunityManager communityManager, SessionBundleViewModel sessionViewModel, u downloadCache) {
		p_2.e(prefsUtil, "prefsUtil");
		p_2.e(authUtil, "authUtil");
		p_2.e(migrationManager, "migrationManager");
		p_2.e(communityManager, "communityManager");
		p_2.e(sessionViewModel, "sessionViewModel");
		p_2.e(downloadCache, "downloadCache");
		this.prefs = prefsUtil;
		this.authUtil = authUtil;
		this.migrationManager = migrationManager;
		this.communityManager = communityManager;
		this.sessionViewModel = sessionViewModel;
		this.downloadCache = downloadCache;
	}
}
