/*
 * Builds a new FileSerializerHolder on each get() call, taking its FileStore from the wrapped
 * provider at call time.
 */
package app.format;

import app.file.FileStore;

import javax.inject.Provider;

public final class FileSerializerHolderProvider implements Provider {
    public final Provider<FileStore> fileSerializerProvider;

    public FileSerializerHolderProvider(Provider<FileStore> fileSerializerProvider) {
        this.fileSerializerProvider = fileSerializerProvider;
    }

    @Override
    public Object get() {
        return new FileSerializerHolder(this.fileSerializerProvider.get());
    }
}
