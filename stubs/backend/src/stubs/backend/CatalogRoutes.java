// Backend replacement: the library catalog (collections by tag, search with text, tag, duration and
// type filters), community tags and tag lists, and track, pack and session downloads (CatalogApi).
package stubs.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CatalogRoutes {
  private CatalogRoutes() {}

  static Object handle(Exchange x) {
    Store s = x.store;
    if (x.is("GET", "/api/catalog/{communityId}/all")) {
      x.userId();
      if (!s.communities.containsKey(x.param("communityId"))) throw new Http(404, "No such community");
      List<Object> collections = new ArrayList<>();
      for (String tagId : tagOrder(s, x.param("communityId"))) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : catalog(s, x.param("communityId"), x.base)) {
          if (hasTag(item, tagId)) items.add(item);
        }
        if (items.isEmpty()) continue;
        collections.add(Json.obj("_id", tagId, "type", "collection", "title", s.tags.get(tagId).get("name"),
            "tag", tagId, "items", items, "itemCount", (long) items.size()));
      }
      // Collections are rebuilt from the in-memory tracks on each request and only then paged.
      return Pages.slice(collections, x.queryInt("page", 1), x.queryInt("n", 25));
    }
    if (x.is("GET", "/api/catalog/{communityId}/search")) {
      x.userId();
      String q = x.query("q") == null ? "" : x.query("q").trim().toLowerCase(Locale.ROOT);
      List<String> wantedTags = x.queries("tags[]");
      int min = x.queryInt("min_duration", Integer.MIN_VALUE);
      int max = x.queryInt("max_duration", Integer.MAX_VALUE);
      String type = x.query("type");
      List<Object> hits = new ArrayList<>();
      for (Map<String, Object> item : catalog(s, x.param("communityId"), x.base)) {
        // Items without a duration count as 0 minutes, so any min_duration above 0 drops them.
        long minutes = (long) Json.num(item, "durationMinutes", 0);
        if (!q.isEmpty() && !text(s, item).contains(q)) continue;
        if (!wantedTags.stream().allMatch(t -> hasTag(item, t))) continue;
        if (minutes < min || minutes > max) continue;
        // Only the types og.program and og.go-session filter; any other type value lets every item
        // through.
        if ("og.program".equals(type) && !"program".equals(item.get("type"))) continue;
        if ("og.go-session".equals(type) && !"single".equals(item.get("type"))) continue;
        hits.add(item);
      }
      return Pages.page(hits, x.queryInt("page", 1), x.queryInt("n", 25));
    }
    if (x.is("GET", "/api/catalog/{communityId}/tags")) {
      x.userId();
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> t : s.tags.values()) {
        if (x.param("communityId").equals(t.get("community"))) {
          out.add(Json.obj("_id", t.get("_id"), "community", t.get("community"), "name", t.get("name"),
              "resourceFile", t.get("resourceFile")));
        }
      }
      return out;
    }
    if (x.is("GET", "/api/mobile/tags/list/{identifier}")) {
      String community = x.communityId();
      Map<String, Object> lists = Json.map(s.settings.get("tagLists"));
      List<Object> out = new ArrayList<>();
      for (Object id : Json.list(lists == null ? null : lists.get(x.param("identifier")))) {
        Map<String, Object> t = s.tags.get(String.valueOf(id));
        if (t == null || !community.equals(t.get("community"))) continue;
        Map<String, Object> v = Json.copy(t);
        v.put("resourceFile", s.fileView(t.get("resourceFile"), x.base));
        out.add(v);
      }
      return out;
    }
    if (x.is("GET", "/api/tracks/download/{id}")) return trackView(x, x.param("id"));
    if (x.is("GET", "/api/track-sessions/{id}")) {
      Map<String, Object> session = s.sessions.get(x.param("id"));
      if (session == null) throw new Http(404, "No such session");
      String trackId = Json.str(s.packs.get(Json.str(session, "pack")), "track");
      for (Map<String, Object> pack : Json.maps(trackView(x, trackId).get("packs"))) {
        for (Map<String, Object> v : Json.maps(pack.get("sessions"))) if (x.param("id").equals(v.get("_id"))) return v;
      }
      throw new Http(404, "No such session");
    }
    if (x.is("GET", "/api/packs/{id}")) {
      Map<String, Object> pack = s.packs.get(x.param("id"));
      if (pack == null) throw new Http(404, "No such pack");
      for (Map<String, Object> v : Json.maps(trackView(x, Json.str(pack, "track")).get("packs"))) {
        if (x.param("id").equals(v.get("_id"))) return v;
      }
      throw new Http(404, "No such pack");
    }
    return Backend.NONE;
  }

  /** A track with its packs, sessions and elements, files expanded and the caller's enrollment. */
  static Map<String, Object> trackView(Exchange x, String trackId) {
    Store s = x.store;
    String viewer = x.userId();
    Map<String, Object> track = s.tracks.get(trackId);
    if (track == null) throw new Http(404, "No such track");
    Map<String, Object> v = Json.copy(track);
    expandFiles(v, s, x.base);
    java.util.Set<String> enrolled = new java.util.HashSet<>();
    // Enrollment is counted from the in-memory records, each user once, with deleted records
    // skipped.
    for (Map<String, Object> e : s.records.get("track-enrollment").values()) {
      if (!trackId.equals(e.get("track")) || Json.bool(e, "deleted")) continue;
      enrolled.add(Json.str(e, "user"));
      if (viewer.equals(e.get("user"))) v.put("enrollDate", e.get("createdAt"));
    }
    v.put("enrolled", enrolled.contains(viewer));
    v.put("enrollCount", (long) enrolled.size());
    return v;
  }

  @SuppressWarnings("unchecked")
  private static void expandFiles(Object node, Store s, String base) {
    if (node instanceof Map) {
      Map<String, Object> m = (Map<String, Object>) node;
      for (String key : new String[] {"coverImage", "resourceFile", "infoResourceFile"}) {
        if (m.get(key) instanceof String) m.put(key, s.fileView(m.get(key), base));
      }
      m.values().forEach(child -> expandFiles(child, s, base));
    } else if (node instanceof List) {
      ((List<Object>) node).forEach(child -> expandFiles(child, s, base));
    }
  }

  /** Every track of a community as a catalog item: programs by track id, singles by session id. */
  static List<Map<String, Object>> catalog(Store s, String communityId, String base) {
    if (!s.communities.containsKey(communityId)) throw new Http(404, "No such community");
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> t : s.tracks.values()) {
      if (communityId.equals(t.get("community"))) out.add(catalogItem(s, t, base));
    }
    return out;
  }

  static Map<String, Object> catalogItem(Store s, Map<String, Object> track, String base) {
    List<Map<String, Object>> sessions = new ArrayList<>();
    for (Map<String, Object> p : Json.maps(track.get("packs"))) sessions.addAll(Json.maps(p.get("sessions")));
    boolean single = "og.go-session".equals(track.get("type"));
    double minutes = 0;
    for (Map<String, Object> session : sessions) minutes += Json.num(session, "estimatedTime", 0);
    List<Object> tagViews = new ArrayList<>();
    for (Object id : Json.list(track.get("tags"))) {
      Map<String, Object> t = s.tags.get(String.valueOf(id));
      if (t != null) tagViews.add(Json.obj("_id", t.get("_id"), "name", t.get("name"),
          "community", t.get("community"), "resourceFile", t.get("resourceFile")));
    }
    // A single is listed under its first session's id, not the track's. durationMinutes is the
    // rounded mean of the sessions' estimatedTime, so 10 and 15 give 13.
    return Json.obj("_id", single && !sessions.isEmpty() ? sessions.get(0).get("_id") : track.get("_id"),
        "type", single ? "single" : "program", "title", track.get("title"),
        "coverUrl", s.imageUrl(track.get("coverImage"), base),
        "durationMinutes", sessions.isEmpty() ? 0L : Math.round(minutes / sessions.size()),
        "itemCount", (long) sessions.size(), "isPremium", Json.bool(track, "isPremium"),
        "tags", tagViews, "createdAt", track.get("createdAt"), "updatedAt", track.get("updatedAt"));
  }

  private static boolean hasTag(Map<String, Object> item, String tagId) {
    for (Map<String, Object> t : Json.maps(item.get("tags"))) if (tagId.equals(t.get("_id"))) return true;
    return false;
  }

  private static String text(Store s, Map<String, Object> item) {
    StringBuilder b = new StringBuilder(Json.str(item, "title"));
    for (Map<String, Object> t : Json.maps(item.get("tags"))) b.append(' ').append(t.get("name"));
    return b.toString().toLowerCase(Locale.ROOT);
  }

  /** Featured tags first, then the community's other tags. */
  private static List<String> tagOrder(Store s, String communityId) {
    Map<String, Object> lists = Json.map(s.settings.get("tagLists"));
    LinkedHashMap<String, Boolean> order = new LinkedHashMap<>();
    for (Object id : Json.list(lists == null ? null : lists.get("featured_library"))) order.put(String.valueOf(id), true);
    for (Map<String, Object> t : s.tags.values()) {
      if (communityId.equals(t.get("community"))) order.put(Json.str(t, "_id"), true);
    }
    List<String> out = new ArrayList<>();
    // Featured ids that belong to another community or to no known tag are dropped. The
    // LinkedHashMap keeps the featured ids first, with no duplicates.
    for (String id : order.keySet()) if (s.tags.containsKey(id) && communityId.equals(s.tags.get(id).get("community"))) out.add(id);
    return out;
  }
}
