// Backend replacement: JSON helpers. Documents are plain maps and lists read and written with
// Moshi's generic adapter; whole numbers come back as Long and null map values are never written.
package stubs.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
  private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder().build().adapter(Object.class);

  private Json() {}

  static Object parse(String text) {
    if (text == null || text.isBlank()) return null;
    try {
      return copy(ADAPTER.fromJson(text));
    } catch (IOException | RuntimeException e) {
      throw new Http(400, "Malformed JSON: " + e.getMessage());
    }
  }

  static String write(Object value) {
    return ADAPTER.toJson(copy(value));
  }

  /** Deep copy that drops null map values and turns whole doubles into longs. */
  @SuppressWarnings("unchecked")
  static <T> T copy(T value) {
    if (value instanceof Map) {
      Map<String, Object> out = new LinkedHashMap<>();
      ((Map<String, Object>) value).forEach((k, v) -> { if (v != null) out.put(k, copy(v)); });
      return (T) out;
    }
    if (value instanceof List) {
      List<Object> out = new ArrayList<>();
      for (Object v : (List<Object>) value) out.add(copy(v));
      return (T) out;
    }
    if (value instanceof Double) {
      double d = (Double) value;
      if (d == Math.rint(d) && Math.abs(d) < 1e15) return (T) Long.valueOf((long) d);
    }
    if (value instanceof Integer) return (T) Long.valueOf((Integer) value);
    return value;
  }

  static Map<String, Object> obj(Object... keysAndValues) {
    Map<String, Object> out = new LinkedHashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      if (keysAndValues[i + 1] != null) out.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return out;
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> map(Object value) {
    return value instanceof Map ? (Map<String, Object>) value : null;
  }

  @SuppressWarnings("unchecked")
  static List<Object> list(Object value) {
    return value instanceof List ? (List<Object>) value : new ArrayList<>();
  }

  @SuppressWarnings("unchecked")
  static List<Map<String, Object>> maps(Object value) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (Object o : list(value)) if (o instanceof Map) out.add((Map<String, Object>) o);
    return out;
  }

  static String str(Map<String, Object> m, String key) {
    Object v = m == null ? null : m.get(key);
    return v == null ? null : String.valueOf(v);
  }

  static double num(Map<String, Object> m, String key, double fallback) {
    Object v = m == null ? null : m.get(key);
    return v instanceof Number ? ((Number) v).doubleValue() : fallback;
  }

  static boolean bool(Map<String, Object> m, String key) {
    return m != null && Boolean.TRUE.equals(m.get(key));
  }
}
