// Backend replacement: an error answer (HTTP status and message) thrown by a route.
package stubs.backend;

final class Http extends RuntimeException {
  final int code;

  Http(int code, String message) {
    super(message);
    this.code = code;
  }
}
