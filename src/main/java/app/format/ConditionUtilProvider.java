/*
 * Creates a new OGConditionUtil on every get() call and passes it the track variable repository
 * that the wrapped provider returns at that moment, not at construction.
 */
package app.format;

import javax.inject.Provider;

import life.ongo.android.app.repositories.OGTrackVariableRepository;
import life.ongo.android.app.utils.OGConditionUtil;

public final class ConditionUtilProvider implements Provider {
    public final Provider<OGTrackVariableRepository> repositoryProvider;

    public ConditionUtilProvider(Provider<OGTrackVariableRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new OGConditionUtil(this.repositoryProvider.get());
    }
}
