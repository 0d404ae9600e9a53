// Backend replacement: two-way sync (SyncApi). Tokens are positions in the change log; the change
// count, typed pulls and remote deletes read the caller's changes between two tokens, and the bulk
// upload stores (or deletes) the records it is sent.
package stubs.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SyncRoutes {
  private static final List<String> USER_KEYED = List.of("track-complete", "track-enrollment", "track-session-complete");
  private static final List<String> PROTECTED_USER_FIELDS =
      List.of("_id", "email", "role", "emailVerified", "createdAt", "_sync_type", "deleted", "hidden", "synchronized", "syncTime");

  private SyncRoutes() {}

  static Object handle(Exchange x) {
    Store s = x.store;
    if (x.is("GET", "/api/sync/token")) {
      x.userId();
      return Json.obj("token", String.valueOf(s.seq));
    }
    if (x.is("GET", "/api/sync/change-count") || x.is("GET", "/api/sync/changes")) {
      Set<Object> types = new LinkedHashSet<>();
      List<Map<String, Object>> changes = between(x);
      for (Map<String, Object> c : changes) if (!Json.bool(c, "deleted")) types.add(c.get("type"));
      if (x.path().endsWith("/changes")) return new ArrayList<>(types);
      return Json.obj("changes", new ArrayList<>(types), "total", (long) changes.size());
    }
    if (x.is("GET", "/api/sync")) {
      String type = x.query("type") == null ? "object" : x.query("type");
      List<Object> out = new ArrayList<>();
      if (type.equals("delete")) {
        for (Map<String, Object> c : between(x)) {
          if (!Json.bool(c, "deleted")) continue;
          String at = Store.now();
          out.add(Json.obj("_id", "delete-" + c.get("seq"), "objType", c.get("type"), "objRef", c.get("id"),
              "change", "delete", "owner", c.get("owner"), "recordDate", at, "createdAt", at, "updatedAt", at));
        }
      } else {
        if (!type.equals("object") && !Arrays.asList(Store.SYNC_TYPES).contains(type)) throw new Http(400, "Unknown sync type " + type);
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        for (Map<String, Object> c : between(x)) {
          if (!type.equals("object") && !type.equals(c.get("type"))) continue;
          Map<String, Object> rec = s.record(Json.str(c, "type"), Json.str(c, "id"));
          if (rec == null || Json.bool(rec, "deleted")) continue;
          Map<String, Object> v = Json.copy(rec);
          v.put("_sync_type", c.get("type"));
          latest.remove(c.get("type") + "|" + c.get("id"));
          latest.put(c.get("type") + "|" + c.get("id"), v);
        }
        out.addAll(latest.values());
      }
      return Pages.slice(out, x.queryInt("page", 1), x.queryInt("n", 300));
    }
    if (x.is("POST", "/api/sync/bulk")) {
      String me = x.userId();
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> record : Json.maps(x.body())) {
        String type = Json.str(record, "objType");
        if (!Arrays.asList(Store.SYNC_TYPES).contains(type)) continue;
        Map<String, Object> obj = Json.map(record.get("object")) == null ? new LinkedHashMap<>() : Json.copy(Json.map(record.get("object")));
        String id = Json.str(record, "objRef") != null ? Json.str(record, "objRef") : Json.str(obj, "_id");
        if (id == null) throw new Http(400, "A sync record needs objRef");
        Map<String, Object> stored = s.record(type, id);
        if (type.equals("user")) {
          if (!me.equals(id)) throw new Http(403, "Only your own user can be synced");
          if ("delete".equals(record.get("change"))) throw new Http(403, "Users are not deleted through sync");
          PROTECTED_USER_FIELDS.forEach(obj::remove);
          stored.putAll(obj);
          stored.put("updatedAt", Store.now());
        } else {
          String ownerKey = USER_KEYED.contains(type) ? "user" : "owner";
          if (stored != null && !me.equals(stored.get(ownerKey))) throw new Http(403, "Not your record: " + id);
          if ("delete".equals(record.get("change"))) {
            if (stored == null) continue;
            stored.put("deleted", true);
            stored.put("updatedAt", Store.now());
            s.changed(me, type, id, true);
            out.add(Json.obj("_id", id, "deleted", true, "_sync_type", type, "createdAt", stored.get("createdAt"),
                "updatedAt", stored.get("updatedAt")));
            continue;
          }
          obj.remove("_sync_type");
          obj.put("_id", id);
          obj.put(ownerKey, me);
          if (type.equals("track-session-complete")) obj.putIfAbsent("community", x.communityId());
          stored = s.stamp(obj);
          s.records.get(type).put(id, stored);
        }
        s.changed(me, type, id, false);
        Map<String, Object> v = Json.copy(stored);
        v.put("_sync_type", type);
        out.add(v);
      }
      return out;
    }
    return Backend.NONE;
  }

  /** The caller's changes after lastToken up to newToken (both positions in the change log). */
  private static List<Map<String, Object>> between(Exchange x) {
    String me = x.userId();
    long last = token(x.query("lastToken"), 0);
    long next = token(x.query("newToken"), x.store.seq);
    if (next == 0) next = x.store.seq;
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> c : x.store.changes) {
      long seq = (long) Json.num(c, "seq", 0);
      if (seq > last && seq <= next && me.equals(c.get("owner"))) out.add(c);
    }
    return out;
  }

  private static long token(String value, long fallback) {
    try {
      return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
    } catch (NumberFormatException e) {
      throw new Http(400, "Bad sync token " + value);
    }
  }
}
