/*
 * Sorts items oldest updatedAt first; each is cast to OGHealthData, and any other type throws
 * ClassCastException.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.models.api.health.OGHealthData

class SessionSummaryUpdatedAtComparator<T>: Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
            (a as OGHealthData).updatedAt,
            (b as OGHealthData).updatedAt
        )
    }
}
