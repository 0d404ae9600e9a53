package cydarel.v1.core

import kohii.v1.core.EngineConfig

internal object EngineSetUp4 : (EngineConfig.Builder) -> Unit {
  /**
   * No-op: the builder keeps whatever configuration it already had.
   */
  override fun invoke(builder: EngineConfig.Builder) {}
}
