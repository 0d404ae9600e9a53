package app.session.ui

import androidx.fragment.app.Fragment

abstract class SessionFragmentBase : Fragment() {

  // Notified when the session element is completed
  open var sessionCompleteListener : SessionView? = null

  /**
   * Stays null until something assigns it, because there is no default.
   */
  open var sessionElementId : Int? = null
}
