/*
 * Holds a group label, a zoned date and the activity logs that belong with them. All three are
 * required to be non-null at construction. The list reference is stored as passed, so
 * getActivityLogs returns that same list and shows any changes the caller makes to it later.
 */
package app.network.api;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.models.api.session.OGActivityLog;

import org.threeten.bp.ZonedDateTime;

public final class ActivityLogGroup {
    private final List<OGActivityLog> activityLogs;
    private final ZonedDateTime date;
    private final String group;

    public ActivityLogGroup(String group, ZonedDateTime date, List<OGActivityLog> activityLogs) {
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(activityLogs, "activityLogs");
        this.group = group;
        this.date = date;
        this.activityLogs = activityLogs;
    }

    public final List<OGActivityLog> getActivityLogs() {
        return this.activityLogs;
    }

    public final ZonedDateTime getDate() {
        return this.date;
    }

    public final String getGroup() {
        return this.group;
    }
}
