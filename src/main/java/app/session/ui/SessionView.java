/*
 * Declares the callbacks a session view provides: moving to the next element, completing,
 * submitting activity logs, setting labels and values, exposing a strength view model, and a
 * suspending variable-instance update that takes a coroutine Continuation.
 */
package app.session.ui;

import kotlin.Unit;

import java.util.List;

import app.community.search.SessionBundleViewModel;

import kotlin.coroutines.Continuation;

import life.ongo.android.app.models.api.session.OGActivityLog;

import org.threeten.bp.ZonedDateTime;

public interface SessionView {
    Object updateVariableInstance(String str, String str3, Double d, Boolean bool, ZonedDateTime zonedDateTime, boolean z,
                           Continuation<? super Unit> continuation);

    void next();

    void complete();

    void submitActivityLogs(List<OGActivityLog> list);

    SessionBundleViewModel getStrengthState();

    void setLabels(String str, String str2, String str3);

    void updateValues(String str, String str2, Double d, Double d2);
}
