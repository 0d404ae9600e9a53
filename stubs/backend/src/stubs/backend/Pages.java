// Backend replacement: page-number pagination (pages start at 1) as the app's lists expect it.
package stubs.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Pages {
  private Pages() {}

  static List<Object> slice(List<?> all, int page, int n) {
    if (page < 1 || n < 1) throw new Http(400, "page and n must be positive");
    int from = Math.min(all.size(), (page - 1) * n);
    return new ArrayList<>(all.subList(from, Math.min(all.size(), from + n)));
  }

  /** {pagination: {totalItems, totalPages}, results: the requested page}. */
  static Map<String, Object> page(List<?> all, int page, int n) {
    List<Object> results = slice(all, page, n);
    return Json.obj("pagination", Json.obj("totalItems", (long) all.size(),
        "totalPages", (long) ((all.size() + n - 1) / n)), "results", results);
  }
}
