/*
 * Reads the optional sessionId argument from a Bundle, falling back to "session" when the key is
 * absent.
 */
package app.session.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class SessionFragmentArgs(
  val sessionId: String? = "session"
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SessionFragmentArgs {
      bundle.classLoader = SessionFragmentArgs::class.java.classLoader
      val __sessionId : String?
      if (bundle.containsKey("sessionId")) {
        // A key present with a null value yields null, not the "session" default.
        __sessionId = bundle.getString("sessionId")
      } else {
        __sessionId = "session"
      }
      return SessionFragmentArgs(__sessionId)
    }
  }
}
