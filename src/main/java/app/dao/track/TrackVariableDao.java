/*
 * Declares reads and writes for track variables and their instances as Kotlin suspend functions,
 * which Java sees as methods taking a Continuation and returning Object. Both getters look up by
 * session id plus a track variable instance id.
 */
package app.dao.track;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import life.ongo.android.app.models.api.session.OGTrackVariable;
import life.ongo.android.app.models.api.session.OGTrackVariableInstance;

public interface TrackVariableDao {
    Object getTrackVariableInstance(String sessionId, String trackVariableInstanceId, Continuation<? super OGTrackVariableInstance> $completion);

    Object insertTrackVariableInstances(List<OGTrackVariableInstance> trackVariableInstances, Continuation<? super Unit> $completion);

    Object insertTrackVariables(List<OGTrackVariable> trackVariables, Continuation<? super Unit> $completion);

    Object insertTrackVariableInstance(OGTrackVariableInstance trackVariableInstance, Continuation<? super Unit> $completion);

    Object getTrackVariable(String sessionId, String trackVariableInstanceId, Continuation<? super OGTrackVariable> $completion);
}
