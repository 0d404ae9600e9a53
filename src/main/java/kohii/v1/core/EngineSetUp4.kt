/*
 * A no-op setup step: invoking it leaves the engine config builder unchanged.
 */
package kohii.v1.core


internal object EngineSetUp4 : (EngineConfig.Builder) -> Unit {
  override fun invoke(builder: EngineConfig.Builder) {}
}
