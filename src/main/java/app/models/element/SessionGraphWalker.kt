/*
 * Walks a session graph once, during construction, from its head along each node's next link, and
 * builds three lists. The traversal lists element ids, the metadata list matches it entry for
 * entry, and the plan lists sets and elements for preview. Element nodes add themselves, and set
 * nodes add their element ids once per round. When conditionEnabledElementIds is given, only ids
 * in it enter the traversal and metadata. The plan ignores that filter and skips elements hidden
 * in preview instead.
 */
package app.models.element

import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGSessionGraph
import life.ongo.android.app.models.api.session.OGSessionSet
import life.ongo.android.app.models.local.session.SessionElementMetaData

class SessionGraphWalker(
  val graph: OGSessionGraph? = null,
  val elements: List<OGElement>? = null,
  val sets: List<OGSessionSet>? = null,
  val conditionEnabledElementIds: Set<String>? = null
) {

  constructor(
    session: OGSession?,
    conditionEnabledElementIds: Set<String>? = null
  ) : this(
    session?.graph,
    session?.elements,
    session?.sets,
    conditionEnabledElementIds
  )

  /**
   * Every add here is paired with an add to currentGraphMetaData, so index i of graphTraversal and
   * graphMetaData describe the same step.
   */
  private val currentGraphTraversal: MutableList<String> = mutableListOf()
  val graphTraversal: List<String>
    get() {
      return currentGraphTraversal
    }

  private val currentGraphMetaData: MutableList<SessionElementMetaData> = mutableListOf()
  val graphMetaData: List<SessionElementMetaData>
    get() {
      return currentGraphMetaData
    }

  private val currentGraphPlan: MutableList<SessionGraphPlanItem> = mutableListOf()
  val graphPlan: List<SessionGraphPlanItem>
    get() {
      return currentGraphPlan
    }

  init {
    graph?.head?.let {
      dfs(it)
    }
  }

  /**
   * Recurses once per visited node and stops at an unknown node id, an unknown type, a set not
   * found in sets, or a null next.
   */
  private fun dfs(nodeId: String) {
    val node = graph?.nodes?.get(nodeId) ?: return

    when (node.type) {
      "element" -> {
        if (conditionEnabledElementIds != null) {
          if (conditionEnabledElementIds.contains(node.nodeId)) {
            currentGraphTraversal.add(node.nodeId)
            currentGraphMetaData.add(SessionElementMetaData())
          }
        } else {
          currentGraphTraversal.add(node.nodeId)
          currentGraphMetaData.add(SessionElementMetaData())
        }

        val element = elements?.find { it.objectId == node.nodeId }

        // An id with no matching element still yields a plan item with a null element, since null
        // is not true.
        if (element?.isHiddenInPreview != true)
          currentGraphPlan.add(SessionGraphPlanItem(element = element))

        val nextNode = node.next ?: return

        dfs(nextNode)
      }
      "set" -> {
        // A set id missing from sets ends the whole walk here, so later nodes are never visited.
        val set = sets?.find { it.objectId == node.nodeId } ?: return

        currentGraphPlan.add(SessionGraphPlanItem(set = set))

        val setElements = set.elements ?: emptyList()

        // Each set element appears once in the plan, whatever the round count or condition filter.
        setElements.forEach { elementId ->
          val element = elements?.find { it.objectId == elementId } ?: return@forEach

          if (element.isHiddenInPreview != true)
            currentGraphPlan.add(SessionGraphPlanItem(element = element))
        }

        // Example: rounds 3, elements [a, b], enabled set {a} gives traversal a, a, a with
        // metadata rounds 1, 2 and 3 of 3; a null or zero count adds nothing to the traversal.
        val rounds = set.rounds ?: 0
        var round = 0

        // Every round repeats the set's (enabled) elements in the traversal
        if (rounds > 0) {
          do {
            round++

            val filtered = if (conditionEnabledElementIds != null) {
              setElements.filter { conditionEnabledElementIds.contains(it) }
            } else {
              setElements
            }

            currentGraphTraversal.addAll(filtered)

            val metaData = filtered.map {
              SessionElementMetaData(
                it,
                set.title,
                round,
                rounds
              )
            }

            currentGraphMetaData.addAll(metaData)
          } while (round < rounds)
        }

        val nextNode = node.next ?: return

        dfs(nextNode)
      }
      else -> return
    }
  }

}
