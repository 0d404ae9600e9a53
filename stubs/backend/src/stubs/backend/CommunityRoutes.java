// Backend replacement: communities and the community feed (CommunityService): my communities,
// experience and goal, posts and questions newest first, search, comments and answers, likes and
// votes, edit, delete, report (reported items drop out for the reporter) and block.
package stubs.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CommunityRoutes {
  private CommunityRoutes() {}

  static Object handle(Exchange x) {
    Store s = x.store;
    if (x.is("GET", "/api/community/my")) {
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> m : s.members.values()) {
        if (x.userId().equals(m.get("user")) && out.size() < x.queryInt("n", 1000)) out.add(s.communities.get(Json.str(m, "community")));
      }
      return out;
    }
    if (x.is("POST", "/api/community/account")) {
      Map<String, Object> member = s.ensureMember(x.userId(), x.communityId());
      Map<String, Object> body = x.bodyMap();
      if (body.get("exp") != null) member.put("exp", body.get("exp"));
      if (body.get("goal") != null) member.put("goal", body.get("goal"));
      member.put("updatedAt", Store.now());
      return member;
    }
    if (x.is("POST", "/api/community-feed/{id}/latest")) {
      return Pages.page(entries(x, x.param("id"), null), x.queryInt("page", 1), x.queryInt("n", 25));
    }
    if (x.is("POST", "/api/community-feed/{id}/search")) {
      String q = x.query("q") == null ? "" : x.query("q").toLowerCase(Locale.ROOT);
      return Pages.page(entries(x, x.param("id"), q), x.queryInt("page", 1), x.queryInt("n", 25));
    }
    if (x.is("POST", "/api/newsfeed-stories")) {
      Map<String, Object> body = x.bodyMap();
      String community = Json.str(body, "community");
      if (s.memberOf(x.userId(), community == null ? "" : community) == null) throw new Http(403, "Not a member of this community");
      String type = Json.str(body, "type");
      if (type == null || !type.startsWith("og.newsfeed-story")) throw new Http(400, "Unknown story type");
      Map<String, Object> post = s.stamp(Json.obj("type", type, "text", Json.str(body, "text") == null ? "" : body.get("text"),
          "community", community, "owner", x.userId(), "mediaWidth", body.get("mediaWidth"),
          "mediaHeight", body.get("mediaHeight"), "resourceFiles", files(x, body)));
      s.posts.put(Json.str(post, "_id"), post);
      return postView(x, post);
    }
    if (x.is("GET", "/api/newsfeed-stories/{id}")) return postView(x, visible(x, s.posts, x.param("id")));
    if (x.is("PUT", "/api/newsfeed-stories/{id}")) {
      Map<String, Object> post = mine(x, s.posts, x.param("id"));
      post.put("text", text(x.bodyMap(), "text"));
      post.put("updatedAt", Store.now());
      return postView(x, post);
    }
    if (x.is("DELETE", "/api/newsfeed-stories/{id}")) return delete(mine(x, s.posts, x.param("id")));
    if (x.is("POST", "/api/newsfeed-stories/{id}/like")) return like(x, s.posts, "your post", "newsfeed-story");
    if (x.is("POST", "/api/newsfeed-stories/{id}/unlike")) return unlike(x, s.posts);
    if (x.is("POST", "/api/newsfeed-stories/{id}/report")) return report(x, s.posts);
    if (x.is("GET", "/api/newsfeed-stories/{id}/comments")) {
      String story = Json.str(visible(x, s.posts, x.param("id")), "_id");
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> c : s.comments.values()) {
        if (story.equals(c.get("story")) && canSee(x, c)) out.add(commentView(x, c));
      }
      return Pages.page(out, x.queryInt("page", 1), x.queryInt("n", 25));
    }
    if (x.is("POST", "/api/newsfeed-stories/{id}/comment")) {
      Map<String, Object> post = visible(x, s.posts, x.param("id"));
      Map<String, Object> body = x.bodyMap();
      Map<String, Object> c = s.stamp(Json.obj("story", post.get("_id"), "community", post.get("community"),
          "owner", x.userId(), "text", text(body, "text"), "type", Json.str(body, "type") == null ? "og.comment.text" : body.get("type"),
          "resourceFiles", files(x, body)));
      s.comments.put(Json.str(c, "_id"), c);
      replied(x, post, s.comments, "story", "commented on your post", "also commented on a post you follow", "newsfeed-story");
      return commentView(x, c);
    }
    if (x.is("DELETE", "/api/newsfeed-stories/{storyId}/comment/{commentId}")) {
      Map<String, Object> c = mine(x, s.comments, x.param("commentId"));
      if (!x.param("storyId").equals(c.get("story"))) throw new Http(404, "No such comment on this story");
      return delete(c);
    }
    if (x.is("POST", "/api/newsfeed-stories/comment/{id}/report")) return report(x, s.comments);
    if (x.is("PUT", "/api/comments/{id}")) {
      Map<String, Object> c = mine(x, s.comments, x.param("id"));
      c.put("text", text(x.bodyMap(), "text"));
      c.put("updatedAt", Store.now());
      return commentView(x, c);
    }
    if (x.is("POST", "/api/comments/{id}/like")) return like(x, s.comments, "your comment", null);
    if (x.is("POST", "/api/comments/{id}/unlike")) return unlike(x, s.comments);
    if (x.is("POST", "/api/question")) {
      Map<String, Object> body = x.bodyMap();
      String community = Json.str(body, "community");
      if (s.memberOf(x.userId(), community == null ? "" : community) == null) throw new Http(403, "Not a member of this community");
      Map<String, Object> q = s.stamp(Json.obj("title", text(body, "title"), "description", Json.str(body, "description"),
          "community", community, "owner", x.userId(), "mediaWidth", body.get("mediaWidth"),
          "mediaHeight", body.get("mediaHeight"), "resourceFiles", files(x, body)));
      s.questions.put(Json.str(q, "_id"), q);
      return questionView(x, q);
    }
    if (x.is("GET", "/api/question/{id}")) return questionView(x, visible(x, s.questions, x.param("id")));
    if (x.is("PUT", "/api/question/{id}")) {
      Map<String, Object> q = mine(x, s.questions, x.param("id"));
      Map<String, Object> body = x.bodyMap();
      q.put("title", text(body, "title"));
      q.put("description", Json.str(body, "description"));
      q.put("updatedAt", Store.now());
      return questionView(x, q);
    }
    if (x.is("DELETE", "/api/question/{id}")) return delete(mine(x, s.questions, x.param("id")));
    if (x.is("POST", "/api/question/{id}/upvote")) return like(x, s.questions, "your question", "question");
    if (x.is("POST", "/api/question/{id}/downvote")) return unlike(x, s.questions);
    if (x.is("POST", "/api/question/{id}/report")) return report(x, s.questions);
    if (x.is("GET", "/api/question/{id}/answer")) {
      String question = Json.str(visible(x, s.questions, x.param("id")), "_id");
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> a : s.answers.values()) {
        if (question.equals(a.get("question")) && canSee(x, a)) out.add(answerView(x, a));
      }
      return Pages.page(out, x.queryInt("page", 1), x.queryInt("n", 25));
    }
    if (x.is("POST", "/api/question/{id}/answer")) {
      Map<String, Object> q = visible(x, s.questions, x.param("id"));
      Map<String, Object> a = s.stamp(Json.obj("question", q.get("_id"), "community", q.get("community"),
          "owner", x.userId(), "text", text(x.bodyMap(), "text"), "resourceFiles", files(x, x.bodyMap())));
      s.answers.put(Json.str(a, "_id"), a);
      replied(x, q, s.answers, "question", "answered your question", "also answered a question you follow", "question");
      return answerView(x, a);
    }
    if (x.is("PUT", "/api/question/answer/{id}")) {
      Map<String, Object> a = mine(x, s.answers, x.param("id"));
      a.put("text", text(x.bodyMap(), "text"));
      a.put("updatedAt", Store.now());
      return answerView(x, a);
    }
    if (x.is("DELETE", "/api/question/answer/{id}")) return delete(mine(x, s.answers, x.param("id")));
    if (x.is("POST", "/api/question/answer/{id}/upvote")) return like(x, s.answers, "your answer", null);
    if (x.is("POST", "/api/question/answer/{id}/downvote")) return unlike(x, s.answers);
    if (x.is("POST", "/api/question/answer/{id}/report")) return report(x, s.answers);
    if (x.is("POST", "/api/users/block/{id}")) {
      String other = x.param("id");
      if (other.equals(x.userId())) throw new Http(400, "You cannot block yourself");
      if (!s.users.containsKey(other)) throw new Http(404, "No such user");
      s.blocks.computeIfAbsent(x.userId(), k -> new HashSet<>()).add(other);
      return Backend.EMPTY;
    }
    return Backend.NONE;
  }

  /** Feed or search entries of a community, newest first; q == null means no text filter. */
  private static List<Object> entries(Exchange x, String communityId, String q) {
    Store s = x.store;
    if (!s.communities.containsKey(communityId)) throw new Http(404, "No such community");
    Object bodyTypes = Json.map(x.body()) == null ? null : x.bodyMap().get("types");
    Set<Object> types = bodyTypes == null ? null : new HashSet<>(Json.list(bodyTypes));
    List<Map<String, Object>> found = new ArrayList<>();
    for (Map<String, Object> p : s.posts.values()) {
      if (communityId.equals(p.get("community")) && canSee(x, p) && (types == null || types.contains(p.get("type")))
          && (q == null || Json.str(p, "text").toLowerCase(Locale.ROOT).contains(q))) found.add(p);
    }
    for (Map<String, Object> qu : s.questions.values()) {
      String words = (Json.str(qu, "title") + " " + Json.str(qu, "description")).toLowerCase(Locale.ROOT);
      if (communityId.equals(qu.get("community")) && canSee(x, qu) && (q == null || words.contains(q))) found.add(qu);
    }
    found.sort(Comparator.comparing((Map<String, Object> d) -> Json.str(d, "createdAt")).reversed());
    List<Object> out = new ArrayList<>();
    for (Map<String, Object> d : found) {
      boolean post = s.posts.containsKey(Json.str(d, "_id"));
      Map<String, Object> view = post ? postView(x, d) : questionView(x, d);
      long popularity = (long) (Json.num(view, post ? "likeCount" : "upvotes", 0) + Json.num(view, post ? "commentCount" : "answerCount", 0));
      out.add(Json.obj("_id", d.get("_id"), "type", post ? "newsfeed-story" : "question", "popularity", popularity, "object", view));
    }
    return out;
  }

  static boolean canSee(Exchange x, Map<String, Object> doc) {
    String viewer = x.userId();
    return !Json.bool(doc, "deleted") && !x.store.reports.getOrDefault(viewer, Map.of()).containsKey(Json.str(doc, "_id"))
        && !x.store.blockedBetween(viewer, Json.str(doc, "owner"));
  }

  private static Map<String, Object> visible(Exchange x, Map<String, Map<String, Object>> table, String id) {
    Map<String, Object> doc = table.get(id);
    if (doc == null || !canSee(x, doc)) throw new Http(404, "Not found");
    return doc;
  }

  private static Map<String, Object> mine(Exchange x, Map<String, Map<String, Object>> table, String id) {
    Map<String, Object> doc = visible(x, table, id);
    if (!x.userId().equals(doc.get("owner"))) throw new Http(403, "Only the author can change this");
    return doc;
  }

  private static Object delete(Map<String, Object> doc) {
    doc.put("deleted", true);
    doc.put("updatedAt", Store.now());
    return Backend.EMPTY;
  }

  private static Object like(Exchange x, Map<String, Map<String, Object>> table, String what, String link) {
    Map<String, Object> doc = visible(x, table, x.param("id"));
    Map<String, String> by = x.store.likes.computeIfAbsent(Json.str(doc, "_id"), k -> new HashMap<>());
    if (by.putIfAbsent(x.userId(), Store.now()) == null) {
      String target = link != null ? Json.str(doc, "_id") : Json.str(doc, doc.containsKey("story") ? "story" : "question");
      String kind = link != null ? link : doc.containsKey("story") ? "newsfeed-story" : "question";
      HomeRoutes.notify(x, Json.str(doc, "owner"), "prefNotificationCommunityLike", "liked " + what, kind, target,
          Json.str(doc, "community"));
    }
    return Backend.EMPTY;
  }

  private static Object unlike(Exchange x, Map<String, Map<String, Object>> table) {
    Map<String, Object> doc = visible(x, table, x.param("id"));
    x.store.likes.getOrDefault(Json.str(doc, "_id"), new HashMap<>()).remove(x.userId());
    return Backend.EMPTY;
  }

  private static Object report(Exchange x, Map<String, Map<String, Object>> table) {
    Map<String, Object> doc = visible(x, table, x.param("id"));
    String reason = Json.str(x.bodyMap(), "reason");
    if (reason == null || reason.isBlank()) throw new Http(400, "A reason is required");
    x.store.reports.computeIfAbsent(x.userId(), k -> new HashMap<>()).put(Json.str(doc, "_id"), reason);
    return Backend.EMPTY;
  }

  /** Tells the author, and everyone else who replied, about a new reply. */
  private static void replied(Exchange x, Map<String, Object> parent, Map<String, Map<String, Object>> replies,
      String parentKey, String toAuthor, String toOthers, String kind) {
    String id = Json.str(parent, "_id");
    String community = Json.str(parent, "community");
    HomeRoutes.notify(x, Json.str(parent, "owner"), "prefNotificationCommunityResponse", toAuthor, kind, id, community);
    Set<String> told = new HashSet<>(Set.of(Json.str(parent, "owner")));
    for (Map<String, Object> r : replies.values()) {
      String owner = Json.str(r, "owner");
      if (id.equals(r.get(parentKey)) && !Json.bool(r, "deleted") && told.add(owner)) {
        HomeRoutes.notify(x, owner, "prefNotificationCommunityMutualResponse", toOthers, kind, id, community);
      }
    }
  }

  private static String text(Map<String, Object> body, String key) {
    String t = Json.str(body, key);
    if (t == null) throw new Http(400, key + " is required");
    return t;
  }

  private static List<Object> files(Exchange x, Map<String, Object> body) {
    List<Object> ids = Json.list(body.get("resourceFiles"));
    for (Object id : ids) if (!x.store.resourceFiles.containsKey(String.valueOf(id))) throw new Http(400, "Unknown resource file " + id);
    return ids;
  }

  static long likeCount(Store s, Map<String, Object> doc) {
    return s.likes.getOrDefault(Json.str(doc, "_id"), Map.of()).size();
  }

  static boolean likedBy(Store s, Map<String, Object> doc, String user) {
    return s.likes.getOrDefault(Json.str(doc, "_id"), Map.of()).containsKey(user);
  }

  private static long replies(Exchange x, Map<String, Map<String, Object>> table, String key, Object id) {
    return table.values().stream().filter(r -> id.equals(r.get(key)) && canSee(x, r)).count();
  }

  static Map<String, Object> postView(Exchange x, Map<String, Object> p) {
    Store s = x.store;
    String viewer = x.userId();
    return Json.obj("_id", p.get("_id"), "type", p.get("type"), "text", p.get("text"),
        "mediaWidth", p.get("mediaWidth"), "mediaHeight", p.get("mediaHeight"),
        "community", s.communities.get(Json.str(p, "community")), "owner", s.userView(Json.str(p, "owner"), viewer),
        "resourceFiles", s.fileViews(p.get("resourceFiles"), x.base), "likeCount", likeCount(s, p),
        "liked", likedBy(s, p, viewer), "commentCount", replies(x, s.comments, "story", p.get("_id")),
        "createdAt", p.get("createdAt"), "updatedAt", p.get("updatedAt"));
  }

  static Map<String, Object> commentView(Exchange x, Map<String, Object> c) {
    Store s = x.store;
    String viewer = x.userId();
    return Json.obj("_id", c.get("_id"), "story", c.get("story"), "community", c.get("community"),
        "owner", s.userView(Json.str(c, "owner"), viewer), "resourceFiles", filesOrNone(s, c, x),
        "comment", Json.obj("_id", c.get("_id"), "text", c.get("text"), "type", c.get("type"), "owner", c.get("owner"),
            "likeCount", likeCount(s, c), "liked", likedBy(s, c, viewer), "createdAt", c.get("createdAt"),
            "updatedAt", c.get("updatedAt")),
        "createdAt", c.get("createdAt"), "updatedAt", c.get("updatedAt"));
  }

  /** Questions and comments without files leave the field out: the app takes the first of a present list. */
  private static List<Object> filesOrNone(Store s, Map<String, Object> doc, Exchange x) {
    List<Object> files = s.fileViews(doc.get("resourceFiles"), x.base);
    return files.isEmpty() ? null : files;
  }

  static Map<String, Object> questionView(Exchange x, Map<String, Object> q) {
    Store s = x.store;
    String viewer = x.userId();
    boolean accepted = s.answers.values().stream().anyMatch(a -> q.get("_id").equals(a.get("question"))
        && Json.bool(a, "isAcceptedAnswer") && !Json.bool(a, "deleted"));
    return Json.obj("_id", q.get("_id"), "title", q.get("title"), "description", q.get("description"),
        "community", s.communities.get(Json.str(q, "community")), "owner", s.userView(Json.str(q, "owner"), viewer),
        "resourceFiles", filesOrNone(s, q, x), "answerCount", replies(x, s.answers, "question", q.get("_id")),
        "upvotes", likeCount(s, q), "upvotedByUser", likedBy(s, q, viewer), "hasAcceptedAnswer", accepted,
        "createdAt", q.get("createdAt"), "updatedAt", q.get("updatedAt"));
  }

  static Map<String, Object> answerView(Exchange x, Map<String, Object> a) {
    Store s = x.store;
    String viewer = x.userId();
    return Json.obj("_id", a.get("_id"), "question", a.get("question"), "text", a.get("text"),
        "owner", s.userView(Json.str(a, "owner"), viewer), "resourceFiles", s.fileViews(a.get("resourceFiles"), x.base),
        "upvotes", likeCount(s, a), "upvotedByUser", likedBy(s, a, viewer),
        "isAcceptedAnswer", Json.bool(a, "isAcceptedAnswer"), "createdAt", a.get("createdAt"), "updatedAt", a.get("updatedAt"));
  }
}
