/*
 * Adds a bearer credential to outgoing OkHttp requests, or lets a request opt out through a
 * "No-Authentication" marker header. The token is read on every call: the in-memory AuthUtil.token
 * is used first, and the encrypted "auth" preferences are read only when it is null. Both branches
 * rebuild the request the same way. They copy url, method, body and tags into a new Request that
 * carries the edited headers, then pass it down the chain.
 */
package app.network.interceptors;


import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import life.ongo.android.app.utils.AuthUtil;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import app.prefs.SecurePreferences;

public final class AuthTokenInterceptor implements Interceptor {
    /**
     * Read only on the fallback path, where the token is stored under the key "token" in the
     * "auth" preferences file.
     */
    public final SecurePreferences secureStorage = new SecurePreferences();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request;
        Request original = chain.request();
        // Requests marked with "No-Authentication" only get the marker header stripped
        if (original.header("No-Authentication") == null) {
            // The in-memory token wins over the persisted one, so after logout clears both, no
            // stale value is sent.
            String token = AuthUtil.token;
            if (token == null) {
                token = this.secureStorage.openPrefs("auth").getString("token", null);
            }
            request = original;
            String authToken = token;
            new LinkedHashMap();
            HttpUrl url = request.url();
            String method = request.method();
            RequestBody body = request.body();
            Map tags;
            // Tags are copied into a mutable map when present, or a fresh empty map is used
            // otherwise, so the rebuilt request keeps any tags that earlier code attached.
            if (request.getTags$okhttp().isEmpty()) {
                tags = new LinkedHashMap();
            } else {
                tags = MapsKt.toMutableMap(request.getTags$okhttp());
            }
            Headers.Builder headersBuilder = request.headers().newBuilder();
            String authorization = "Bearer " + authToken;
            // add appends rather than replaces, so a request that already had an Authorization
            // header reaches the server with both values.
            headersBuilder.add("Authorization", authorization);
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            } else {
                Headers headers = headersBuilder.build();
                byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                // Empty tags collapse to the shared empty map, and otherwise to an unmodifiable
                // copy, so later edits to the local map cannot reach the built request.
                if (tags.isEmpty()) {
                    tags = MapsKt.emptyMap();
                } else {
                    tags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                }
                // Hands the authenticated request to the next interceptor, or to the network if
                // this is the last one.
                return chain.proceed(new Request(url, method, headers, body, tags));
            }
        }
        request = original;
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
        // removeAll drops every value of the marker, so the server never sees it, and no
        // Authorization header is added on this path.
        headersBuilder.removeAll("No-Authentication");
        if (url != null) {
            Headers headers = headersBuilder.build();
            byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
            if (tags.isEmpty()) {
                tags = MapsKt.emptyMap();
            } else {
                tags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            }
            // The opted-out request goes on with its other headers, body and tags unchanged.
            return chain.proceed(new Request(url, method, headers, body, tags));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
