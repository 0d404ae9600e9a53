/*
 * Describes a stored file by name, key, size and URL. The three strings must be non-null. Size is
 * a long with no range check, so zero or negative values are accepted. The constructor takes the
 * key before the size.
 */
package app.network.api;

import kotlin.jvm.internal.Intrinsics;

public final class S3FileInfo {
    private final String name;
    private final long size;
    private final String s3key;
    private final String url;

    public S3FileInfo(String name, String s3key, long size, String url) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(s3key, "s3key");
        Intrinsics.checkNotNullParameter(url, "url");
        this.name = name;
        this.s3key = s3key;
        this.size = size;
        this.url = url;
    }

    public final String getName() {
        return this.name;
    }

    public final String getS3key() {
        return this.s3key;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }
}
