/*
 * Confirms deletion of a profile item from a dialog by handing the work to WorkManager. The item's
 * object id and sync type value go in as input data for OGProfileItemDeleteWorker, and the request
 * waits for a network connection.
 */
package app.profile.listeners;

import android.content.Context;
import android.content.DialogInterface;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import life.ongo.android.app.models.api.common.OGObject;
import life.ongo.android.app.models.api.sync.OGSyncType;
import life.ongo.android.app.workers.OGProfileItemDeleteWorker;

public final class ProfileItemDeleteClickListener implements DialogInterface.OnClickListener {
    public final OGObject item;
    public final OGSyncType type;
    public final Context ctx;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OGObject item = this.item;
        OGSyncType type = this.type;
        Context ctx = this.ctx;
        String objectId = item.getObjectId();
        Data parameters = new Data.Builder()
                .putString("objectId", objectId)
                .putString("type", type.getValue())
                .build();
        // With the CONNECTED constraint, WorkManager holds the one-time request until the device
        // is online, so a deletion confirmed offline is still scheduled.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(OGProfileItemDeleteWorker.class)
                .setConstraints(constraints)
                .setInputData(parameters)
                .build();
        WorkManager.getInstance(ctx).enqueue(request);
    }

    public ProfileItemDeleteClickListener(OGObject item, OGSyncType type, Context ctx) {
        this.item = item;
        this.type = type;
        this.ctx = ctx;
    }
}
