package app.network.interceptors;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt___ArraysJvmKt;

import m.c0;
import m.d0;
import m.f0;
import m.w;
import m.x;
import m.y;

/**
 * Requests without the "Multipart" marker pass through unchanged, and the same request object is
 * forwarded.
 */
public final class MultipartContentTypeInterceptor implements y {
    @Override
    public f0 intercept(y.a chain) throws IOException {
        c0 request;
        c0 original = chain.d();
        boolean hasMultipartFlag = original.b("Multipart") != null;
        // Swap the "Multipart" marker header for a multipart content type
        if (hasMultipartFlag) {
            request = original;
            new LinkedHashMap();
            x url = request.b;
            String method = request.c;
            d0 body = request.e_4;
            Map tags;
            if (request.f.isEmpty()) {
                tags = new LinkedHashMap();
            } else {
                tags = ArraysKt___ArraysJvmKt.p0(request.f);
            }
            w.a headersBuilder = request.d.g();
            // The content type is set before the marker is removed, so the server gets the
            // multipart type but never the marker.
            headersBuilder.a("Content-Type", "multipart/form-data");
            headersBuilder.f("Multipart");
            // Rebuilding the request needs a url, so a missing one throws.
            if (url != null) {
                w headers = headersBuilder.d();
                byte[] emptyBytes = m.l0.c_2.a_4;
                if (tags.isEmpty()) {
                    tags = ArraysKt___ArraysJvmKt.o();
                } else {
                    tags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                }
                request = new c0(url, method, headers, body, tags);
            } else {
                throw new IllegalStateException("url == null".toString());
            }
        } else {
            request = original;
        }
        return chain.a(request);
    }
}
