/*
 * Provider that builds a new OGSupportUtil on each get call. It passes in the Context fetched from
 * the injected provider at that moment, not one captured when the factory was built.
 */
package app.support;

import android.content.Context;

import javax.inject.Provider;

import life.ongo.android.app.utils.support.OGSupportUtil;

public final class SupportUtilFactory implements Provider {

    public final Provider<Context> contextProvider;

    public SupportUtilFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        OGSupportUtil supportUtil = new OGSupportUtil(context);
        return supportUtil;
    }
}
