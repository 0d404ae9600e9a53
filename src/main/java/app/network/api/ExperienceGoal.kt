/*
 * Pairs optional exp and goal strings, both null when not given.
 */
package app.network.api

class ExperienceGoal(val exp: String? = null, val goal: String? = null)
