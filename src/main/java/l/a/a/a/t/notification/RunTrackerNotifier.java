package l.a.a.a.t.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.format.UnitFormatter;
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import d.i.b.l_2;
import d.i.b.r;
import d.i.b.v;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt__IndentKt;

import life.ongo.android.app.activities.RunTrackerActivity;
import life.ongo.android.app.activities.SessionActivity;
import life.ongo.android.app.managers.RunTrackerRunType;
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter;
import life.ongo.android.app.services.android.OGRunTrackerService;

/**
 * Observes run tracker presenter updates and turns each one into the ongoing notification for the
 * owning service.
 */
public final class RunTrackerNotifier implements Observer {
    public final OGRunTrackerService service;

    public RunTrackerNotifier(OGRunTrackerService service) {
        this.service = service;
    }

    // Rebuilds and posts the run tracking notification for every presenter update.
    @Override
    public final void onChanged(Object obj) {
        OGRunTrackerService runTrackerService = this.service;
        // obj must be a RunTrackerPresenter; any other type fails this cast, and a null value
        // fails the check below before anything is posted.
        RunTrackerPresenter presenter = (RunTrackerPresenter) obj;
        OGRunTrackerService.Companion companion = OGRunTrackerService.Companion;
        Intrinsics.checkNotNullParameter(runTrackerService, "this$0");
        Intrinsics.checkNotNullExpressionValue(presenter, "it");
        Intrinsics.checkNotNullParameter(runTrackerService, "context");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        UnitFormatter unitFormatter = UnitFormatter.INSTANCE;
        String formatDuration = unitFormatter.formatDuration(presenter.getSecondsElapsed());
        String distance = unitFormatter.formatDistance(presenter.getDistanceTraveled(), false);
        String runTrackerState = presenter.getRunTrackerState().toString();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The state text is combined with the default locale, so the title can vary with the
        // device language.
        String title = Intrinsics.stringPlus("Run Tracking: ", StringsKt__IndentKt.b(runTrackerState, locale));
        String content = Intrinsics.stringPlus("Time: ", formatDuration);
        // Only the Running run type adds distance; other run types show elapsed time alone, for
        // example "Time: 12:34".
        if (presenter.getRunType() == RunTrackerRunType.Running) {
            content = e.a.b.a.a.u(content, " | Distance: ", distance);
        }
        // SessionActivity is added first and RunTrackerActivity last, so the tracker screen sits
        // on top with the session screen behind it.
        Intent intent = new Intent(runTrackerService, SessionActivity.class);
        intent.putExtra("sessionId", presenter.getSessionId());
        intent.putExtra("elementId", presenter.getElementId());
        Intent intent2 = new Intent(runTrackerService, RunTrackerActivity.class);
        intent2.putExtra("runType", presenter.getRunType());
        v stackBuilder = new v(runTrackerService);
        Intrinsics.checkNotNullExpressionValue(stackBuilder, "create(context)");
        stackBuilder.a(intent);
        stackBuilder.g.add(intent2);
        if (stackBuilder.g.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        ArrayList intentList = stackBuilder.g;
        Intent[] intents = (Intent[]) intentList.toArray(new Intent[intentList.size()]);
        // The first intent is copied before flags are added, so the flags apply to the root of the
        // stack only.
        intents[0] = new Intent(intents[0]).addFlags(268484608);
        // Request code 0 is the same on every update.
        PendingIntent pendingIntent = PendingIntent.getActivities(stackBuilder.h, 0, intents, 134217728, null);
        // The notification is posted on the "runTracking" channel, which must already exist for it
        // to show.
        l_2 builder = new l_2(runTrackerService, "runTracking");
        builder.d(title);
        builder.c(content);
        builder.E.icon = R.mipmap.ic_launcher;
        builder.g = pendingIntent;
        Notification notification = builder.a();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, RUN_TRACKING_CHANNEL_ID)\n            .setContentTitle(title)\n            .setContentText(content)\n            .setSmallIcon(R.mipmap.ic_launcher)\n            .setContentIntent(pendingIntent)\n            .build()");
        // The same notificationId from the service is passed on every update.
        new r(runTrackerService).b(runTrackerService.notificationId, notification);
        // Runs only after the notification has been posted for this update.
        runTrackerService.sendPresenterUpdate(presenter);
    }
}
