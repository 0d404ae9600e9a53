/*
 * Turns a "Multipart" marker header into a Content-Type of multipart/form-data. Requests without
 * the marker are forwarded untouched. Marked requests are rebuilt from their url, method, body and
 * tags with the marker removed and the content type added, then passed on.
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

public final class MultipartContentTypeInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request;
        Request original = chain.request();
        // Only presence is tested, so any value, even an empty one, marks the request.
        boolean hasMultipartFlag = original.header("Multipart") != null;
        // Swap the "Multipart" marker header for a multipart content type
        if (hasMultipartFlag) {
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
            // add does not remove an existing Content-Type, so a request that already had one
            // carries both. The marker has a different name, which makes the order of these two
            // edits irrelevant.
            headersBuilder.add("Content-Type", "multipart/form-data");
            headersBuilder.removeAll("Multipart");
            if (url != null) {
                Headers headers = headersBuilder.build();
                byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                // Tags become the shared empty map when there are none, or an unmodifiable copy
                // otherwise.
                if (tags.isEmpty()) {
                    tags = MapsKt.emptyMap();
                } else {
                    tags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                }
                // The rebuilt request replaces the original only on the marked path.
                request = new Request(url, method, headers, body, tags);
            } else {
                throw new IllegalStateException("url == null".toString());
            }
        } else {
            // Unmarked requests are forwarded as the very same Request instance.
            request = original;
        }
        return chain.proceed(request);
    }
}
