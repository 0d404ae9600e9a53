/*
 * Returns the group's first manager whose lifecycle owner is identical (===) to the one given
 * here, otherwise null.
 */
package kohii.v1.core

import androidx.lifecycle.LifecycleOwner

internal class EngineUnstickManager(
  private val lifecycleOwner: LifecycleOwner
) : (Group) -> Manager? {

  override fun invoke(group: Group): Manager? {
    return group.managers.firstOrNull { manager -> manager.lifecycleOwner === lifecycleOwner }
  }
}
