package kohii.v1.core

/**
 * How a manager keeps the players of its playbacks. AUTO gives a player back as soon as its view
 * leaves the screen.
 */
enum class MemoryMode {
  AUTO
}
