// Backend replacement: resource files (ResourceFileApi, SystemUploadService.uploadResourceFile).
// A signed-upload answer points at this server's /upload, which checks the signature, stores the
// file and serves it back under /files/<key>; /media/<id>.png|.mp3|.m3u8 serves generated
// placeholders for the seed's media, and /media/<id>.m3u8 an HLS playlist over an uploaded video: over
// the file as it is, or, for an MP4, over its samples repackaged as fragmented MP4 by mp4parser (init
// segment /media/<id>.mp4, fragments /media/<id>.m4s), which HLS carries.
package stubs.backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import org.mp4parser.Box;
import org.mp4parser.muxer.InMemRandomAccessSourceImpl;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.builder.FragmentedMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.tools.ByteBufferByteChannel;

final class FileRoutes {
  private FileRoutes() {}

  static Object handle(Exchange x) {
    Store s = x.store;
    if (x.is("GET", "/api/resource-files/{kind}/signed-url")) {
      String kind = x.param("kind");
      if (!kind.equals("photo") && !kind.equals("video")) throw new Http(404, "Unknown resource kind");
      String name = x.query("file_name");
      if (name == null || name.isBlank()) throw new Http(400, "file_name is required");
      String type = x.query("file_type") != null ? x.query("file_type") : kind.equals("photo") ? "image/jpeg" : "video/mp4";
      String key = "uploads/" + x.userId() + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
      String expires = String.valueOf(Instant.now().plusSeconds(900).getEpochSecond());
      // The policy is this stub's own JSON of key, contentType and expires in epoch seconds. An S3
      // POST policy instead carries an ISO expiration and a conditions list. The signature is a
      // base64 HMAC-SHA256 of the encoded policy under the store's signing key. A form with an
      // AWSAccessKeyId field is checked against an HMAC-SHA1 made with an AWS secret key, and here
      // that access key is the fixed value replacement.
      String policy = Base64.getEncoder().encodeToString(Json.write(Json.obj("key", key, "contentType", type,
          "expires", expires)).getBytes(StandardCharsets.UTF_8));
      String action = x.base + "/upload";
      return Json.obj("actionUrl", action, "signedRequest", action + "?key=" + key, "url", x.base + "/files/" + key,
          "signedData", Json.obj("AWSAccessKeyId", "replacement", "Content-Type", type, "Expires", expires,
              "key", key, "filename", name, "policy", policy, "signature", sign(s, policy)));
    }
    if (x.is("POST", "/upload")) {
      try {
        return upload(x);
      } catch (java.io.IOException e) {
        throw new Http(400, "Bad multipart body: " + e.getMessage());
      }
    }
    if (x.is("POST", "/api/resource-files/{kind}")) {
      String kind = x.param("kind");
      if (!kind.equals("photo") && !kind.equals("video")) throw new Http(404, "Unknown resource kind");
      Map<String, Object> body = x.bodyMap();
      String key = Json.str(body, "s3key") != null ? Json.str(body, "s3key") : Json.str(body, "key");
      if (key == null || !s.uploads.containsKey(key)) throw new Http(400, "No upload under this key");
      if (!key.startsWith("uploads/" + x.userId() + "/")) throw new Http(403, "Not your upload");
      Map<String, Object> file = s.stamp(Json.obj("owner", x.userId(), "type", "og." + kind,
          "name", Json.str(body, "name") != null ? body.get("name") : body.get("fileName"), "s3key", key,
          "size", (long) s.uploads.get(key).length, "processed", true));
      try {
        java.awt.image.BufferedImage image = kind.equals("photo") ? ImageIO.read(new ByteArrayInputStream(s.uploads.get(key))) : null;
        if (image != null) {
          file.put("metadata", Json.obj("mobile", Json.obj("width", (long) image.getWidth(), "height", (long) image.getHeight())));
        }
      } catch (Exception ignored) {
        // Not a readable image: the file is kept without its size.
      }
      s.resourceFiles.put(Json.str(file, "_id"), file);
      return s.fileView(file.get("_id"), x.base);
    }
    if (x.method.equals("GET") && x.path().startsWith("/files/")) {
      String key = x.url.pathSegments().subList(1, x.url.pathSegments().size()).stream()
          .reduce((a, b) -> a + "/" + b).orElse("");
      byte[] bytes = s.uploads.get(key);
      if (bytes == null) throw new Http(404, "No such file");
      return bytes(bytes, s.uploadTypes.get(key));
    }
    if (x.is("GET", "/media/{name}")) {
      String name = x.param("name");
      int dot = name.lastIndexOf('.');
      Map<String, Object> file = dot < 0 ? null : s.resourceFiles.get(name.substring(0, dot));
      if (file == null) throw new Http(404, "No such media");
      String id = name.substring(0, dot);
      double seconds = Math.max(1, Math.min(60, Json.num(file, "duration", 5)));
      Movie movie = file.get("s3key") != null ? movie(s.uploads.get(Json.str(file, "s3key"))) : null;
      switch (name.substring(dot + 1)) {
        case "png": return bytes(Placeholders.png(id), "image/png");
        case "mp3": return bytes(Placeholders.mp3(seconds), "audio/mpeg");
        case "m3u8":
          if (movie != null) return bytes(Placeholders.playlist(id + ".mp4", id + ".m4s", movie.getTracks().stream()
              .mapToDouble(t -> t.getDuration() / (double) t.getTrackMetaData().getTimescale()).max().getAsDouble()),
              "application/vnd.apple.mpegurl");
          return bytes(Placeholders.playlist(null, file.get("s3key") != null ? x.base + "/files/" + file.get("s3key") : id + ".mp3",
            seconds), "application/vnd.apple.mpegurl");
        case "mp4":
        case "m4s":
          if (movie == null) throw new Http(404, "No such media");
          return bytes(fragmented(movie, name.endsWith(".mp4")), "video/mp4");
        default: throw new Http(404, "No such media");
      }
    }
    return Backend.NONE;
  }

  /** Checks the signed form fields, then stores the file part under the signed key. */
  private static Object upload(Exchange x) throws java.io.IOException {
    Store s = x.store;
    Buffer body = x.request.getBody().clone();
    MediaType type = MediaType.parse(String.valueOf(x.header("Content-Type")));
    String boundary = type == null ? null : type.parameter("boundary");
    Map<String, String> fields = new HashMap<>();
    byte[] file = null;
    String fileType = null;
    if (boundary == null) {
      // The app's interceptor may leave the type without its boundary: take it from the first line.
      String first = body.clone().readUtf8Line();
      if (first == null || !first.startsWith("--")) throw new Http(400, "Not a multipart body");
      boundary = first.substring(2).trim();
    }
    try (MultipartReader reader = new MultipartReader(body, boundary)) {
      MultipartReader.Part part;
      while ((part = reader.nextPart()) != null) {
        String disposition = String.valueOf(part.headers().get("Content-Disposition"));
        String name = disposition.replaceAll(".*\\bname=\"([^\"]*)\".*", "$1");
        if (disposition.contains("filename=")) {
          file = part.body().readByteArray();
          fileType = part.headers().get("Content-Type");
        } else {
          fields.put(name, part.body().readUtf8());
        }
      }
    }
    String policy = fields.get("policy");
    // Only the signature, the key and the expiry are checked, and the content type named in the
    // policy is never enforced. S3 rejects a form that breaks any policy condition. A failure here
    // is an Http error with a plain message rather than S3's XML error document.
    if (policy == null || !sign(s, policy).equals(fields.get("signature"))) throw new Http(403, "Signature does not match");
    Map<String, Object> signed = Json.map(Json.parse(new String(Base64.getDecoder().decode(policy), StandardCharsets.UTF_8)));
    if (!Json.str(signed, "key").equals(fields.get("key"))) throw new Http(403, "Key does not match the policy");
    if (Long.parseLong(Json.str(signed, "expires")) < Instant.now().getEpochSecond()) throw new Http(403, "Upload policy expired");
    if (file == null) throw new Http(400, "No file part");
    s.uploads.put(fields.get("key"), file);
    s.uploadTypes.put(fields.get("key"), fileType != null ? fileType : Json.str(signed, "contentType"));
    return Backend.EMPTY;
  }

  /** The upload's tracks as mp4parser reads them, or null when it is no MP4. */
  private static Movie movie(byte[] upload) {
    try {
      Movie movie = MovieCreator.build(new ByteBufferByteChannel(upload), new InMemRandomAccessSourceImpl(upload), "upload");
      return movie.getTracks().isEmpty() ? null : movie;
    } catch (Exception e) {
      return null;
    }
  }

  /** The movie as fragmented MP4: its init segment (ftyp and moov) or the fragments that follow it. */
  private static byte[] fragmented(Movie movie, boolean init) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      for (Box box : new FragmentedMp4Builder().build(movie).getBoxes()) {
        if (init == (box.getType().equals("ftyp") || box.getType().equals("moov"))) box.getBox(Channels.newChannel(out));
      }
    } catch (java.io.IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }

  private static String sign(Store s, String policy) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      mac.init(new SecretKeySpec(s.signingKey, "HmacSHA256"));
      return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  private static MockResponse bytes(byte[] bytes, String type) {
    return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
        .setBody(new Buffer().write(bytes));
  }
}
