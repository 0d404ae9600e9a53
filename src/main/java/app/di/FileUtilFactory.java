/*
 * Rebinds an OGFileUtil: get hands back exactly the instance the injected provider yields, with no
 * wrapping, copying or caching of its own.
 */
package app.di;

import javax.inject.Provider;

import life.ongo.android.app.utils.file.OGFileUtil;

public final class FileUtilFactory implements Provider {
  public final AndroidModule module;

  public final Provider<OGFileUtil> fileUtilProvider;

  @Override
public Object get() {
    OGFileUtil util = fileUtilProvider.get();
    return util;
  }

  public FileUtilFactory(AndroidModule module, Provider<OGFileUtil> fileUtilProvider) {
    this.module = module;
    this.fileUtilProvider = fileUtilProvider;
  }
}
