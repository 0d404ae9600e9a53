/*
 * Keeps the managers registered from one activity so that a group volume change reaches each of
 * those managers.
 */
package kohii.v1.core

import android.app.Activity
import kohii.v1.exoplayer.Kohii
import kohii.v1.media.VolumeInfo

/**
 * The managers registered from one activity.
 */
class Group(val kohii: Kohii, val activity: Activity) {

  val managers = mutableListOf<Manager>()

  fun applyVolumeInfo(volumeInfo: VolumeInfo) {
    managers.forEach { it.applyVolumeInfo(volumeInfo) }
  }
}
