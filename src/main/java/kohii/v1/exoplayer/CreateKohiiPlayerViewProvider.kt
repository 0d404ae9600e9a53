/*
 * Each call creates a fresh PlayerViewProvider with no arguments.
 */
package kohii.v1.exoplayer

internal object CreateKohiiPlayerViewProvider : () -> PlayerViewProvider {
  override fun invoke(): PlayerViewProvider {
    return PlayerViewProvider()
  }
}
