/*
 * Rebinds an OGSupportUtil: get returns exactly the instance the injected provider yields, adding
 * no wrapping, copying or caching.
 */
package app.di;

import javax.inject.Provider;

import life.ongo.android.app.utils.support.OGSupportUtil;

public final class SupportUtilFactory implements Provider {
  public final AndroidModule module;

  public final Provider<OGSupportUtil> supportUtilProvider;

  @Override
public Object get() {
    OGSupportUtil util = supportUtilProvider.get();
    return util;
  }

  public SupportUtilFactory(AndroidModule module, Provider<OGSupportUtil> supportUtilProvider) {
    this.module = module;
    this.supportUtilProvider = supportUtilProvider;
  }
}
