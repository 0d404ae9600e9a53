/*
 * Shows a fixed completion layout for a session element and signals completion through the
 * inherited listener.
 */
package app.session.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R

class SessionElementCompleteFragment : SessionFragmentBase() {

  override fun onResume() {
    super.onResume()
    // Fires on each resume, possibly repeatedly; skipped when no listener is set.
    sessionCompleteListener?.complete()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    return inflater.inflate(R.layout.fragment_session_element_complete, container, false)
  }
}
