/*
 * Holds one entry of a session preview plan. SessionGraphWalker fills only one field per item, and
 * the element may be null.
 */
package app.models.element

import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGSessionSet

data class SessionGraphPlanItem(
  val set: OGSessionSet? = null,
  val element: OGElement? = null
) {
  override fun toString(): String {
    return "SessionGraphPlanItem(set=$set, element=$element)"
  }
}
