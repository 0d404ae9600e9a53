// Backend replacement: placeholder media made in code, nothing fetched: a solid-colour PNG (the
// colour follows the file id, so different files look different), silent MP3 audio and an HLS
// playlist over it for stream URLs (with an init segment for fragmented MP4).
package stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Placeholders {
  private static final int WIDTH = 96;
  private static final int HEIGHT = 64;

  private Placeholders() {}

  static byte[] png(String id) {
    int rgb = hue(Math.floorMod(id.hashCode(), 360));
    try {
      ByteArrayOutputStream pixels = new ByteArrayOutputStream();
      try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
        for (int y = 0; y < HEIGHT; y++) {
          z.write(0);
          for (int x = 0; x < WIDTH; x++) {
            z.write(rgb >> 16);
            z.write(rgb >> 8);
            z.write(rgb);
          }
        }
      }
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
      ByteArrayOutputStream header = new ByteArrayOutputStream();
      DataOutputStream h = new DataOutputStream(header);
      h.writeInt(WIDTH);
      h.writeInt(HEIGHT);
      h.write(new byte[] {8, 2, 0, 0, 0});
      chunk(out, "IHDR", header.toByteArray());
      chunk(out, "IDAT", pixels.toByteArray());
      chunk(out, "IEND", new byte[0]);
      return out.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** A mid-dark colour of the given hue (saturation 0.6, brightness 0.7), as 0xRRGGBB. */
  private static int hue(int degrees) {
    double max = 0.7 * 255;
    double min = max * 0.4;
    double x = (max - min) * (1 - Math.abs((degrees / 60.0) % 2 - 1)) + min;
    double[][] sides = {{max, x, min}, {x, max, min}, {min, max, x}, {min, x, max}, {x, min, max}, {max, min, x}};
    double[] c = sides[degrees / 60];
    return ((int) c[0] << 16) | ((int) c[1] << 8) | (int) c[2];
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream d = new DataOutputStream(out);
    byte[] name = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(name);
    crc.update(data);
    d.writeInt(data.length);
    d.write(name);
    d.write(data);
    d.writeInt((int) crc.getValue());
  }

  /**
   * Silent MPEG-1 Layer III, 32 kbit/s, 32 kHz, mono: 144-byte frames of 1152 samples whose side
   * information is all zero, which decodes as silence.
   */
  static byte[] mp3(double seconds) {
    int frames = (int) Math.ceil(seconds * 32000 / 1152);
    byte[] out = new byte[frames * 144];
    for (int i = 0; i < frames; i++) {
      out[i * 144] = (byte) 0xFF;
      out[i * 144 + 1] = (byte) 0xFB;
      out[i * 144 + 2] = (byte) 0x18;
      out[i * 144 + 3] = (byte) 0xC0;
    }
    return out;
  }

  static byte[] playlist(String init, String segment, double seconds) {
    return ("#EXTM3U\n#EXT-X-VERSION:" + (init == null ? 3 : 6) + "\n#EXT-X-TARGETDURATION:" + (int) Math.ceil(seconds)
        + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n" + (init == null ? "" : "#EXT-X-MAP:URI=\"" + init + "\"\n")
        + "#EXTINF:" + seconds + ",\n" + segment
        + "\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8);
  }
}
