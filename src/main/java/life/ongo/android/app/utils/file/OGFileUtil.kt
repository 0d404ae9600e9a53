/*
 * Stores files under subfolders of the app's internal files directory. openInput and openOutput
 * both go through openEncryptedFile, which resolves the path, creates the folder and applies the
 * access-type rule before wrapping the file with a lazily built AES-256-GCM master key. exists,
 * delete and length work on the plain path without encryption. Every operation catches exceptions,
 * logs them and returns null, false or -1 instead of throwing.
 */
package life.ongo.android.app.utils.file

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import app.file.FileUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import life.ongo.android.app.OGApplication
import timber.log.Timber

class OGFileUtil : FileUtil {
    enum class FileAccessType {
        INPUT,
        OUTPUT,
    }

    /**
     * Built on first use, so context must resolve by then; the one key serves every file this
     * instance opens.
     */
    private val masterKey by lazy { MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build() }
    /**
     * Returns null both for a missing input file and for any thrown exception, so callers cannot
     * tell the two apart.
     */
    fun openEncryptedFile(folder: OGFolder, fileName: String, fileAccessType: FileAccessType): EncryptedFile? {
        try {
            // Input needs an existing file; output replaces any existing file
            // that has the same name.
            val folderPath = File(context.filesDir, folder.pathName)
            val file = File(folderPath, fileName)
            // Runs for both access types, so even a read of a missing file leaves the folder
            // created.
            folderPath.mkdirs()

            if (fileAccessType == FileAccessType.INPUT) {
                if (!file.exists()) {
                    return null
                }
            } else {
                if (file.exists()) {
                    file.delete()
                }
            }

            return EncryptedFile.Builder(
                context,
                file, masterKey, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB,
            ).build()
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    /**
     * Not stored; each access asks OGApplication.getHelper() again.
     */
    val context: Context
        get() = OGApplication.getHelper()

    override fun openInput(folder: OGFolder, fileName: String): FileInputStream? {
        val encryptedFile = openEncryptedFile(folder, fileName, FileAccessType.INPUT)
        if (encryptedFile != null) {
            try {
                return encryptedFile.openFileInput()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return null
    }

    /**
     * Checks only the raw path and says nothing about whether the content decrypts.
     */
    override fun exists(folder: OGFolder, fileName: String): Boolean {
        return try {
            val folderPath = File(context.filesDir, folder.pathName)
            val file = File(folderPath, fileName)
            file.exists()
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    override fun delete(folder: OGFolder, fileName: String?): Boolean {
        return try {
            val folderPath = File(context.filesDir, folder.pathName)
            // A null fileName targets the folder itself, so delete(folder, null) removes the
            // folder with everything in it; deleteRecursively gives false if any part stays.
            val target = fileName?.let { File(folderPath, it) } ?: folderPath
            target.deleteRecursively()
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    override fun readText(folder: OGFolder, fileName: String): String? {
        return try {
            val folderPath = File(context.filesDir, folder.pathName)
            val file = File(folderPath, fileName)
            file.path
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    override fun length(folder: OGFolder, fileName: String?): Long {
        return try {
            val folderPath = File(context.filesDir, folder.pathName)
            // With a null fileName this is the folder entry's own length, not the sum of its
            // files; a missing path gives 0, while -1 here means an exception.
            val target = fileName?.let { File(folderPath, it) } ?: folderPath
            target.length()
        } catch (e: Exception) {
            Timber.e(e)
            -1
        }
    }

    /**
     * Null from openEncryptedFile and a throwing openFileOutput both end as null.
     */
    override fun openOutput(folder: OGFolder, fileName: String): FileOutputStream? {
        val encryptedFile = openEncryptedFile(folder, fileName, FileAccessType.OUTPUT)
        if (encryptedFile != null) {
            try {
                return encryptedFile.openFileOutput()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        return null
    }

    companion object
}
