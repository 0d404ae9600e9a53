package app.di;

import life.ongo.android.app.utils.file.OGFileUtil;

/**
 * Returns the provider's object as is, with no null check, so its lifetime comes from that
 * provider.
 */
public final class FileUtilFactory implements h.a.a {
  public final AndroidModule module;

  public final h.a.a<OGFileUtil> fileUtilProvider;

  @Override
public Object get() {
    OGFileUtil util = fileUtilProvider.get();
    return util;
  }

  public FileUtilFactory(AndroidModule module, h.a.a<OGFileUtil> fileUtilProvider) {
    this.module = module;
    this.fileUtilProvider = fileUtilProvider;
  }
}
