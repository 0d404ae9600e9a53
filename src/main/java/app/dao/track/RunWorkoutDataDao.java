/*
 * Declares one suspending operation that stores a single run workout record, resuming with Unit.
 */
package app.dao.track;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import life.ongo.android.app.models.api.session.OGRunWorkoutData;

public interface RunWorkoutDataDao {

    Object insert(OGRunWorkoutData data, Continuation<? super Unit> libraryItem);
}
