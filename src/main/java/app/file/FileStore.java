/*
 * Copies an InputStream into a file under the app's files directory, inside the subfolder named by
 * the folder's path name, and reports progress through a callback. The callback receives each
 * written chunk's byte count and -1 on failure, so callers sum the positive values to get the
 * total.
 */
package app.file;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import life.ongo.android.app.OGApplication;
import life.ongo.android.app.utils.file.OGFolder;

import timber.log.Timber;

public final class FileStore {
    public final FileUtil fileUtil;

    public FileStore(final FileUtil fileUtil) {
        Intrinsics.checkNotNullParameter(fileUtil, "fileUtil");
        this.fileUtil = fileUtil;
    }

    public final FileUtil getFileUtil() {
        return this.fileUtil;
    }

    public final void saveStream(OGFolder folder, String filename, InputStream inputStream, Function1<? super Integer, Unit> onUpdateProgress) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(filename, "fileName");
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
        Intrinsics.checkNotNullParameter(onUpdateProgress, "onUpdateProgress");

        FileOutputStream outputStream;

        try {
            File file = OGApplication.Companion.getAppContext().getFilesDir();
            file = new File(file, folder.getPathName());
            file = new File(file, filename);
            // mkdirs builds the whole path, including a directory at the file's own name; the
            // delete below removes that empty leaf (or an older file), leaving only the parent
            // folders for FileOutputStream to create the file in.
            file.mkdirs();

            if (file.exists()) file.delete();

            outputStream = new FileOutputStream(file);
        } catch (Exception ex) {
            // Setup failed before the try-with-resources below, so the input stream is closed here
            // by hand before -1 is reported.
            Timber.e(ex);
            try {
                inputStream.close();
            } catch (Exception closeEx) {
                Timber.e(closeEx);
            }
            onUpdateProgress.invoke(Integer.valueOf(-1));
            return;
        }

        // Both streams are closed before a failure is reported as -1.
        try (InputStream input = inputStream; FileOutputStream output = outputStream) {
            byte[] buff = new byte[4 * 1024];
            int read;
            while (true) {
                read = input.read(buff);
                if (read < 0) {
                    break;
                }
                output.write(buff, 0, read);
                // Reports this chunk's size rather than a running total, at most 4096 per call; a
                // 10000-byte stream read in full buffers yields 4096, 4096, 1808.
                onUpdateProgress.invoke(Integer.valueOf(read));
            }

            output.flush();

        } catch (Exception ex) {
            Timber.e(ex);
            // Positive counts may already have been sent before this -1.
            onUpdateProgress.invoke(Integer.valueOf(-1));
        }
    }
}
