/*
 * Wraps a FileStore so it can be injected as one object; the constructor rejects null.
 */
package app.format;

import app.file.FileStore;

import kotlin.jvm.internal.Intrinsics;

public final class FileSerializerHolder {
    public final FileStore fileSerializer;

    public FileSerializerHolder(FileStore fileSerializer) {
        Intrinsics.checkNotNullParameter(fileSerializer, "fileSerializer");
        this.fileSerializer = fileSerializer;
    }
}
