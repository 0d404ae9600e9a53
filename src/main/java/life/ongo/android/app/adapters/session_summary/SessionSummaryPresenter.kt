/*
 * Wraps a completed session and its health data for the summary screen. It derives the graph plan
 * from the session's track summary through SessionGraphWalker and the note from healthData. Type
 * numbers the row kinds from 1 to 8.
 */
package life.ongo.android.app.adapters.session_summary

import app.models.element.SessionGraphPlanItem
import app.models.element.SessionGraphWalker

import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGMeasurementType
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary

open class SessionSummaryPresenter(
    val sessionComplete: OGSessionComplete? = null,
    val healthData: OGHealthData? = null,
    val healthDataList: List<OGHealthData>? = null,
    val otherHealthDataList: List<OGHealthData>? = null,
    val measurementTypes: List<OGMeasurementType>? = null
) {
    enum class Type(val value: Int) {
        EMPTY(1),
        HEADER(2),
        SESSION_PLAN(3),
        SET(4),
        ELEMENT(5),
        NOTES(6),
        MEDIA(7),
        MEASUREMENTS(8);

        companion object
    }

    /**
     * Built once at construction; reading trackSessionSummary here works because that getter has
     * no backing field and reads the already-set sessionComplete.
     */
    val graphSummary = SessionGraphWalker(
        graph = this.trackSessionSummary?.getGraph(),
        elements = this.trackSessionSummary?.elements,
        sets = this.trackSessionSummary?.sets
    )

    val graphPlan: List<SessionGraphPlanItem>
        get() {
            return graphSummary.graphPlan
        }

    val note: String?
        get() {
            return healthData?.content?.note
        }

    private val trackSessionSummary: OGSessionCompleteSummary?
        private get() {
            return sessionComplete?.trackSessionSummary
        }

    /**
     * Evaluated once at construction, so it must stay after graphSummary, which graphPlan reads;
     * later changes to the community identifier are not reflected.
     */
    val conditions = listOf(
        true,
        true,
        true,
        OGCommunityManager.communityIdentifier == "app.ongo.community.21a12f9e5ccd4c9d9c59c2dd07e04a09",
        graphPlan.isNotEmpty()
    )
}
