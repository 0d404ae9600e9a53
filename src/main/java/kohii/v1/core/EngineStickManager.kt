/*
 * Returns the group's first manager whose lifecycle owner is the very same instance as the given
 * one, or null.
 */
package kohii.v1.core

import androidx.lifecycle.LifecycleOwner

internal class EngineStickManager(
  private val lifecycleOwner: LifecycleOwner
) : (Group) -> Manager? {

  override fun invoke(group: Group): Manager? {
    return group.managers.firstOrNull { manager -> manager.lifecycleOwner === lifecycleOwner }
  }
}
