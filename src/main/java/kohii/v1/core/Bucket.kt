package kohii.v1.core

import android.view.View
import android.view.ViewTreeObserver
import kohii.v1.media.VolumeInfo

/**
 * A view (usually a list) whose player views the manager watches: any scroll or layout in it makes
 * the manager choose again which video plays.
 */
class Bucket(val manager: Manager, val root: View) :
  ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {

  var volumeInfo: VolumeInfo = manager.volumeInfo
    private set

  private val refresh = Runnable { manager.refresh() }

  init {
    root.viewTreeObserver.addOnScrollChangedListener(this)
    root.viewTreeObserver.addOnGlobalLayoutListener(this)
  }

  override fun onScrollChanged() = post()

  override fun onGlobalLayout() = post()

  private fun post() {
    root.removeCallbacks(refresh)
    root.post(refresh)
  }

  fun applyVolumeInfo(volumeInfo: VolumeInfo) {
    this.volumeInfo = volumeInfo
    manager.playbacks.filter { it.bucket === this }.forEach { it.volumeInfo = volumeInfo }
  }

  /** The volume a playback of this bucket gets when it asks for [target]: muted if either is. */
  fun effectiveVolumeInfo(target: VolumeInfo) =
    VolumeInfo(target.mute || volumeInfo.mute, target.volume * volumeInfo.volume)

  fun detach() {
    root.removeCallbacks(refresh)
    root.viewTreeObserver.removeOnScrollChangedListener(this)
    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
  }
}
