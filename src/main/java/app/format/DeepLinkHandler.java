/*
 * Receives deep link results and reopens them inside the app. It builds a URI from the app's
 * custom scheme, the link's media source and its deep link value, then starts OGActivity with an
 * ACTION_VIEW intent that carries it. The Application is kept so the listener can read the scheme
 * string and start an activity without an activity context.
 */
package app.format;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.activities.OGActivity;

public final class DeepLinkHandler implements DeepLinkListener {
    public final Application application;

    public DeepLinkHandler(Application application) {
        this.application = application;
    }

    // Turns an AppsFlyer deep link into a custom scheme URI and opens it in OGActivity.
    @Override
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        Application application = this.application;
        Intrinsics.checkNotNullParameter(application, "$application");
        Intrinsics.checkNotNullParameter(deepLinkResult, "it");
        // A null media source or a null deep link value ends the method silently, with no activity
        // started and nothing logged.
        String mediaSource = deepLinkResult.getDeepLink().getMediaSource();
        if (mediaSource != null) {
            String deepLinkValue = deepLinkResult.getDeepLink().getDeepLinkValue();
            if (deepLinkValue != null) {
                String scheme = application.getString(R.string.custom_scheme);
                Intrinsics.checkNotNullExpressionValue(scheme, "application.getString(R.string.custom_scheme)");
                Uri uri = Uri.parse(scheme + "://" + mediaSource + "/" + deepLinkValue);
                // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called on the
                // Application, which is not an activity context.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri, application, OGActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_VIEW, uri, application, OGActivity::class.java)\n                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)");
                application.startActivity(intent);
            }
        }
    }
}
