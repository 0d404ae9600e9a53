/*
 * Paging data source factory for a profile timeline: it holds the profile repository and a user
 * id, builds a ProfileTimelineDataSource for that id on each create call and keeps the newest one
 * so callers can reach it through getDataSource.
 */
package app.profile.paging;

import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.datasources.profile.ProfileTimelineDataSource;
import life.ongo.android.app.models.api.common.OGUser;
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem;
import life.ongo.android.app.repositories.OGProfileRepository;

public final class ProfileTimelineDataSourceFactory extends DataSource.Factory<Integer, OGProfileTimelineItem> {
    private final OGProfileRepository profileRepository;
    private ProfileTimelineDataSource dataSource;
    private String userId;

    public ProfileTimelineDataSourceFactory(OGProfileRepository profileRepository) {
        super();
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.profileRepository = profileRepository;
        String currentUserId = OGUser.Companion.getCurrentUserId();
        // With no current user id the factory starts with an empty string rather than null.
        this.userId = currentUserId == null ? "" : currentUserId;
    }

    @Override
    public DataSource<Integer, OGProfileTimelineItem> create() {
        // The id is read at create time, so setUserId affects only data sources built afterwards;
        // the previous data source reference is overwritten.
        ProfileTimelineDataSource profileTimelineDataSource = new ProfileTimelineDataSource(this.profileRepository, this.userId);
        this.dataSource = profileTimelineDataSource;
        return profileTimelineDataSource;
    }

    public final ProfileTimelineDataSource getDataSource() {
        return this.dataSource;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setDataSource(ProfileTimelineDataSource profileTimelineDataSource) {
        this.dataSource = profileTimelineDataSource;
    }

    public final void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.userId = str;
    }
}
