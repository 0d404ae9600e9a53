package app.network.interceptors;

import androidx.security.crypto.EncryptedSharedPreferences;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt___ArraysJvmKt;

import life.ongo.android.app.utils.AuthUtil;

import m.c0;
import m.d0;
import m.f0;
import m.w;
import m.x;
import m.y;

import app.prefs.SecurePreferences;

/**
 * Adds a Bearer Authorization header to each request, unless the request carries the
 * "No-Authentication" marker.
 */
public final class AuthTokenInterceptor implements y {
    public final SecurePreferences secureStorage = new SecurePreferences();

    @Override
    public f0 intercept(y.a chain) throws IOException {
        c0 request;
        c0 original = chain.d();
        // Requests marked with "No-Authentication" only get the marker header stripped
        if (original.b("No-Authentication") == null) {
            // The in-memory token wins, and the "auth" preferences are read only when it is null.
            // LogoutClickListener clears both places.
            String token = AuthUtil.token;
            if (token == null) {
                token = ((EncryptedSharedPreferences) this.secureStorage.openPrefs("auth")).getString("token", null);
            }
            request = original;
            String authToken = token;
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
            String authorization = "Bearer " + authToken;
            headersBuilder.a("Authorization", authorization);
            // Rebuilding the request needs a url, so a missing one throws instead of sending a
            // partial request.
            if (url == null) {
                throw new IllegalStateException("url == null".toString());
            } else {
                w headers = headersBuilder.d();
                byte[] emptyBytes = m.l0.c_2.a_4;
                // Empty tags take a separate path, while non-empty tags are copied into an
                // unmodifiable map so the new request shares no mutable state with the original.
                if (tags.isEmpty()) {
                    tags = ArraysKt___ArraysJvmKt.o();
                } else {
                    tags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                }
                return chain.a(new c0(url, method, headers, body, tags));
            }
        }
        // Marked requests go out without any Authorization header.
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
        // The marker exists only inside the app and is stripped here, so it never reaches the
        // server.
        headersBuilder.f("No-Authentication");
        if (url != null) {
            w headers = headersBuilder.d();
            byte[] emptyBytes = m.l0.c_2.a_4;
            if (tags.isEmpty()) {
                tags = ArraysKt___ArraysJvmKt.o();
            } else {
                tags = Collections.unmodifiableMap(new LinkedHashMap(tags));
            }
            return chain.a(new c0(url, method, headers, body, tags));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
