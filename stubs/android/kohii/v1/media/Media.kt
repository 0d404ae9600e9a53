// Stand-in for Kohii's media types (kohii.v1.media, im.ene.kohii: not served for ExoPlayer 2.14).
// Only the members the project's Kohii classes and the community feed call.
package kohii.v1.media

import android.net.Uri

/** A video to play, by its address. */
data class MediaItem(val uri: Uri)

/** Volume of a playback: muted or not, and the level (0..1) used when not muted. */
data class VolumeInfo(val mute: Boolean, val volume: Float)
