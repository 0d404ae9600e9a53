// Backend replacement: a small working stand-in for the app's REST server (the Retrofit base URL in
// appPrefs/endpoint), serving only the endpoints the app calls. It runs on a free loopback port,
// keeps its state in memory from the seed file data/backend-seed.json, and can also answer the
// fixed system-status URL over HTTPS (see StatusHost).
//
//   Backend backend = new Backend().start();   // backend.url() is "http://127.0.0.1:<port>"
//   backend.setMembership("a@example.com", Instant.now().plus(30, DAYS));   // a test's own call
//   backend.startStatusHost();                 // https://status-api.production.example/system
//   backend.shutdown();
//
// On its own: java -cp <classes and jars> stubs.backend.Backend [port] [--status]
package stubs.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

public final class Backend {
  /** A route's answer when the request is not its own. */
  static final Object NONE = new Object();
  /** Success without content: 200 with "{}", which Retrofit's Unit calls accept. */
  static final Object EMPTY = new Object();
  /** 204 No Content, for calls that read the status themselves. */
  static final Object NO_CONTENT = new Object();

  private static final List<Function<Exchange, Object>> ROUTES = List.of(AuthRoutes::handle,
      CatalogRoutes::handle, DataRoutes::handle, CommunityRoutes::handle, HomeRoutes::handle,
      ProfileRoutes::handle, SyncRoutes::handle, SubscriptionRoutes::handle, FileRoutes::handle);

  private final Store store;
  private final MockWebServer server = new MockWebServer();
  private StatusHost statusHost;
  private String url;
  private volatile boolean offline;

  /** Loads the seed from the class path (backend-seed.json) or stubs/backend/data. */
  public Backend() {
    this(defaultSeed());
  }

  public Backend(String seedJson) {
    store = new Store(seedJson);
    server.setDispatcher(dispatcher(server));
  }

  public Backend start() {
    return start(0);
  }

  /** Starts on 127.0.0.1 at the given port (0 picks a free one). */
  public Backend start(int port) {
    try {
      server.start(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    url = "http://127.0.0.1:" + server.getPort();
    return this;
  }

  /** Base URL to store as appPrefs/endpoint, without a trailing slash. */
  public String url() {
    return url;
  }

  public void shutdown() {
    try {
      server.shutdown();
      if (statusHost != null) statusHost.shutdown();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Sets when the user's memberships expire (null: unpaid again). Members are unpaid until a test
   * calls this; purchases sent to the server never make anyone paid.
   */
  public void setMembership(String email, Instant expires) {
    synchronized (store) {
      Map<String, Object> user = store.userByEmail(email);
      if (user == null) throw new IllegalArgumentException("No user " + email);
      for (Map<String, Object> m : store.members.values()) {
        if (!user.get("_id").equals(m.get("user"))) continue;
        if (expires == null) m.remove("membershipExpires");
        else m.put("membershipExpires", expires.truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString());
      }
    }
  }

  /** From now on every connection drops at once, as without a network (false: reachable again). */
  public void setOffline(boolean offline) {
    this.offline = offline;
  }

  /** What GET /system answers from now on. */
  public void setSystemStatus(boolean underMaintenance, String alert) {
    synchronized (store) {
      store.status = Json.obj("underMaintenance", underMaintenance, "alert", alert);
    }
  }

  /**
   * Serves the fixed status URL https://status-api.production.example/system: listens on port 443
   * and writes the hosts file and trust store that this JVM was started with
   * (-Djdk.net.hosts.file=..., -Djavax.net.ssl.trustStore=..., optional
   * -Djavax.net.ssl.trustStorePassword, default "changeit"). Port 443 needs root or a low
   * net.ipv4.ip_unprivileged_port_start.
   */
  public StatusHost startStatusHost() {
    String hosts = System.getProperty("jdk.net.hosts.file");
    String trust = System.getProperty("javax.net.ssl.trustStore");
    if (hosts == null || trust == null) {
      throw new IllegalStateException("Start the JVM with -Djdk.net.hosts.file and -Djavax.net.ssl.trustStore");
    }
    return startStatusHost(443, Paths.get(hosts), Paths.get(trust));
  }

  /** Same, on any port, writing the two files to the given paths. */
  public StatusHost startStatusHost(int port, Path hostsFile, Path trustStore) {
    if (statusHost == null) statusHost = new StatusHost(dispatcher(null));
    statusHost.start(port);
    statusHost.writeHostsFile(hostsFile);
    statusHost.writeTrustStore(trustStore,
        System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray());
    return statusHost;
  }

  private Dispatcher dispatcher(MockWebServer owner) {
    return new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        // MockWebServer also queues every request for takeRequest(); this server never reads them.
        if (owner != null) owner.takeRequest(0, TimeUnit.MILLISECONDS);
        else if (statusHost != null) statusHost.drain();
        if (offline) return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        synchronized (store) {
          try {
            Exchange x = new Exchange(request, store, url);
            if (x.is("GET", "/system")) return json(200, Json.obj("ongoWeb", store.status));
            for (Function<Exchange, Object> route : ROUTES) {
              Object out = route.apply(x);
              if (out == NONE) continue;
              if (out == EMPTY) return json(200, Json.obj());
              if (out == NO_CONTENT) return new MockResponse().setResponseCode(204);
              return out instanceof MockResponse ? (MockResponse) out : json(200, out);
            }
            throw new Http(404, "No route for " + request.getMethod() + " " + x.path());
          } catch (Http e) {
            return json(e.code, Json.obj("error", (long) e.code, "message", e.getMessage()));
          } catch (RuntimeException e) {
            e.printStackTrace();
            return json(500, Json.obj("error", 500L, "message", String.valueOf(e)));
          }
        }
      }
    };
  }

  private static MockResponse json(int code, Object body) {
    return new MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.write(body));
  }

  private static String defaultSeed() {
    try (InputStream in = Backend.class.getResourceAsStream("/backend-seed.json")) {
      if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      return Files.readString(Paths.get("stubs/backend/data/backend-seed.json"));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static void main(String[] args) throws Exception {
    List<String> list = List.of(args);
    Backend backend = new Backend().start(list.isEmpty() || list.get(0).startsWith("--") ? 0 : Integer.parseInt(list.get(0)));
    System.out.println(backend.url());
    if (list.contains("--status")) System.out.println(backend.startStatusHost().url() + "/system");
    System.out.flush();
    new CountDownLatch(1).await();
  }
}
