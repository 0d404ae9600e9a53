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
 * Adds the identifier given at construction as the "Ongo-Client-Identifier" header on every
 * request that passes through.
 */
public final class ClientIdentifierInterceptor implements y {
    public final String clientId;

    public ClientIdentifierInterceptor(String clientId) {
        this.clientId = clientId;
    }

    @Override
    public f0 intercept(y.a chain) throws IOException {
        c0 request = chain.d();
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
        String clientId = this.clientId;
        headersBuilder.a("Ongo-Client-Identifier", clientId);
        // Rebuilding the request needs a url, so a missing one throws.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        w headers = headersBuilder.d();
        byte[] emptyBytes = m.l0.c_2.a_4;
        Map immutableTags;
        if (tags.isEmpty()) {
            immutableTags = ArraysKt___ArraysJvmKt.o();
        } else {
            // The tags are copied so the rebuilt request shares no mutable map with the original.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
        }
        return chain.a(new c0(url, method, headers, body, immutableTags));
    }
}
