/*
 * Carries the optional data of a session preview and derives from it six section visibility flags,
 * with the first and last always true, and a graph walker over the session.
 */
package life.ongo.android.app.adapters.session_preview

import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGSession
import app.models.element.SessionGraphWalker

/**
 * Presenter of the session preview
 */
open class SessionPreviewPresenter(
    val session : OGSession? = null,
    val hideHeader : Boolean? = null,
    val elements: List<OGElement>? = null,
    val descriptions : List<String>? = null,
    val tags : List<String>? = null,
    val whatToExpectElements : List<OGElement>? = null,
    val sessionName : String? = null
) {

    /**
     * Item view types of the session preview
     */
    enum class Type(val value: Int) {
        /**
         * Values start at 1 and must stay unique, since fromValue returns the first match.
         */
        EMPTY(1),
        HEADER(2),
        LIST(3),
        DESCRIPTION(4),
        ELEMENT_INFO(5),
        SESSION_PLAN_HEADER(6),
        SESSION_PLAN_ELEMENT(7),
        SESSION_SET_HEADER(8);

        companion object {
            /**
             * Unknown integers map to EMPTY instead of throwing; for example, fromValue(9) gives
             * EMPTY and fromValue(3) gives LIST.
             */
            fun fromValue(value: Int): Type =
                values().firstOrNull { it.value == value } ?: EMPTY
        }
    }

    // Visibility flag of each preview section
    val estimateVisibilityFlags = listOf(
        true,
        (descriptions?.isNotEmpty() == true),
        (tags?.isNotEmpty() == true),
        (sessionName?.isNotBlank() == true),
        ((whatToExpectElements?.isNotEmpty() == true) && session?.hideWhatToExpect != true),
        true
    )

    /**
     * Built at construction, even when session is null.
     */
    val planner = SessionGraphWalker(session)

}
