/*
 * Uploads a local photo or video to storage through a signed form upload, registers it with the
 * backend, and opens download streams for stored files. The public upload runs in a fixed order:
 * request a signed URL for a generated file name, copy the content URI into a cache file and post
 * it as multipart data with the signed fields, then create the resource record from the returned
 * key and URL. Each private step catches exceptions, logs them with Timber and returns null or
 * false, so a failure at any stage makes the upload return null. The private steps run on
 * Dispatchers.IO.
 */
package life.ongo.android.app.repositories

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.common.OGResourceFile
import app.network.api.ResourceFileApi
import app.network.api.S3FileInfo
import app.network.api.SystemUploadService
import life.ongo.android.app.services.retrofit.ResourceFileSignedData
import life.ongo.android.app.services.retrofit.ResourceFileSignedUrlResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.File
import java.io.InputStream
import java.util.UUID

class OGResourceFileRepository(
    private val resourceFileService: ResourceFileApi,
    private val externalAPIService: SystemUploadService
) {

    private suspend fun createResourceFile(
        resourceType: String,
        resourceFileParams: S3FileInfo
    ): OGResourceFile? =
        withContext(Dispatchers.IO) {
            try {
                // Only "og.photo" and "og.video" map to the backend kinds "photo" and "video"; any
                // other type yields null without a network call.
                when (resourceType) {
                    "og.photo" -> resourceFileService.create(
                        "photo",
                        resourceFileParams
                    )
                    "og.video" -> resourceFileService.create(
                        "video",
                        resourceFileParams
                    )
                    else -> null
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

    private suspend fun retrieveSignedUrl(
        fileName: String,
        resourceFileType: String
    ): ResourceFileSignedUrlResponse? =
        withContext(Dispatchers.IO) {
            try {
                // Same two accepted types as createResourceFile; an unknown type returns null,
                // which ends the upload before any file is read.
                when (resourceFileType) {
                    "og.photo" -> resourceFileService.imageSignedUrl(fileName)
                    "og.video" -> resourceFileService.videoSignedUrl(fileName)
                    else -> null
                }
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

    private suspend fun uploadResourceFileContent(
        resourceFileType: String,
        fileUriPath: String,
        actionUrl: String,
        signedData: ResourceFileSignedData
    ): Boolean = withContext(Dispatchers.IO) {
        val fileName = "tmp_upload"
        // The random suffix gives each upload its own cache copy, while the multipart part name
        // stays fixed as "tmp_upload".
        val cacheFileName = "tmp_upload_${UUID.randomUUID()}"
        try {
            val context = OGApplication.appContext
            val uri = Uri.parse(fileUriPath)
            val inputStream = OGApplication.appContext.contentResolver.openInputStream(uri)
                ?: return@withContext false
            // The content is copied into externalCacheDir because asRequestBody needs a File
            // rather than a content URI.
            val file = File(context.externalCacheDir, cacheFileName)
            inputStream.buffered().use { input ->
                file.outputStream().buffered().use { output ->
                    input.copyTo(output)
                }
            }

            // If the resolver reports no MIME type or it cannot be parsed, this returns false; the
            // finally block still deletes the cache copy.
            val resourceFileMediaType =
                context.contentResolver.getType(uri)?.toMediaTypeOrNull()
                    ?: return@withContext false

            val fileRequest = file.asRequestBody(resourceFileMediaType)
            val fileBodyPart =
                MultipartBody.Part.createFormData("file", fileName, fileRequest)

            // Each signed field goes in as a text/plain form part; a missing field makes `!!`
            // throw, which the catch below turns into false.
            val signedDataRequest = hashMapOf(
                "AWSAccessKeyId" to getReqBody(signedData.awsAccessKeyId!!),
                "Content-Type" to getReqBody(signedData.contentType!!),
                "Expires" to getReqBody(signedData.expires!!),
                "key" to getReqBody(signedData.key!!),
                "filename" to getReqBody(signedData.filename!!),
                "policy" to getReqBody(signedData.policy!!),
                "signature" to getReqBody(signedData.signature!!)
            )

            externalAPIService.uploadResourceFile(
                actionUrl, signedDataRequest, fileBodyPart
            )
            // Any return from the upload call counts as success; only a thrown exception yields
            // false.
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        } finally {
            // The temporary copy is always removed, whatever the upload outcome
            try {
                File(OGApplication.appContext.externalCacheDir, cacheFileName).delete()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Runs synchronously via execute() on the caller's thread. It prefers downloadUrl over url and
     * returns null when both are absent, when the body is empty or on error; the caller must close
     * the returned stream.
     */
    fun downloadResourceFileData(resourceFile: OGResourceFile): InputStream? {
        return try {
            val downloadUrl = resourceFile.downloadUrl ?: resourceFile.url ?: return null
            val responseBody =
                resourceFileService.download(downloadUrl).execute().body()
            responseBody?.byteStream()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Returns a new File, with the provided Photo or Video data contents uploaded to the backend.
     * @return File
     */
    suspend fun uploadResourceFile(
        resourceFileType: String,
        fileUriPath: String,
        fileSize: Long
    ): OGResourceFile? {
        // For an unsupported type the extension is null, so the name ends in ".null";
        // retrieveSignedUrl then returns null for that type and the upload stops.
        val fileExtension = when (resourceFileType) {
            "og.photo" -> "jpg"
            "og.video" -> "mp4"
            else -> null
        }

        val fileName = "${UUID.randomUUID()}.$fileExtension"

        val signedUrlResponse = retrieveSignedUrl(fileName, resourceFileType) ?: return null

        val actionUrl = signedUrlResponse.actionUrl

        val signedData = signedUrlResponse.signedData

        val contentUploaded =
            uploadResourceFileContent(resourceFileType, fileUriPath, actionUrl, signedData)
        if (!contentUploaded) return null

        // This is the storage key the content was posted under, so the created record points at
        // the uploaded object.
        val fileKey = signedUrlResponse.signedData.key!!
        val fileUrl = signedUrlResponse.url

        val resourceFileParams = S3FileInfo(
            fileName,
            fileKey,
            fileSize,
            fileUrl
        )

        // The record combines the generated name, signed key, caller-supplied size and the URL
        // from the signed response.
        return createResourceFile(resourceFileType, resourceFileParams)
    }

    companion object {
        /**
         * Media type used by getReqBody for every signed form field.
         */
        private val MEDIA_TEXT_TYPE = "text/plain".toMediaType()
        private val MEDIA_IMAGE_TYPE = "image/jpeg".toMediaTypeOrNull()
        private val MEDIA_VIDEO_TYPE = "video/mp4".toMediaTypeOrNull()
    }

    // Internal functions
    private fun getReqBody(paramString: String): RequestBody =
        paramString.toRequestBody(MEDIA_TEXT_TYPE)

}
