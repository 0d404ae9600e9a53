package cydarel.v1.core

import kohii.v1.core.EngineConfig

internal object EngineSetUp1 : (EngineConfig.Builder) -> Unit {
  /**
   * Applies no settings; the builder is left exactly as received.
   */
  override fun invoke(builder: EngineConfig.Builder) {}
}
