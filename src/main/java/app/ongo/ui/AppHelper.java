/*
 * Holds six collaborators (settings, auth helper, sync migrator, community manager, session view
 * model and download cache) as public final fields that are set once in the constructor. Each
 * argument is checked with Intrinsics.checkNotNullParameter, which throws on null, so a built
 * instance never holds a null field. Callers read the fields directly; there is no other
 * behaviour.
 */
package app.ongo.ui;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import kotlin.jvm.internal.Intrinsics;

import app.manager.SyncMigrator;
import app.prefs.Settings;
import app.community.search.SessionBundleViewModel;

import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.utils.AuthUtil;

public final class AppHelper {
	public final SimpleCache downloadCache;
	public final OGCommunityManager communityManager;
	public final AuthUtil authUtil;
	public final Settings prefs;
	public final SyncMigrator migrationManager;
	public final SessionBundleViewModel sessionViewModel;

	public AppHelper(Settings prefsUtil, AuthUtil authUtil, SyncMigrator migrationManager, OGCommunityManager communityManager, SessionBundleViewModel sessionViewModel, SimpleCache downloadCache) {
		Intrinsics.checkNotNullParameter(prefsUtil, "prefsUtil");
		Intrinsics.checkNotNullParameter(authUtil, "authUtil");
		Intrinsics.checkNotNullParameter(migrationManager, "migrationManager");
		Intrinsics.checkNotNullParameter(communityManager, "communityManager");
		Intrinsics.checkNotNullParameter(sessionViewModel, "sessionViewModel");
		Intrinsics.checkNotNullParameter(downloadCache, "downloadCache");
		// The checks above all run before any assignment, so a null argument fails, naming that
		// parameter, before any field is set.
		this.prefs = prefsUtil;
		this.authUtil = authUtil;
		this.migrationManager = migrationManager;
		this.communityManager = communityManager;
		this.sessionViewModel = sessionViewModel;
		this.downloadCache = downloadCache;
	}
}
