package app.file;

/**
 * Each get() builds a new FileStore around the provider's current FileUtil.
 */
public final class FileStoreFactory implements h.a.Provider {

    public final h.a.Provider<FileUtil> fileUtilProvider;

    public FileStoreFactory(final h.a.Provider<FileUtil> fileUtilProvider) {
        this.fileUtilProvider = fileUtilProvider;
    }

    @Override
    public Object get() {
        FileUtil fileUtil = this.fileUtilProvider.get();
        FileStore fileStore = new FileStore(fileUtil);
        return fileStore;
    }
}
