/*
 * On click, when the fragment has run-tracker session metadata, starts RunTrackerActivity with
 * that metadata under the "metaData" extra, using startActivityForResult with request code 1 so
 * the result comes back to the fragment. Without metadata the click does nothing.
 */
package app.ui.session.strength;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import life.ongo.android.app.activities.RunTrackerActivity;
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData;

public final class StartRunTrackerClickListener implements View.OnClickListener {
    public final RunTrackerElementFragment fragment;

    public StartRunTrackerClickListener(RunTrackerElementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RunTrackerElementFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RunTrackerTrackSessionMetaData runTrackerTrackSessionMetaData = fragment.getSessionMetaData();
        if (runTrackerTrackSessionMetaData != null) {
            RunTrackerActivity.Companion companion = RunTrackerActivity.Companion;
            // requireContext throws when the fragment is not attached to a context, so the click
            // must only fire while it is attached.
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Objects.requireNonNull(companion);
            Intrinsics.checkNotNullParameter(requireContext, "context");
            Intrinsics.checkNotNullParameter(runTrackerTrackSessionMetaData, "metaData");
            Intent intent = new Intent(requireContext, RunTrackerActivity.class);
            intent.putExtra("metaData", runTrackerTrackSessionMetaData);
            // Request code 1 identifies this launch when the activity's result is delivered.
            fragment.startActivityForResult(intent, 1);
        }
    }
}
