package cydarel.v1.exoplayer

import android.content.Context

import b.a.a.PlayerFactory
import b.a.a.PlayerPool
import b.a.b.ExoPlayerFactory
import b.a.b.MediaSourceFactoryProvider

import com.google.android.exoplayer2.ui.PlayerView

class CreateCydarelPlayerFactory(
  private val playerPool: PlayerPool,
  private val mediaSourceFactoryProvider: MediaSourceFactoryProvider
) : (Context) -> PlayerFactory<PlayerView> {

  /**
   * Each call builds a new factory sharing the constructor's pool and media source provider.
   */
  override fun invoke(context: Context): PlayerFactory<PlayerView> {
    return ExoPlayerFactory(playerPool, mediaSourceFactoryProvider)
  }
}
