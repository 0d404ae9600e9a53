/*
 * Each call returns a new ExoPlayerFactory built from the player pool and media source factory
 * provider supplied at construction, typed as a PlayerFactory of PlayerView.
 */
package kohii.v1.exoplayer

import android.content.Context

import kohii.v1.core.PlayerFactory
import kohii.v1.core.PlayerPool

import com.google.android.exoplayer2.ui.PlayerView

class CreateKohiiPlayerFactory(
  private val playerPool: PlayerPool,
  private val mediaSourceFactoryProvider: MediaSourceFactoryProvider
) : (Context) -> PlayerFactory<PlayerView> {

  override fun invoke(context: Context): PlayerFactory<PlayerView> {
    return ExoPlayerFactory(playerPool, mediaSourceFactoryProvider)
  }
}
