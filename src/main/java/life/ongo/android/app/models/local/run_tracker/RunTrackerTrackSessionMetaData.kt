/*
 * Optional track, session, element and goal details, serializable with kotlinx and passable
 * between Android components as a Parcelable.
 */
package life.ongo.android.app.models.local.run_tracker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an instance can be built with any subset of values.
 */
@Serializable
@Parcelize
data class RunTrackerTrackSessionMetaData(
    val trackId: String? = null,
    val trackTitle: String? = null,
    val sessionId: String? = null,
    val sessionTitle: String? = null,
    val elementId: String? = null,
    val goal: RunTrackerGoal? = null
) : Parcelable
