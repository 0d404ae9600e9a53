/*
 * Provider that builds a new FileStore on each get call, taking its FileUtil from the injected
 * provider at that moment.
 */
package app.file;

import javax.inject.Provider;

public final class FileStoreFactory implements Provider {

    public final Provider<FileUtil> fileUtilProvider;

    public FileStoreFactory(final Provider<FileUtil> fileUtilProvider) {
        this.fileUtilProvider = fileUtilProvider;
    }

    @Override
    public Object get() {
        FileUtil fileUtil = this.fileUtilProvider.get();
        FileStore fileStore = new FileStore(fileUtil);
        return fileStore;
    }
}
