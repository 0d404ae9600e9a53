/*
 * Declares one suspending operation that stores a single location point and resumes with Unit.
 */
package app.dao.track;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import life.ongo.android.app.models.api.session.OGLocationDataPoint;

public interface LocationDataPointDao {

    Object insert(OGLocationDataPoint data, Continuation<? super Unit> libraryItem);
}
