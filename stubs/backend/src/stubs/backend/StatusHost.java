// Backend replacement: the system-status host. The app calls the fixed URL
// https://status-api.production.example/system; this serves it over HTTPS on a loopback address
// with a self-signed certificate made at start for that name, and writes what a JVM needs to reach
// it unchanged: a hosts file (-Djdk.net.hosts.file) mapping the name to that address, and a trust
// store (-Djavax.net.ssl.trustStore) holding the certificate.
package stubs.backend;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StatusHost {
  public static final String HOST = "status-api.production.example";
  /** The status URL the app uses when its endpoint is the staging one. */
  public static final String STAGING_HOST = "status-api.staging.example";

  private final MockWebServer server = new MockWebServer();
  private final HeldCertificate certificate = new HeldCertificate.Builder().commonName(HOST)
      .addSubjectAlternativeName(HOST).addSubjectAlternativeName(STAGING_HOST).duration(7, TimeUnit.DAYS).build();
  private InetAddress address;

  StatusHost(Dispatcher dispatcher) {
    server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false);
    server.setDispatcher(dispatcher);
  }

  /** Listens on a random 127.x.y.1 address, so port 443 is unlikely to be taken there. */
  void start(int port) {
    if (address != null) return;
    try {
      SecureRandom random = new SecureRandom();
      address = InetAddress.getByAddress(new byte[] {127, (byte) (16 + random.nextInt(200)), (byte) random.nextInt(256), 1});
      server.start(address, port);
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot listen on " + address.getHostAddress() + ":" + port, e);
    }
  }

  public String url() {
    return "https://" + HOST + (server.getPort() == 443 ? "" : ":" + server.getPort());
  }

  public String address() {
    return address.getHostAddress();
  }

  public int port() {
    return server.getPort();
  }

  /** Hosts file for -Djdk.net.hosts.file: loopback names plus the status host names. */
  public void writeHostsFile(Path file) {
    write(file, ("127.0.0.1 localhost\n::1 localhost ip6-localhost\n" + address() + " " + HOST + " " + STAGING_HOST + "\n").getBytes());
  }

  /**
   * Trust store holding the certificate as a trusted entry. It is a JKS file, whose certificates
   * are readable with or without -Djavax.net.ssl.trustStorePassword (a PKCS12 one needs it).
   */
  public void writeTrustStore(Path file, char[] password) {
    try {
      KeyStore store = KeyStore.getInstance("JKS");
      store.load(null, null);
      store.setCertificateEntry(HOST, certificate.certificate());
      if (file.getParent() != null) Files.createDirectories(file.getParent());
      try (OutputStream out = Files.newOutputStream(file)) {
        store.store(out, password);
      }
    } catch (IOException | GeneralSecurityException e) {
      throw new IllegalStateException("Cannot write trust store " + file, e);
    }
  }

  void drain() throws InterruptedException {
    server.takeRequest(0, TimeUnit.MILLISECONDS);
  }

  void shutdown() throws IOException {
    server.shutdown();
  }

  private static void write(Path file, byte[] bytes) {
    try {
      if (file.getParent() != null) Files.createDirectories(file.getParent());
      Files.write(file, bytes);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
