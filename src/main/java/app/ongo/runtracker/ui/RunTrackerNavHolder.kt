package app.ongo.runtracker.ui

/**
 * Navigation directions holder that defines no actions.
 */
class RunTrackerNavHolder private constructor() {
  /**
   * The empty companion gives extension members something to attach to.
   */
  companion object
}
