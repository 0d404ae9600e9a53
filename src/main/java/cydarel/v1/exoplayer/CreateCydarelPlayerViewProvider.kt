package cydarel.v1.exoplayer

internal object CreateCydarelPlayerViewProvider : () -> PlayerViewProvider {
  /**
   * Builds a new provider on every call; nothing is cached here.
   */
  override fun invoke(): PlayerViewProvider {
    return PlayerViewProvider()
  }
}
