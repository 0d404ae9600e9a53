// Backend replacement: session completes (and the program complete they add up to), activity-log
// history, measurements with their types and series (SessionApi, HealthDataService) and stored
// runs (WorkoutDataService).
package stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DataRoutes {
  private static final String COMPLETE = "track-session-complete";

  private DataRoutes() {}

  static Object handle(Exchange x) {
    Store s = x.store;
    if (x.is("POST", "/api/track-sessions/{id}/complete")) {
      Map<String, Object> session = s.sessions.get(x.param("id"));
      if (session == null) throw new Http(404, "No such session");
      Map<String, Object> c = s.stamp(Json.copy(x.bodyMap()));
      String trackId = Json.str(s.packs.get(Json.str(session, "pack")), "track");
      c.put("user", x.userId());
      c.putIfAbsent("community", x.communityId());
      c.put("trackSession", x.param("id"));
      c.put("track", trackId);
      s.records.get(COMPLETE).put(Json.str(c, "_id"), c);
      s.changed(x.userId(), COMPLETE, Json.str(c, "_id"), false);
      completeTrackIfDone(x, trackId, Json.str(c, "community"));
      return c;
    }
    if (x.is("GET", "/api/track-sessions/session-completes/{id}")) {
      x.userId();
      Map<String, Object> c = s.records.get(COMPLETE).get(x.param("id"));
      if (c == null || Json.bool(c, "deleted")) throw new Http(404, "No such session complete");
      Map<String, Object> v = Json.copy(c);
      if (x.queryTrue("summary")) {
        if (v.get("trackSessionSummary") == null && v.get("summaryJson") != null) {
          v.put("trackSessionSummary", Json.parse(Json.str(v, "summaryJson")));
        }
      } else {
        v.remove("trackSessionSummary");
      }
      return v;
    }
    if (x.is("GET", "/api/mobile/data/activity-log/{id}/history")) return history(x, x.param("id"));
    if (x.is("GET", "/api/mobile/data/measurement-type/search")) {
      String q = x.query("q") == null ? "" : x.query("q").toLowerCase(Locale.ROOT);
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> t : Json.maps(s.settings.get("measurementTypes"))) {
        if ((Json.str(t, "name") + " " + Json.str(t, "identifier")).toLowerCase(Locale.ROOT).contains(q)) out.add(t);
      }
      return out;
    }
    if (x.is("GET", "/api/mobile/data/measurement-type/default/community/{id}")) {
      x.userId();
      if (!s.communities.containsKey(x.param("id"))) throw new Http(404, "No such community");
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> t : Json.maps(s.settings.get("measurementTypes"))) {
        if (!Boolean.FALSE.equals(t.get("active"))) out.add(t);
      }
      return out;
    }
    if (x.is("POST", "/api/mobile/data/measurement")) {
      Map<String, Object> m = s.stamp(Json.copy(x.bodyMap()));
      if (m.get("type") == null) throw new Http(400, "type is required");
      m.put("user", x.userId());
      m.putIfAbsent("community", x.communityId());
      s.measurements.put(Json.str(m, "_id"), m);
      return measurementView(x, m);
    }
    if (x.is("GET", "/api/mobile/data/measurement/series")) {
      List<Map<String, Object>> out = new ArrayList<>();
      String[][] filters = {{"community", "community"}, {"type", "type"}, {"sessionComplete", "sessionComplete"},
          {"sessionElement", "sessionElement"}, {"trackSession", "trackSession"}, {"pack", "pack"}, {"track", "track"}};
      each:
      for (Map<String, Object> m : s.measurements.values()) {
        if (!x.userId().equals(m.get("user")) || Json.bool(m, "deleted")) continue;
        for (String[] f : filters) {
          String wanted = x.query(f[0]);
          if (wanted != null && !List.of(wanted.split(",")).contains(Json.str(m, f[1]))) continue each;
        }
        String start = Json.str(m, "startDate");
        if (x.query("startDate") != null && (start == null || start.compareTo(x.query("startDate")) < 0)) continue;
        if (x.query("endDate") != null && (start == null || start.compareTo(x.query("endDate")) > 0)) continue;
        if (x.query("startTime") != null && Json.num(m, "startTime", 0) < Double.parseDouble(x.query("startTime"))) continue;
        out.add(measurementView(x, m));
      }
      out.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("startDate"))));
      return Pages.page(out, 1, Math.max(1, out.size()));
    }
    if (x.is("GET", "/api/mobile/data/measurement/{id}")) return measurementView(x, ownMeasurement(x));
    if (x.is("PUT", "/api/mobile/data/measurement/{id}")) {
      Map<String, Object> m = ownMeasurement(x);
      Map<String, Object> body = x.bodyMap();
      for (String k : new String[] {"_id", "user", "createdAt"}) body.remove(k);
      m.putAll(body);
      m.put("updatedAt", Store.now());
      return measurementView(x, m);
    }
    if (x.is("DELETE", "/api/mobile/data/measurement/{id}")) {
      ownMeasurement(x).put("deleted", true);
      return Backend.EMPTY;
    }
    if (x.is("GET", "/api/data-workout-run/{id}")) {
      x.userId();
      Map<String, Object> run = s.records.get("data-workout-run").get(x.param("id"));
      if (run == null || Json.bool(run, "deleted")) throw new Http(404, "No such run");
      return run;
    }
    return Backend.NONE;
  }

  /** Adds a program complete once every session of the program has a complete by the caller. */
  private static void completeTrackIfDone(Exchange x, String trackId, String community) {
    Store s = x.store;
    Map<String, Object> track = s.tracks.get(trackId);
    List<Object> done = new ArrayList<>();
    for (Map<String, Object> c : s.recordsOf(COMPLETE, x.userId())) done.add(c.get("trackSession"));
    for (Map<String, Object> pack : Json.maps(track.get("packs"))) {
      for (Map<String, Object> session : Json.maps(pack.get("sessions"))) if (!done.contains(session.get("_id"))) return;
    }
    for (Map<String, Object> tc : s.recordsOf("track-complete", x.userId())) if (trackId.equals(tc.get("track"))) return;
    Map<String, Object> tc = s.stamp(Json.obj("track", trackId, "user", x.userId(), "community", community,
        "trackTitle", track.get("title"), "category", track.get("category"), "resourceFile", track.get("coverImage"),
        "imageUrl", s.imageUrl(track.get("coverImage"), x.base)));
    s.records.get("track-complete").put(Json.str(tc, "_id"), tc);
    s.changed(x.userId(), "track-complete", Json.str(tc, "_id"), false);
  }

  /** The caller's logs of one activity template, grouped by set group, newest group first. */
  private static List<Object> history(Exchange x, String template) {
    Store s = x.store;
    Map<String, Map<String, Object>> logs = new LinkedHashMap<>();
    for (Map<String, Object> c : s.recordsOf(COMPLETE, x.userId())) {
      Object summary = c.get("trackSessionSummary") != null ? c.get("trackSessionSummary")
          : c.get("summaryJson") != null ? Json.parse(Json.str(c, "summaryJson")) : null;
      for (Map<String, Object> log : Json.maps(Json.map(summary) == null ? null : Json.map(summary).get("activityLogs"))) {
        logs.putIfAbsent(Json.str(log, "_id"), log);
      }
    }
    for (Map<String, Object> log : s.recordsOf("activity-log", x.userId())) logs.put(Json.str(log, "_id"), log);
    Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
    for (Map<String, Object> log : logs.values()) {
      if (!template.equals(log.get("activity")) || Json.bool(log, "deleted")) continue;
      String date = Json.str(log, "date") != null ? Json.str(log, "date") : Json.str(log, "createdAt");
      String key = Json.str(log, "group") != null ? Json.str(log, "group") : Json.str(log, "session") + "@" + date.substring(0, 10);
      Map<String, Object> g = groups.computeIfAbsent(key, k -> Json.obj("group", k, "date", date, "activityLogs", new ArrayList<>()));
      Json.list(g.get("activityLogs")).add(log);
      if (date.compareTo(Json.str(g, "date")) > 0) g.put("date", date);
    }
    List<Object> out = new ArrayList<>(groups.values());
    out.sort(Comparator.comparing((Object g) -> Json.str(Json.map(g), "date")).reversed());
    return out;
  }

  private static Map<String, Object> ownMeasurement(Exchange x) {
    Map<String, Object> m = x.store.measurements.get(x.param("id"));
    if (m == null || Json.bool(m, "deleted") || !x.userId().equals(m.get("user"))) throw new Http(404, "No such measurement");
    return m;
  }

  private static Map<String, Object> measurementView(Exchange x, Map<String, Object> m) {
    Map<String, Object> v = Json.copy(m);
    v.remove("deleted");
    if (x.queryTrue("enrichRef") && m.get("refId") != null) v.put("refObj", x.store.fileView(m.get("refId"), x.base));
    return v;
  }
}
