package app.ongo.sessionsummary.adapter

import life.ongo.android.app.adapters.session_summary.SessionSummaryPresenter

/**
 * The presenter posted when the session complete was not found, so observers can tell "nothing to
 * show" apart from "loading" (null).
 */
object EmptySessionSummaryPresenter {
    @JvmField
    val EMPTY = SessionSummaryPresenter()
}
