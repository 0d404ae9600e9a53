// Backend replacement: a member's profile (counts and run totals) and profile timeline, built from
// the user's stored session and program completes, runs, posts, comments, questions, answers and
// likes (ProfileApi).
package stubs.backend;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ProfileRoutes {
  private ProfileRoutes() {}

  static Object handle(Exchange x) {
    Store s = x.store;
    if (x.is("GET", "/api/mobile/profile/{userId}")) {
      String id = subject(x);
      String community = x.query("community") == null || x.query("community").isEmpty() ? x.communityId() : x.query("community");
      Map<String, Object> member = s.memberOf(id, community);
      List<Map<String, Object>> completes = s.recordsOf("track-session-complete", id);
      List<Map<String, Object>> runs = s.recordsOf("data-workout-run", id);
      double total = 0;
      double recentDistance = 0;
      double recentDuration = 0;
      String monthAgo = Instant.now().minus(30, ChronoUnit.DAYS).toString();
      for (Map<String, Object> r : runs) {
        total += Json.num(r, "runDistance", 0);
        String date = Json.str(r, "startDate") != null ? Json.str(r, "startDate") : Json.str(r, "createdAt");
        if (date.compareTo(monthAgo) > 0) {
          recentDistance += Json.num(r, "runDistance", 0);
          recentDuration += Json.num(r, "runDuration", 0);
        }
      }
      return Json.obj("user", s.userView(id, x.userId()), "community", s.communities.get(community),
          "communityRole", Json.str(member, "role"), "goal", member == null || member.get("goal") == null ? "" : member.get("goal"),
          "memberSinceDate", member == null ? null : member.get("createdAt"), "sessionCount", (long) completes.size(),
          "trackCount", (long) s.recordsOf("track-complete", id).size(),
          "postCount", owned(s.posts.values(), id, community), "questionCount", owned(s.questions.values(), id, community),
          "totalRunDistance", total, "recentRunDistance", recentDistance, "recentRunDuration", recentDuration);
    }
    if (x.is("POST", "/api/profile-timeline/feed/{userId}")) {
      String id = subject(x);
      Map<String, Object> body = Json.map(x.body());
      List<Object> types = body == null || body.get("types") == null ? null : Json.list(body.get("types"));
      List<Map<String, Object>> items = new ArrayList<>();
      for (Map<String, Object> c : s.recordsOf("track-session-complete", id)) {
        Map<String, Object> o = Json.copy(c);
        o.remove("trackSessionSummary");
        o.remove("summaryJson");
        items.add(item("TrackSessionComplete", o, Json.str(c, "createdAt"), id));
      }
      for (Map<String, Object> c : s.recordsOf("track-complete", id)) items.add(item("TrackComplete", c, Json.str(c, "createdAt"), id));
      // A run keeps its locations: the row draws its route from them
      for (Map<String, Object> r : s.recordsOf("data-workout-run", id)) {
        items.add(item("DataWorkoutRun", r, Json.str(r, "startDate") != null ? Json.str(r, "startDate") : Json.str(r, "createdAt"), id));
      }
      for (Map<String, Object> p : s.posts.values()) {
        if (!CommunityRoutes.canSee(x, p)) continue;
        if (id.equals(p.get("owner"))) items.add(item("NewsfeedStory", post(x, p), Json.str(p, "createdAt"), id));
        String liked = s.likes.getOrDefault(Json.str(p, "_id"), Map.of()).get(id);
        if (liked != null) items.add(item("NewsfeedStoryLike", post(x, p), liked, id));
      }
      for (Map<String, Object> c : s.comments.values()) {
        Map<String, Object> p = s.posts.get(Json.str(c, "story"));
        if (!id.equals(c.get("owner")) || !CommunityRoutes.canSee(x, c) || p == null || !CommunityRoutes.canSee(x, p)) continue;
        Map<String, Object> o = Json.obj("_id", c.get("_id"), "community", c.get("community"), "owner", c.get("owner"),
            "resourceFiles", c.get("resourceFiles"), "story", post(x, p), "createdAt", c.get("createdAt"), "updatedAt", c.get("updatedAt"),
            "comment", Json.obj("_id", c.get("_id"), "owner", s.userView(id, x.userId()), "type", c.get("type"), "text", c.get("text"),
                "likeCount", CommunityRoutes.likeCount(s, c), "liked", CommunityRoutes.likedBy(s, c, x.userId()),
                "createdAt", c.get("createdAt"), "updatedAt", c.get("updatedAt")));
        items.add(item("NewsfeedStoryComment", o, Json.str(c, "createdAt"), id));
      }
      for (Map<String, Object> q : s.questions.values()) {
        if (!CommunityRoutes.canSee(x, q)) continue;
        if (id.equals(q.get("owner"))) items.add(item("Question", question(x, q), Json.str(q, "createdAt"), id));
        String voted = s.likes.getOrDefault(Json.str(q, "_id"), Map.of()).get(id);
        if (voted != null) items.add(item("QuestionUpvote", question(x, q), voted, id));
      }
      for (Map<String, Object> a : s.answers.values()) {
        Map<String, Object> q = s.questions.get(Json.str(a, "question"));
        if (!CommunityRoutes.canSee(x, a) || q == null || !CommunityRoutes.canSee(x, q)) continue;
        Map<String, Object> o = Json.obj("_id", a.get("_id"), "owner", s.userView(Json.str(a, "owner"), x.userId()),
            "question", question(x, q), "text", a.get("text"), "upvotes", CommunityRoutes.likeCount(s, a),
            "upvotedByUser", CommunityRoutes.likedBy(s, a, x.userId()), "isAcceptedAnswer", Json.bool(a, "isAcceptedAnswer"),
            "createdAt", a.get("createdAt"), "updatedAt", a.get("updatedAt"));
        if (id.equals(a.get("owner"))) items.add(item("Answer", o, Json.str(a, "createdAt"), id));
        String voted = s.likes.getOrDefault(Json.str(a, "_id"), Map.of()).get(id);
        if (voted != null) items.add(item("AnswerUpvote", o, voted, id));
      }
      if (types != null) items.removeIf(i -> !types.contains(i.get("objType")));
      items.sort(Comparator.comparing((Map<String, Object> i) -> Json.str(i, "date")).reversed());
      return Pages.page(items, x.queryInt("page", 1), x.queryInt("n", 25));
    }
    return Backend.NONE;
  }

  /** The profile's user; unknown or blocked users are not found. */
  private static String subject(Exchange x) {
    String id = x.param("userId");
    if (!x.store.users.containsKey(id) || x.store.blockedBetween(x.userId(), id)) throw new Http(404, "No such user");
    return id;
  }

  private static long owned(java.util.Collection<Map<String, Object>> docs, String id, String community) {
    return docs.stream().filter(d -> id.equals(d.get("owner")) && community.equals(d.get("community")) && !Json.bool(d, "deleted")).count();
  }

  private static Map<String, Object> item(String type, Map<String, Object> object, String date, String user) {
    return Json.obj("_id", type + ":" + object.get("_id"), "objType", type, "objRef", object.get("_id"), "date", date,
        "user", user, "community", object.get("community") instanceof String ? object.get("community") : null,
        "_isSeparator", false, "object", object, "createdAt", date, "updatedAt", date);
  }

  private static Map<String, Object> post(Exchange x, Map<String, Object> p) {
    Map<String, Object> v = CommunityRoutes.postView(x, p);
    v.put("community", p.get("community"));
    return v;
  }

  private static Map<String, Object> question(Exchange x, Map<String, Object> q) {
    Map<String, Object> v = CommunityRoutes.questionView(x, q);
    v.put("community", q.get("community"));
    return v;
  }
}
