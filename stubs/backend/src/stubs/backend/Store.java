// Backend replacement: the in-memory state. It starts from the seed data file and then holds
// everything the app sends: users (passwords hashed), members, tokens, community content, likes,
// reports, blocks, notifications, synced records with a change log, measurements and uploads.
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class Store {
  static final String[] SYNC_TYPES = {"user", "track-complete", "track-enrollment",
      "track-session-complete", "track-variable-instance", "data-workout-run", "activity-log"};

  final Map<String, Object> settings;
  final Map<String, Map<String, Object>> communities = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> members = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> resourceFiles = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> tags = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> tracks = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> packs = new HashMap<>();
  final Map<String, Map<String, Object>> sessions = new HashMap<>();
  final Map<String, Map<String, Object>> posts = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> comments = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> questions = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> answers = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> notifications = new LinkedHashMap<>();
  final Map<String, Map<String, Object>> measurements = new LinkedHashMap<>();
  /** Synced records by sync type, then id; session completes posted directly land here too. */
  final Map<String, Map<String, Map<String, Object>>> records = new HashMap<>();
  /** Likes and upvotes: object id to user id to the time of the like. */
  final Map<String, Map<String, String>> likes = new HashMap<>();
  /** Reports: user id to reported object id to the reason given. */
  final Map<String, Map<String, String>> reports = new HashMap<>();
  final Map<String, Set<String>> blocks = new HashMap<>();
  final Map<String, String> passwords = new HashMap<>();
  final Map<String, String> tokens = new HashMap<>();
  final Map<String, Map<String, Object>> memberProperties = new HashMap<>();
  /** Every change to a synced record: seq, owner, type, id, deleted. */
  final List<Map<String, Object>> changes = new ArrayList<>();
  final Map<String, byte[]> uploads = new HashMap<>();
  final Map<String, String> uploadTypes = new HashMap<>();
  final List<Map<String, Object>> passwordResets = new ArrayList<>();
  final List<Map<String, Object>> purchases = new ArrayList<>();
  final byte[] signingKey = new byte[32];
  Map<String, Object> status;
  long seq;
  private final SecureRandom random = new SecureRandom();

  Store(String seedJson) {
    random.nextBytes(signingKey);
    for (String t : SYNC_TYPES) records.put(t, new LinkedHashMap<>());
    settings = Json.map(Json.parse(seedJson));
    status = Json.map(settings.remove("systemStatus"));
    put(communities, settings.remove("communities"));
    put(resourceFiles, settings.remove("resourceFiles"));
    put(tags, settings.remove("tags"));
    for (Map<String, Object> u : Json.maps(settings.remove("users"))) {
      String password = (String) u.remove("password");
      List<Map<String, Object>> memberships = Json.maps(u.remove("memberships"));
      stamp(u);
      users.put(Json.str(u, "_id"), u);
      if (password != null) passwords.put(Json.str(u, "_id"), hash(password));
      for (Map<String, Object> m : memberships) {
        Map<String, Object> member = ensureMember(Json.str(u, "_id"), Json.str(m, "community"));
        member.putAll(m);
      }
    }
    for (Map<String, Object> t : Json.maps(settings.remove("tracks"))) loadTrack(t);
    for (String list : new String[] {"homeCards", "plans"}) Json.maps(settings.get(list)).forEach(this::stamp);
    for (String table : new String[] {"posts", "comments", "questions", "answers"}) {
      Map<String, Map<String, Object>> target = table.equals("posts") ? posts
          : table.equals("comments") ? comments : table.equals("questions") ? questions : answers;
      for (Map<String, Object> d : Json.maps(settings.remove(table))) target.put(Json.str(stamp(d), "_id"), d);
    }
  }

  private void put(Map<String, Map<String, Object>> table, Object docs) {
    for (Map<String, Object> d : Json.maps(docs)) table.put(Json.str(stamp(d), "_id"), d);
  }

  /** Fills what a track's parts take from their parents: ids, orderings, types and the graph. */
  private void loadTrack(Map<String, Object> track) {
    String trackId = Json.str(stamp(track), "_id");
    tracks.put(trackId, track);
    track.putIfAbsent("apiVersion", 8L);
    for (Map<String, Object> variable : Json.maps(track.get("variables"))) stamp(variable).put("track", trackId);
    int packOrder = 0;
    for (Map<String, Object> pack : Json.maps(track.get("packs"))) {
      stamp(pack).put("track", trackId);
      pack.putIfAbsent("ordering", (long) packOrder++);
      packs.put(Json.str(pack, "_id"), pack);
      int sessionOrder = 0;
      for (Map<String, Object> session : Json.maps(pack.get("sessions"))) {
        String sessionId = Json.str(stamp(session), "_id");
        session.put("pack", Json.str(pack, "_id"));
        session.put("type", track.get("type"));
        session.put("isPremium", Json.bool(track, "isPremium"));
        session.putIfAbsent("ordering", (long) sessionOrder++);
        sessions.put(sessionId, session);
        if ("og.go-session".equals(track.get("type"))) track.putIfAbsent("goSession", sessionId);
        List<Map<String, Object>> elements = Json.maps(session.get("elements"));
        Set<String> inSets = new HashSet<>();
        for (Map<String, Object> set : Json.maps(session.get("sets"))) {
          stamp(set);
          for (Object e : Json.list(set.get("elements"))) inSets.add(String.valueOf(e));
        }
        int elementOrder = 0;
        for (Map<String, Object> element : elements) {
          stamp(element).put("trackSession", sessionId);
          element.putIfAbsent("ordering", (long) elementOrder++);
          element.putIfAbsent("conditionJoin", "and");
        }
        if (session.get("graph") == null) session.put("graph", linearGraph(elements, Json.maps(session.get("sets")), inSets));
      }
    }
  }

  /** A graph walking the elements in order, with each set placed where its first element is. */
  private static Map<String, Object> linearGraph(List<Map<String, Object>> elements,
      List<Map<String, Object>> sets, Set<String> inSets) {
    List<Map<String, Object>> nodes = new ArrayList<>();
    for (Map<String, Object> e : elements) {
      String id = Json.str(e, "_id");
      if (!inSets.contains(id)) nodes.add(Json.obj("_id", id, "type", "element"));
      for (Map<String, Object> set : sets) {
        if (id.equals(String.valueOf(Json.list(set.get("elements")).get(0)))) {
          nodes.add(Json.obj("_id", Json.str(set, "_id"), "type", "set"));
        }
      }
    }
    Map<String, Object> byId = new LinkedHashMap<>();
    for (int i = 0; i < nodes.size(); i++) {
      if (i + 1 < nodes.size()) nodes.get(i).put("next", nodes.get(i + 1).get("_id"));
      byId.put(Json.str(nodes.get(i), "_id"), nodes.get(i));
    }
    return Json.obj("head", nodes.isEmpty() ? null : nodes.get(0).get("_id"), "nodes", byId);
  }

  // Ids, times and hashes ////////////////////////////////////////////////////////////////////

  String newId() {
    return String.format("%08x%016x", Instant.now().getEpochSecond(), random.nextLong());
  }

  String newToken() {
    byte[] b = new byte[24];
    random.nextBytes(b);
    return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
  }

  static String now() {
    return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
  }

  /** Gives a document an id and creation times when it has none. */
  Map<String, Object> stamp(Map<String, Object> doc) {
    doc.putIfAbsent("_id", newId());
    doc.putIfAbsent("createdAt", now());
    doc.putIfAbsent("updatedAt", doc.get("createdAt"));
    return doc;
  }

  String hash(String password) {
    byte[] salt = new byte[16];
    random.nextBytes(salt);
    return Base64.getEncoder().encodeToString(salt) + ":" + pbkdf2(password, salt);
  }

  static boolean verify(String password, String stored) {
    if (password == null || stored == null) return false;
    String[] parts = stored.split(":");
    return pbkdf2(password, Base64.getDecoder().decode(parts[0])).equals(parts[1]);
  }

  private static String pbkdf2(String password, byte[] salt) {
    try {
      KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20000, 256);
      byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
      return Base64.getEncoder().encodeToString(key);
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  // Users, tokens and members ////////////////////////////////////////////////////////////////

  Map<String, Object> userForToken(String token) {
    String id = token == null ? null : tokens.get(token);
    return id == null ? null : users.get(id);
  }

  Map<String, Object> userByEmail(String email) {
    for (Map<String, Object> u : users.values()) {
      if (email != null && email.trim().equalsIgnoreCase(Json.str(u, "email"))) return u;
    }
    return null;
  }

  Map<String, Object> communityByIdentifier(String identifier) {
    for (Map<String, Object> c : communities.values()) {
      if (identifier != null && identifier.equals(c.get("identifier"))) return c;
    }
    return null;
  }

  Map<String, Object> firstCommunityOf(String userId) {
    for (Map<String, Object> m : members.values()) {
      if (userId.equals(m.get("user"))) return communities.get(Json.str(m, "community"));
    }
    return null;
  }

  Map<String, Object> memberOf(String userId, String communityId) {
    for (Map<String, Object> m : members.values()) {
      if (userId.equals(m.get("user")) && communityId.equals(m.get("community"))) return m;
    }
    return null;
  }

  Map<String, Object> ensureMember(String userId, String communityId) {
    Map<String, Object> m = memberOf(userId, communityId);
    if (m == null) {
      m = stamp(Json.obj("community", communityId, "user", userId, "role", "member"));
      members.put(Json.str(m, "_id"), m);
    }
    return m;
  }

  /** A user as others see it (no e-mail), or in full for the user itself. */
  Map<String, Object> userView(String userId, String viewerId) {
    Map<String, Object> u = users.get(userId);
    if (u == null) return Json.obj("_id", userId);
    Map<String, Object> view = Json.copy(u);
    if (!userId.equals(viewerId)) view.remove("email");
    return view;
  }

  boolean blockedBetween(String a, String b) {
    return blocks.getOrDefault(a, Set.of()).contains(b) || blocks.getOrDefault(b, Set.of()).contains(a);
  }

  // Synced records and the change log ////////////////////////////////////////////////////////

  void changed(String owner, String type, String id, boolean deleted) {
    changes.add(Json.obj("seq", ++seq, "owner", owner, "type", type, "id", id, "deleted", deleted));
  }

  Map<String, Object> record(String type, String id) {
    return "user".equals(type) ? users.get(id) : records.get(type).get(id);
  }

  /** Live records of one type owned by a user (user field, or owner for some types). */
  List<Map<String, Object>> recordsOf(String type, String userId) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> r : records.get(type).values()) {
      if (!Json.bool(r, "deleted") && (userId.equals(r.get("user")) || userId.equals(r.get("owner")))) out.add(r);
    }
    return out;
  }

  // Resource files and media URLs ////////////////////////////////////////////////////////////

  /** A resource file with every URL pointing at the replacement. */
  Map<String, Object> fileView(Object idOrNull, String base) {
    Map<String, Object> f = idOrNull == null ? null : resourceFiles.get(String.valueOf(idOrNull));
    if (f == null) return null;
    Map<String, Object> v = Json.copy(f);
    String id = Json.str(f, "_id");
    if (f.get("s3key") != null) {
      String url = base + "/files/" + f.get("s3key");
      for (String k : new String[] {"url", "mobileUrl", "thumbnailUrl", "previewUrl", "downloadUrl"}) v.put(k, url);
      if ("og.video".equals(f.get("type"))) v.put("streamUrl", base + "/media/" + id + ".m3u8");
    } else if ("og.photo".equals(f.get("type"))) {
      for (String k : new String[] {"url", "mobileUrl", "thumbnailUrl", "previewUrl", "downloadUrl"}) {
        v.put(k, base + "/media/" + id + ".png");
      }
    } else {
      v.put("url", base + "/media/" + id + ".mp3");
      v.put("downloadUrl", base + "/media/" + id + ".mp3");
      v.put("streamUrl", base + "/media/" + id + ".m3u8");
      v.put("thumbnailUrl", base + "/media/" + id + ".png");
      v.put("previewUrl", base + "/media/" + id + ".png");
    }
    v.putIfAbsent("processed", true);
    v.putIfAbsent("owner", "");
    return v;
  }

  List<Object> fileViews(Object ids, String base) {
    List<Object> out = new ArrayList<>();
    for (Object id : Json.list(ids)) {
      Map<String, Object> v = fileView(id, base);
      if (v != null) out.add(v);
    }
    return out;
  }

  String imageUrl(Object fileId, String base) {
    Map<String, Object> v = fileView(fileId, base);
    return v == null ? null : Json.str(v, "mobileUrl");
  }

  static String utf8(byte[] bytes) {
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
