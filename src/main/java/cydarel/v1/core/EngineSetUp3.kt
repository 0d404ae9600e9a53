package cydarel.v1.core

import kohii.v1.core.EngineConfig

internal object EngineSetUp3 : (EngineConfig.Builder) -> Unit {
  /**
   * Does nothing with the builder, so engine defaults stay in effect.
   */
  override fun invoke(builder: EngineConfig.Builder) {}
}
