package kohii.v1.core

/**
 * How far a setting such as the volume reaches: every group, one group, one manager, one bucket or
 * one playback.
 */
enum class Scope {
  GLOBAL,
  GROUP,
  MANAGER,
  BUCKET,
  PLAYBACK
}
