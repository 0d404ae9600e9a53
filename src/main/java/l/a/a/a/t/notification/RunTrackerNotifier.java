/*
 * Observes run tracker presenter updates for OGRunTrackerService and keeps its notification
 * current. For each update it formats the elapsed time, and for running sessions the distance,
 * into the text. It builds a SessionActivity-then-RunTrackerActivity back stack as the tap action
 * and posts the notification under the id the service returns. It then passes the presenter on
 * through the service's sendPresenterUpdate. Posting under the same id replaces any notification
 * already shown with that id rather than adding another.
 */
package l.a.a.a.t.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.Observer;

import app.format.UnitFormatter;
import app.ongo.client.android_626daf9b887b4972b9f9f1913c6ab796.R;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import life.ongo.android.app.activities.RunTrackerActivity;
import life.ongo.android.app.activities.SessionActivity;
import life.ongo.android.app.managers.RunTrackerRunType;
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter;
import life.ongo.android.app.services.android.OGRunTrackerService;

public final class RunTrackerNotifier implements Observer {
    public final OGRunTrackerService service;

    public RunTrackerNotifier(OGRunTrackerService service) {
        this.service = service;
    }

    // Rebuilds and posts the run tracking notification for every presenter update.
    @Override
    public final void onChanged(Object obj) {
        OGRunTrackerService runTrackerService = this.service;
        // The cast expects the observed data to hold a RunTrackerPresenter; any other value type
        // throws ClassCastException here.
        RunTrackerPresenter presenter = (RunTrackerPresenter) obj;
        Intrinsics.checkNotNullParameter(runTrackerService, "this$0");
        Intrinsics.checkNotNullExpressionValue(presenter, "it");
        Intrinsics.checkNotNullParameter(runTrackerService, "context");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        UnitFormatter unitFormatter = UnitFormatter.instance;
        String formatDuration = unitFormatter.formatDuration(presenter.getSecondsElapsed());
        String distance = unitFormatter.formatDistance(presenter.getDistanceTraveled(), false);
        String runTrackerState = presenter.getRunTrackerState().toString();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // capitalize upper-cases only the first character, using the default locale. For example,
        // a state whose text is "paused" gives the title "Run Tracking: Paused".
        String title = Intrinsics.stringPlus("Run Tracking: ", StringsKt.capitalize(runTrackerState, locale));
        String content = Intrinsics.stringPlus("Time: ", formatDuration);
        // Distance is added only for the Running type. Other run types show the time alone.
        if (presenter.getRunType() == RunTrackerRunType.Running) {
            content = content + " | Distance: " + distance;
        }
        // The session and element ids let the parent screen reopen on the session being tracked.
        Intent intent = new Intent(runTrackerService, SessionActivity.class);
        intent.putExtra("sessionId", presenter.getSessionId());
        intent.putExtra("elementId", presenter.getElementId());
        Intent intent2 = new Intent(runTrackerService, RunTrackerActivity.class);
        intent2.putExtra("runType", presenter.getRunType());
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(runTrackerService);
        Intrinsics.checkNotNullExpressionValue(stackBuilder, "create(context)");
        // addNextIntentWithParentStack also puts any parent activities declared for
        // SessionActivity ahead of it. RunTrackerActivity is added last, so a tap shows it, and
        // Back leads to the session screen.
        stackBuilder.addNextIntentWithParentStack(intent);
        stackBuilder.addNextIntent(intent2);
        // Request code 0 is the same on every update; the builder adds the new-task flags to the
        // root of the stack only. Android 12 and later require the mutability flag.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // "runTracking" is the channel id. On Android 8 and later, a channel with this id must
        // already be registered, or the system does not show the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(runTrackerService, "runTracking");
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, RUN_TRACKING_CHANNEL_ID)\n            .setContentTitle(title)\n            .setContentText(content)\n            .setSmallIcon(R.mipmap.ic_launcher)\n            .setContentIntent(pendingIntent)\n            .build()");
        // Because the id comes from the service, an update that reuses it replaces the shown
        // notification instead of stacking a new one.
        NotificationManagerCompat.from(runTrackerService).notify(runTrackerService.getNotificationId(), notification);
        // This is reached only after the notification has been built and posted without throwing,
        // so the service gets the presenter after the notification is refreshed.
        runTrackerService.sendPresenterUpdate(presenter);
    }
}
