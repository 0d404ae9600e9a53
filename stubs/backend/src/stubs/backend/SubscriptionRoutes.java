// Backend replacement: subscription plans from the seed and Google purchase processing
// (SubscriptionApi). A purchase token cannot be checked with Google here, so every purchase is
// stored and answered as not valid; membership comes only from Backend.setMembership.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SubscriptionRoutes {
  private SubscriptionRoutes() {}

  static Object handle(Exchange x) {
    Store s = x.store;
    if (x.is("GET", "/api/mobile/subscription/plans")) {
      String community = x.communityId();
      List<Object> out = new ArrayList<>();
      for (Map<String, Object> plan : Json.maps(s.settings.get("plans"))) {
        if (community.equals(plan.get("community")) && !Boolean.FALSE.equals(plan.get("isActive"))) out.add(plan);
      }
      return out;
    }
    if (x.is("POST", "/api/subscription/google/process")) {
      s.purchases.add(Json.obj("user", x.userId(), "purchase", x.bodyMap(), "createdAt", Store.now(), "verified", false));
      return Json.obj("isValid", false, "serverTime", Store.now());
    }
    return Backend.NONE;
  }
}
