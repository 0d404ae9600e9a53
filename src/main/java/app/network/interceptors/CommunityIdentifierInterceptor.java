package app.network.interceptors;

import app.ongo.client.whitelabel.R;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt___ArraysJvmKt;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.managers.OGCommunityManager;
import life.ongo.android.app.models.api.community.OGCommunity;

import m.c0;
import m.d0;
import m.f0;
import m.w;
import m.x;
import m.y;

/**
 * Adds the "Ongo-Community-Identifier" header, taken from the current community or else from the
 * bundled resource.
 */
public final class CommunityIdentifierInterceptor implements y {
    @Override
    public f0 intercept(y.a chain) throws IOException {
        // The community is read on every request, so switching community or logging out changes
        // the header from the next call on.
        OGCommunity community = OGCommunityManager.community;
        String identifier = community == null ? null : community.getIdentifier();
        // Fall back to the identifier bundled with the app
        if (identifier == null) {
            identifier = OGApplication.Companion.getAppContext().getString(R.string.community_identifier);
        }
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
        headersBuilder.a("Ongo-Community-Identifier", identifier);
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
            // The tags are copied into an unmodifiable map, which keeps the rebuilt request
            // independent of the original.
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
        }
        return chain.a(new c0(url, method, headers, body, immutableTags));
    }
}
