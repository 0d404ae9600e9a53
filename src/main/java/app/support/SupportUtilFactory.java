package app.support;

import android.content.Context;

import life.ongo.android.app.utils.support.OGSupportUtil;

/**
 * Each get() takes the provider's current Context and builds a new OGSupportUtil from it.
 */
public final class SupportUtilFactory implements h.a.Provider {

    public final h.a.Provider<Context> contextProvider;

    public SupportUtilFactory(final h.a.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        OGSupportUtil supportUtil = new OGSupportUtil(context);
        return supportUtil;
    }
}
