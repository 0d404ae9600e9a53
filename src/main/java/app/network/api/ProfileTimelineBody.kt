/*
 * Lists timeline type keys, defaulting to the key of every OGProfileTimelineType value.
 */
package app.network.api

import life.ongo.android.app.models.api.profile.OGProfileTimelineType

class ProfileTimelineBody(val types: List<String> = OGProfileTimelineType.values().map { it.key })
