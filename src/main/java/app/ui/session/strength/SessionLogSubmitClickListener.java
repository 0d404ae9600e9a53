/*
 * Builds activity logs from the reps, RPE and weight entered in the strength fragment, hands them
 * to the session view, then advances to the next element. The fragment's arguments supply the
 * template, element and session ids and an array of capture metrics. Each enabled metric of type
 * "repetitions", "rpe" or "weight" yields one log when its matching value is present and above
 * zero. Submission and next() each happen only when the fragment returns a session listener.
 */
package app.ui.session.strength;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import app.format.UnitFormatter;
import app.session.ui.SessionView;

import java.util.ArrayList;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.models.api.session.OGActivityLog;
import life.ongo.android.app.models.api.session.OGActivityMetric;
import life.ongo.android.app.utils.UnitMeasurementSystem;

import org.threeten.bp.ZonedDateTime;

public final class SessionLogSubmitClickListener implements View.OnClickListener {
    public final SessionStrengthFragment fragment;

    public SessionLogSubmitClickListener(SessionStrengthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SessionStrengthFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Bundle arguments = fragment.getArguments();
        // When arguments are missing, the ids stay null and the logs are still built, just with
        // null ids.
        OGActivityMetric[] metrics = null;
        String string2 = arguments != null ?
                arguments.getString("activityTemplateId") :
                null;
        Bundle arguments2 = fragment.getArguments();
        String string3 = arguments2 != null ?
                arguments2.getString("elementId") :
                null;
        Bundle arguments3 = fragment.getArguments();
        String string4 = arguments3 != null ?
                arguments3.getString("sessionId") :
                null;
        // One new group id per click ties together every log from this submission; each log is
        // also stamped with the current time.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        Integer num = fragment.getReps();
        Integer num2 = fragment.getRpe();
        Double d = fragment.getWeight();
        UnitMeasurementSystem unitMeasurementSystem = SessionStrengthFragment.unitSystem;
        UnitFormatter unitFormatter = UnitFormatter.instance;
        // The unit string comes from the static unit system that UnitSwitchListener sets, so it
        // follows the latest switch position.
        String weightUnit = unitFormatter.getWeightUnit(unitMeasurementSystem);
        ArrayList arrayList = new ArrayList();
        Bundle arguments4 = fragment.getArguments();
        Parcelable[] parcelableArray = arguments4 != null ?
                arguments4.getParcelableArray("captureMetrics") :
                null;
        // A missing array, or one not typed as OGActivityMetric[], becomes an empty one. That
        // yields no logs, but an empty list is still submitted and next() still runs.
        if (parcelableArray instanceof OGActivityMetric[]) {
            metrics = (OGActivityMetric[]) parcelableArray;
        }
        if (metrics == null) {
            metrics = new OGActivityMetric[0];
        }
        for (OGActivityMetric oGActivityMetric : metrics) {
            if (oGActivityMetric.getEnabled()) {
                OGActivityLog oGActivityLog = null;
                // Example: reps 8, RPE 0 and weight 60.0 with all three metrics enabled gives a
                // repetitions log and a weight log; the RPE metric is skipped because 0 is not
                // above zero. A metric of any other type adds nothing.
                if (Intrinsics.areEqual("repetitions", oGActivityMetric.getType()) && num != null && num.intValue() > 0) {
                    oGActivityLog = OGActivityLog.Companion.repetitions(num);
                } else if (!Intrinsics.areEqual("rpe", oGActivityMetric.getType()) || num2 == null || num2.intValue() <=
                        0) {
                    if (Intrinsics.areEqual("weight", oGActivityMetric.getType()) && d != null &&
                            d.doubleValue() > 0.0) {
                        oGActivityLog = OGActivityLog.Companion.weight(d, weightUnit);
                    }
                } else {
                    oGActivityLog = OGActivityLog.Companion.rpe(num2);
                }
                if (oGActivityLog != null) {
                    oGActivityLog.setElementId(string3);
                    oGActivityLog.setActivityId(string2);
                    oGActivityLog.setSessionId(string4);
                    oGActivityLog.setGroup(uuid);
                    oGActivityLog.setDate(ZonedDateTime.now());
                    arrayList.add(oGActivityLog);
                }
            }
        }
        SessionView sessionView = fragment.getSessionCompleteListener();
        if (sessionView != null) {
            sessionView.submitActivityLogs(arrayList);
        }
        SessionView sessionView2 = fragment.getSessionCompleteListener();
        if (sessionView2 != null) {
            sessionView2.next();
        }
    }
}
