package cydarel.v1.core

import android.app.Activity
import cydarel.v1.exoplayer.Cydarel
import kohii.v1.media.VolumeInfo

/**
 * The managers registered from one activity.
 */
class Group(val cydarel: Cydarel, val activity: Activity) {

  val managers = mutableListOf<Manager>()

  fun applyVolumeInfo(volumeInfo: VolumeInfo) {
    managers.forEach { it.applyVolumeInfo(volumeInfo) }
  }
}
