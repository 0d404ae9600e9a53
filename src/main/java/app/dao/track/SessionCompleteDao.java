/*
 * Declares suspending reads and writes for session completion data: a lookup of completions by
 * session id, plus single or batch inserts of completions, activity logs and Element items.
 */
package app.dao.track;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.models.element.Element;
import life.ongo.android.app.models.api.session.OGActivityLog;
import life.ongo.android.app.models.api.session.OGSessionComplete;

public interface SessionCompleteDao {

    Object getSessionCompletes(String sessionId, Continuation<? super List<OGSessionComplete>> items);

    Object insertSessionCompleteRecord(OGSessionComplete record, Continuation<? super Unit> items);

    Object insertActivityLogs(List<OGActivityLog> logs, Continuation<? super Unit> items);

    Object insertPendingItems(List<Element> items, Continuation<? super Unit> pendingItems);
}
