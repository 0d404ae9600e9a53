/*
 * Stamps every request passing through the OkHttp chain with an "Ongo-Client-Identifier" header
 * that carries the id given at construction. The request is rebuilt with the same url, method,
 * body and tags plus the extra header.
 */
package app.network.interceptors;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

public final class ClientIdentifierInterceptor implements Interceptor {
    /**
     * Fixed for the interceptor's lifetime, so each request sends the same value.
     */
    public final String clientId;

    public ClientIdentifierInterceptor(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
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
        String clientId = this.clientId;
        // Appended rather than set, so a header already present on the request is kept alongside
        // this one.
        headersBuilder.add("Ongo-Client-Identifier", clientId);
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = headersBuilder.build();
        byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        Map immutableTags;
        // No tags means the shared empty map. Otherwise an unmodifiable copy is used, so the new
        // request does not share the mutable map.
        if (tags.isEmpty()) {
            immutableTags = MapsKt.emptyMap();
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
        }
        return chain.proceed(new Request(url, method, headers, body, immutableTags));
    }
}
