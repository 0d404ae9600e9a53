/*
 * Adds an "Ongo-Community-Identifier" header to each request. The identifier is resolved afresh on
 * every call, from the community currently held by OGCommunityManager, or from the app's
 * community_identifier string resource when no community is loaded or it has no identifier. The
 * request is then rebuilt with the same url, method, body and tags.
 */
package app.network.interceptors;

import app.ongo.client.whitelabel.R;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.models.api.community.OGCommunity;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class CommunityIdentifierInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Read at request time rather than cached. After LogoutClickListener sets community to
        // null, the next request uses the resource value.
        OGCommunity community = OGCommunityManager.community;
        String identifier = community == null ? null : community.getIdentifier();
        // Fall back to the identifier bundled with the app
        if (identifier == null) {
            identifier = OGApplication.Companion.getAppContext().getString(R.string.community_identifier);
        }
        Request request = chain.request();
        new LinkedHashMap();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody body = request.body();
        Map tags;
        if (request.getTags$okhttp().isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            tags = MapsKt.toMutableMap(request.getTags$okhttp());
        }
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // Appended with add, so a request that already carries this header would send two values.
        headersBuilder.add("Ongo-Community-Identifier", identifier);
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // Freezes the tag map: empty becomes the shared empty map, and non-empty becomes an
        // unmodifiable copy.
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
        }
        // The rebuilt request continues down the chain.
        return chain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
