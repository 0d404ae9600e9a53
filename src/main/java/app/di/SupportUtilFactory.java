package app.di;

import life.ongo.android.app.utils.support.OGSupportUtil;

/**
 * Returns whatever supportUtilProvider yields, unchanged and unchecked, so scoping belongs to that
 * provider.
 */
public final class SupportUtilFactory implements h.a.a {
  public final AndroidModule module;

  public final h.a.a<OGSupportUtil> supportUtilProvider;

  @Override
public Object get() {
    OGSupportUtil util = supportUtilProvider.get();
    return util;
  }

  public SupportUtilFactory(AndroidModule module, h.a.a<OGSupportUtil> supportUtilProvider) {
    this.module = module;
    this.supportUtilProvider = supportUtilProvider;
  }
}
