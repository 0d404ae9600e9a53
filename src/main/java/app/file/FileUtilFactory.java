/*
 * Provider that returns a new OGFileUtil on every get call; the nested Holder keeps one shared
 * factory, created when Holder is first used.
 */
package app.file;

import javax.inject.Provider;

import life.ongo.android.app.utils.file.OGFileUtil;

public final class FileUtilFactory implements Provider {

    public static final class Holder {
        public static final FileUtilFactory instance = new FileUtilFactory();
    }

    public FileUtilFactory() {
    }

    @Override
    public Object get() {
        OGFileUtil fileUtil = new OGFileUtil();
        return fileUtil;
    }
}
