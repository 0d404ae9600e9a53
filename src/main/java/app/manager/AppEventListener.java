/*
 * Callbacks for when a flow closes, fails with a message, or completes.
 */
package app.manager;

public interface AppEventListener {

  void onClose();

  void onError(String message);

  void onComplete();
}
