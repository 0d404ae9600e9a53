/*
 * Builds deterministic version-5 UUIDs: the 16 namespace bytes and then the UTF-8 name are hashed
 * with SHA-1. The version and variant bits are forced, and the first 16 digest bytes are packed
 * into a UUID. uuidForKey nests two such calls, so the same key always maps to the same UUID.
 */
package app.util.filter;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class UuidUtil {

  /**
   * RFC 4122 DNS namespace.
   */
  public static final UUID DNS_NAMESPACE = UUID.fromString("6ba7b810-9dad-11d1-80b4-00c04fd430c8");

  private UuidUtil() {
    // no-op object.
  }

  /**
   * Generate a deterministic name-based (SHA-1, version 5) UUID from the supplied name and namespace.
   */
  public static final UUID nameBasedUuid(String name, UUID namespace) {
    MessageDigest digest = null;
    try {
      digest = MessageDigest.getInstance("SHA-1");
    } catch (NoSuchAlgorithmException e) {
      // SHA-1 must be available on every Java platform, so a missing algorithm is turned into an
      // unchecked error.
      throw new InternalError("SHA-1 not supported");
    }

    byte[] afterHash = new byte[16];
    long namespaceMsb = namespace.getMostSignificantBits();
    long namespaceLsb = namespace.getLeastSignificantBits();
    for (int i = 0; i < 8; i++) {
      // The namespace is written big-endian: for i = 0 the shift is 56 bits (top byte) and for i =
      // 7 it is 0 (lowest byte).
      afterHash[i] = (byte) (namespaceMsb >> (7 - i) * 8 & 255L);
    }
    for (int i = 8; i < 16; i++) {
      afterHash[i] = (byte) (namespaceLsb >> (15 - i) * 8 & 255L);
    }
    digest.update(afterHash);
    String nameString = name;
    // A null name throws NullPointerException here.
    digest.update(nameString.getBytes(StandardCharsets.UTF_8));
    byte[] afterHash1 = digest.digest();
    // Keeps the low nibble and sets the high nibble to 5, marking version 5.
    afterHash1[6] = (byte) (afterHash1[6] & 0x0F | 0x50);
    // Keeps the low six bits and sets the top two to 10, the variant bits; the int constant cast
    // to byte becomes 0x80.
    afterHash1[8] = (byte) (afterHash1[8] & 0x3F | 0xFFFFFF80);
    long msb = 0;
    long lsb = 0;
    // Only the first 16 of SHA-1's 20 bytes are used, packed big-endian into the two halves.
    for (int i = 0; i < 8; i++) {
      msb = (msb << 8) | (afterHash1[i] & 0xff);
    }
    for (int i = 8; i < 16; i++) {
      lsb = (lsb << 8) | (afterHash1[i] & 0xff);
    }
    return new UUID(msb, lsb);
  }

  public static final UUID uuidForKey(String key) {
    // The inner call derives a fixed app namespace under the DNS namespace, and each key is then
    // hashed under it.
    return nameBasedUuid(key, nameBasedUuid("app.example.health-data", DNS_NAMESPACE));
  }
}
