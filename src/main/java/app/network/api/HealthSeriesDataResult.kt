/*
 * Holds one series response; pagination and results may each be null.
 */
package app.network.api

import app.pagination.model.Pagination
import life.ongo.android.app.models.api.health.OGHealthData

data class HealthSeriesDataResult(
    val pagination: Pagination? = null,
    val results: List<OGHealthData>? = null
)
