/*
 * Declares file operations addressed by an OGFolder plus a name: existence, length, deletion,
 * reading whole text, and opening raw input or output streams.
 */
package app.file;

import java.io.FileInputStream;
import java.io.FileOutputStream;

import life.ongo.android.app.utils.file.OGFolder;

public interface FileUtil {

    boolean exists(OGFolder folder, String name);

    FileInputStream openInput(OGFolder folder, String name);

    FileOutputStream openOutput(OGFolder folder, String name);

    String readText(OGFolder folder, String filename);

    boolean delete(OGFolder folder, String filename);

    long length(OGFolder folder, String filename);

}
