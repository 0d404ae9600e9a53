// Backend replacement: sign-up, local login, e-mail check, password reset and change, the member
// check and member properties (AuthApi). Facebook's token check cannot be had here: it stands in
// plainly, a token the seed lists under facebookTokens logs in the seed member it names, with the
// local login's answer, and any other token is refused.
package stubs.backend;

import java.util.Map;
import java.util.regex.Pattern;

final class AuthRoutes {
  private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

  private AuthRoutes() {}

  static Object handle(Exchange x) {
    Store s = x.store;
    if (x.is("POST", "/api/users/check-email")) {
      String email = Json.str(x.bodyMap(), "email");
      boolean valid = email != null && EMAIL.matcher(email.trim()).matches();
      return Json.obj("isValidEmail", valid, "isEmailAvailable", valid && s.userByEmail(email) == null);
    }
    if (x.is("POST", "/api/users/signup")) return signup(x);
    if (x.is("POST", "/auth/local/login")) {
      Map<String, Object> body = x.bodyMap();
      Map<String, Object> user = s.userByEmail(Json.str(body, "email"));
      String id = user == null ? null : Json.str(user, "_id");
      if (user == null || !Store.verify(Json.str(body, "password"), s.passwords.get(id))) {
        throw new Http(401, "Invalid e-mail or password");
      }
      return loginAnswer(x, id);
    }
    if (x.is("POST", "/auth/facebook/login")) {
      String id = Json.str(Json.map(s.settings.get("facebookTokens")), Json.str(x.bodyMap(), "access_token"));
      if (id == null || !s.users.containsKey(id)) throw new Http(401, "Unknown Facebook access token");
      return loginAnswer(x, id);
    }
    if (x.is("POST", "/api/users/resetPassword")) {
      String email = Json.str(x.bodyMap(), "email");
      Map<String, Object> user = s.userByEmail(email);
      // The answer is the same whether or not the address is known.
      if (user != null) {
        // The reset code is only added to the in-memory store; no e-mail or other message is sent
        // from here.
        s.passwordResets.add(Json.obj("user", user.get("_id"), "code", s.newToken(), "createdAt", Store.now()));
      }
      return Backend.EMPTY;
    }
    if (x.is("PUT", "/api/users/{userId}/password")) {
      String me = x.userId();
      if (!me.equals(x.param("userId"))) throw new Http(403, "A password can only be changed by its owner");
      Map<String, Object> body = x.bodyMap();
      if (!Store.verify(Json.str(body, "oldPassword"), s.passwords.get(me))) throw new Http(400, "Wrong password");
      String fresh = Json.str(body, "newPassword");
      if (fresh == null || fresh.length() < 6) throw new Http(400, "The new password is too short");
      s.passwords.put(me, s.hash(fresh));
      return Backend.NO_CONTENT;
    }
    if (x.is("GET", "/api/mobile/subscription/member")) {
      Map<String, Object> member = Json.copy(s.ensureMember(x.userId(), x.communityId()));
      member.put("serverTime", Store.now());
      return member;
    }
    if (x.is("POST", "/api/mobile/member-property/{name}")) {
      Map<String, Object> member = s.ensureMember(x.userId(), x.communityId());
      // Properties live only in memory, keyed by member id, one entry per name, so posting a name
      // again replaces the earlier item.
      Map<String, Object> props = s.memberProperties.computeIfAbsent(Json.str(member, "_id"), k -> new java.util.HashMap<>());
      Map<String, Object> item = Json.obj("_id", s.newId(), "name", x.param("name"),
          "stringValue", Json.str(x.bodyMap(), "stringValue"));
      props.put(x.param("name"), item);
      return item;
    }
    return Backend.NONE;
  }

  private static Object signup(Exchange x) {
    Store s = x.store;
    Map<String, Object> body = x.bodyMap();
    String email = Json.str(body, "email");
    String password = Json.str(body, "password");
    if (email == null || !EMAIL.matcher(email.trim()).matches()) throw new Http(400, "Invalid e-mail address");
    if (s.userByEmail(email) != null) throw new Http(409, "This e-mail address is already registered");
    if (password == null || password.length() < 6) throw new Http(400, "The password is too short");
    Map<String, Object> community = s.communityByIdentifier(x.header("Ongo-Community-Identifier"));
    if (community == null) throw new Http(400, "Unknown community");
    // The new user exists only in the in-memory store; emailVerified stays false, as no
    // verification mail is sent here.
    Map<String, Object> user = s.stamp(Json.obj("email", email.trim().toLowerCase(),
        "firstName", Json.str(body, "firstName"), "lastName", Json.str(body, "lastName"),
        "role", "user", "emailVerified", false));
    String id = Json.str(user, "_id");
    s.users.put(id, user);
    s.passwords.put(id, s.hash(password));
    s.ensureMember(id, Json.str(community, "_id"));
    s.changed(id, "user", id, false);
    return loginAnswer(x, id);
  }

  /** User, community, member and a fresh token, as login and sign-up answer. */
  private static Object loginAnswer(Exchange x, String userId) {
    Store s = x.store;
    Map<String, Object> community = s.communityByIdentifier(x.header("Ongo-Community-Identifier"));
    if (community == null) community = s.firstCommunityOf(userId);
    if (community == null) throw new Http(400, "Unknown community");
    // Tokens map to users only in the in-memory store and last until the process ends; nothing
    // here expires them.
    String token = s.newToken();
    s.tokens.put(token, userId);
    return Json.obj("error", 0L, "token", token, "serverTime", Store.now(), "community", community,
        "communityMember", s.ensureMember(userId, Json.str(community, "_id")), "user", s.userView(userId, userId));
  }
}
