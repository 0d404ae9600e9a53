// Backend replacement: one request as the routes see it: path parameters, query, JSON body, the
// caller found from its bearer token and the community it speaks for.
package stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class Exchange {
  final RecordedRequest request;
  final Store store;
  /** Base URL of the replacement, used for every media, upload and file URL it hands out. */
  final String base;
  final String method;
  final HttpUrl url;
  private final List<String> segments;
  private final Map<String, String> params = new HashMap<>();
  private Object body;
  private boolean bodyRead;

  Exchange(RecordedRequest request, Store store, String base) {
    this.request = request;
    this.store = store;
    this.base = base;
    this.method = request.getMethod();
    this.url = HttpUrl.get("http://replacement" + request.getPath());
    this.segments = url.pathSegments();
  }

  /** Matches method and path; {name} segments are captured for param(name). */
  boolean is(String method, String pattern) {
    if (!this.method.equals(method)) return false;
    String[] parts = pattern.substring(1).split("/");
    if (parts.length != segments.size()) return false;
    Map<String, String> found = new HashMap<>();
    for (int i = 0; i < parts.length; i++) {
      if (parts[i].startsWith("{")) found.put(parts[i].substring(1, parts[i].length() - 1), segments.get(i));
      else if (!parts[i].equals(segments.get(i))) return false;
    }
    params.clear();
    params.putAll(found);
    return true;
  }

  String path() {
    return url.encodedPath();
  }

  String param(String name) {
    return params.get(name);
  }

  String query(String name) {
    return url.queryParameter(name);
  }

  List<String> queries(String name) {
    List<String> out = new ArrayList<>();
    for (String v : url.queryParameterValues(name)) if (v != null && !v.isEmpty()) out.add(v);
    return out;
  }

  int queryInt(String name, int fallback) {
    String v = query(name);
    try {
      return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
    } catch (NumberFormatException e) {
      throw new Http(400, "Bad number for " + name);
    }
  }

  boolean queryTrue(String name) {
    return "true".equalsIgnoreCase(query(name));
  }

  String header(String name) {
    return request.getHeader(name);
  }

  Object body() {
    if (!bodyRead) {
      body = Json.parse(request.getBody().clone().readUtf8());
      bodyRead = true;
    }
    return body;
  }

  Map<String, Object> bodyMap() {
    Map<String, Object> m = Json.map(body());
    if (m == null) throw new Http(400, "A JSON object body is required");
    return m;
  }

  /** The caller, from "Authorization: Bearer <token>"; 401 when missing or unknown. */
  Map<String, Object> user() {
    String auth = header("Authorization");
    String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
    Map<String, Object> user = store.userForToken(token);
    if (user == null) throw new Http(401, "Unauthorized");
    return user;
  }

  String userId() {
    return Json.str(user(), "_id");
  }

  /** The community named by the Ongo-Community-Identifier header, else the caller's first one. */
  Map<String, Object> community() {
    Map<String, Object> c = store.communityByIdentifier(header("Ongo-Community-Identifier"));
    if (c == null && header("Authorization") != null) c = store.firstCommunityOf(userId());
    if (c == null) throw new Http(400, "Unknown community");
    return c;
  }

  String communityId() {
    return Json.str(community(), "_id");
  }
}
