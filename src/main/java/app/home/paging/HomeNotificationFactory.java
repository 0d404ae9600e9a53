/*
 * Builds a new HomeNotificationDataSource over the injected home repository on each create call
 * and keeps that instance for getDataSource. The field is null before create first runs.
 */
package app.home.paging;

import androidx.paging.DataSource;

import kotlin.jvm.internal.Intrinsics;

import app.home.cards.NotificationItem;

import life.ongo.android.app.datasources.home.HomeNotificationDataSource;
import life.ongo.android.app.repositories.OGHomeRepository;

/**
 *  Home notification data source factory
 */
public final class HomeNotificationFactory extends DataSource.Factory<Integer, NotificationItem> {


    private final OGHomeRepository homeRepository;

    private HomeNotificationDataSource dataSource;

    public HomeNotificationFactory(OGHomeRepository homeRepository) {
        super();
        Intrinsics.checkNotNullParameter(homeRepository, "homeRepository");
        this.homeRepository = homeRepository;
    }

    @Override
    public DataSource<Integer, NotificationItem> create() {
        HomeNotificationDataSource source = new HomeNotificationDataSource(homeRepository);
        // Routing through the setter overwrites the previous reference, so only the latest source
        // stays reachable.
        setDataSource(source);
        return source;
    }

    public final HomeNotificationDataSource getDataSource() {
        return dataSource;
    }

    public final void setDataSource(HomeNotificationDataSource value) {
        dataSource = value;
    }


}
