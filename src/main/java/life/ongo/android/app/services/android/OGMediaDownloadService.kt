package life.ongo.android.app.services.android

import e.e.a.c.i1.k_2
import e.e.a.c.i1.n_2

import life.ongo.android.app.OGApplication

import app.di.AppComponent

/**
 * The download manager comes from the app component when each service instance is constructed.
 */
class OGMediaDownloadService : n_2(3) {

    // Dependency Injection
    var downloadManager: k_2 = (OGApplication.getAppComponent() as AppComponent).downloadManagerProvider
        .get()

    companion object
}
