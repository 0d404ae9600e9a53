// Backend replacement: home cards from the seed's card settings (shown by membership), the current
// program carousel from the user's session completes, and notifications raised by community
// activity: recent, unread count, mark one, mark all (HomeService).
package stubs.backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeRoutes {
  private HomeRoutes() {}

  static Object handle(Exchange x) {
    Store s = x.store;
    if (x.is("GET", "/api/mobile/home-v2/cards")) {
      String community = x.communityId();
      boolean paid = paid(s.memberOf(x.userId(), community));
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> card : Json.maps(s.settings.get("homeCards"))) {
        String audience = Json.str(card, "audience");
        if (!community.equals(card.get("communityId")) || ("unpaid".equals(audience) && paid)
            || ("paid".equals(audience) && !paid)) continue;
        Map<String, Object> v = Json.copy(card);
        v.remove("audience");
        Map<String, Object> content = Json.map(v.get("content"));
        if (content != null) {
          for (Map<String, Object> media : Json.maps(content.get("foregroundMedia"))) {
            String id = Json.str(media, "entityId");
            media.put("entity", "Track".equals(media.get("type")) && s.tracks.containsKey(id)
                ? CatalogRoutes.catalogItem(s, s.tracks.get(id), x.base) : s.fileView(id, x.base));
          }
          List<Object> tags = new ArrayList<>();
          for (Object id : Json.list(content.get("tags"))) {
            Map<String, Object> t = s.tags.get(String.valueOf(id));
            if (t != null) tags.add(Json.obj("_id", id, "name", t.get("name"), "community", t.get("community")));
          }
          content.put("tags", tags);
        }
        out.add(v);
      }
      return out;
    }
    if (x.is("POST", "/api/mobile/home/cards")) {
      Map<String, Object> body = Json.map(x.body());
      List<Object> types = body == null ? List.of("og.home.card.program-carousel") : Json.list(body.get("types"));
      List<Object> cards = new ArrayList<>();
      if (types.contains("og.home.card.program-carousel")) {
        String community = x.query("community");
        Map<String, Object> card = carousel(x, community == null || community.isEmpty() ? x.communityId() : community);
        if (card != null) cards.add(card);
      }
      return Pages.page(cards, x.queryInt("page", 1), x.queryInt("n", 1));
    }
    if (x.is("POST", "/api/mobile/notification/recent")) {
      Map<String, Object> body = Json.map(x.body());
      List<Object> types = body == null ? List.of("og.info") : Json.list(body.get("types"));
      List<Map<String, Object>> mine = mine(x);
      mine.removeIf(n -> !types.contains(n.get("type")));
      mine.sort(Comparator.comparing((Map<String, Object> n) -> Json.str(n, "createdAt")).reversed());
      return Pages.page(mine, x.queryInt("page", 1), x.queryInt("n", 25));
    }
    if (x.is("GET", "/api/mobile/notification/unread-count")) {
      return Json.obj("unreadCount", mine(x).stream().filter(n -> Json.bool(n, "unread")).count());
    }
    if (x.is("POST", "/api/mobile/notification/mark/{id}")) {
      Map<String, Object> n = s.notifications.get(x.param("id"));
      if (n == null || !x.userId().equals(n.get("owner"))) throw new Http(404, "No such notification");
      n.put("unread", false);
      return Backend.EMPTY;
    }
    if (x.is("POST", "/api/mobile/notification/mark-all")) {
      mine(x).forEach(n -> n.put("unread", false));
      return Backend.EMPTY;
    }
    return Backend.NONE;
  }

  static boolean paid(Map<String, Object> member) {
    String expires = Json.str(member, "membershipExpires");
    return expires != null && Instant.parse(expires).isAfter(Instant.now());
  }

  private static List<Map<String, Object>> mine(Exchange x) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Map<String, Object> n : x.store.notifications.values()) if (x.userId().equals(n.get("owner"))) out.add(n);
    return out;
  }

  /** The program of the latest session complete (or the welcome program) with the next session. */
  private static Map<String, Object> carousel(Exchange x, String communityId) {
    Store s = x.store;
    List<Map<String, Object>> completes = s.recordsOf("track-session-complete", x.userId());
    completes.sort(Comparator.comparing((Map<String, Object> c) -> Json.str(c, "createdAt")).reversed());
    Map<String, Object> track = null;
    for (Map<String, Object> c : completes) {
      Map<String, Object> t = s.tracks.get(Json.str(c, "track"));
      if (t != null && "og.program".equals(t.get("type")) && communityId.equals(t.get("community"))) {
        track = t;
        break;
      }
    }
    boolean welcome = track == null;
    if (welcome) track = s.tracks.get(Json.str(s.settings, "welcomeTrack"));
    if (track == null || !communityId.equals(track.get("community"))) return null;
    Set<Object> done = new HashSet<>();
    for (Map<String, Object> c : completes) done.add(c.get("trackSession"));
    List<Object> items = new ArrayList<>();
    Object current = null;
    Object last = null;
    for (Map<String, Object> pack : Json.maps(track.get("packs"))) {
      for (Map<String, Object> session : Json.maps(pack.get("sessions"))) {
        Object cover = session.get("coverImage") != null ? session.get("coverImage") : track.get("coverImage");
        items.add(Json.obj("_id", session.get("_id"), "title", session.get("title"), "coverUrl", s.imageUrl(cover, x.base),
            "durationMins", session.get("estimatedTime"), "createdAt", session.get("createdAt"), "updatedAt", session.get("updatedAt")));
        if (current == null && !done.contains(session.get("_id"))) current = session.get("_id");
        last = session.get("_id");
      }
    }
    return Json.obj("_id", track.get("_id"), "title", track.get("title"), "coverUrl", s.imageUrl(track.get("coverImage"), x.base),
        "currentItem", current != null ? current : last, "isWelcomeTrack", welcome, "items", items,
        "itemCount", (long) items.size(), "createdAt", track.get("createdAt"), "updatedAt", track.get("updatedAt"));
  }

  /** Stores a notification for a user about the caller's action, unless the user turned it off. */
  static void notify(Exchange x, String recipient, String preference, String what, String kind, String targetId,
      String community) {
    Map<String, Object> user = x.store.users.get(recipient);
    if (user == null || recipient.equals(x.userId()) || Boolean.FALSE.equals(user.get(preference))) return;
    Map<String, Object> actor = x.user();
    StringBuilder text = new StringBuilder();
    for (String part : new String[] {Json.str(actor, "firstName"), Json.str(actor, "lastName"), what}) {
      if (part != null && !part.isBlank()) text.append(text.length() > 0 ? " " : "").append(part.trim());
    }
    Map<String, Object> n = x.store.stamp(Json.obj("owner", recipient, "community", community, "type", "og.info",
        "text", text.toString(), "deepLink", Json.str(x.store.settings, "deepLinkScheme") + "://" + kind + "/" + targetId, "unread", true));
    x.store.notifications.put(Json.str(n, "_id"), n);
  }
}
