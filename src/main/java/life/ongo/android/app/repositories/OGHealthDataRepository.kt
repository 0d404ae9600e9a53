/*
 * Wraps a health-data network service so callers can work with measurement types, measurements,
 * journal notes, progress photo/video entries and the records tied to a session completion. Every
 * call to the service sits in a try/catch that logs through Timber and returns null or false, so
 * callers see failures only as missing results. The create methods build an OGHealthData for the
 * current user and community, then replace its empty objectId with a UUID derived from the
 * record's uuidv5Key before posting. Progress media is sized through the content resolver and
 * uploaded through the resource file repository, and only then is a record referencing the
 * uploaded file posted.
 */
package life.ongo.android.app.repositories

import android.net.Uri
import android.provider.OpenableColumns
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.api.health.OGHealthDataContent
import life.ongo.android.app.models.api.health.OGMeasurementType
import app.network.api.HealthDataService
import app.util.filter.UuidUtil
import timber.log.Timber

/**
 * The resource file repository is used only by createProgressResourceData, to upload the media
 * before its health record is created.
 */
class OGHealthDataRepository(private val healthDataService: HealthDataService, private val resourceFileRepository: OGResourceFileRepository) {
    /**
     * Null means the request failed, which is different from an empty list of types.
     */
    suspend fun defaultMeasurementTypes(): List<OGMeasurementType>? {
        return try {
            healthDataService.defaultMeasurementTypes()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Fetches the whole default list on every call and searches it locally. It returns null when
     * the fetch failed or no identifier matches, and a null argument matches only a type whose
     * identifier is also null.
     */
    suspend fun loadMeasurementType(measurementTypeIdentifier: String?): OGMeasurementType? {
        return try {
            defaultMeasurementTypes()?.find { it.identifier == measurementTypeIdentifier }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * A null objectId makes the inner return exit the whole function with null before any request
     * is sent.
     */
    suspend fun getMeasurementData(objectId: String?): OGHealthData? {
        return try {
            healthDataService.get(
                objectId ?: return null
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun createMeasurementData(measurementType: OGMeasurementType, value: Double, sessionCompleteId: String? = null): OGHealthData? {
        // Without a signed-in user, or with a type that has no identifier, nothing is sent and
        // null is returned.
        val userObjectId = OGUser.currentUserId ?: return null
        val measurementTypeId = measurementType.identifier ?: return null
        var healthData = OGHealthData(
            objectId = "",
            communityId = OGCommunityManager.communityObjectId,
            userId = userObjectId,
            type = measurementTypeId,
            name = measurementType.name ?: "Measurement",
            refId = measurementType.objectId,
            units = measurementType.internalUnits,
            value = value,
            refType = "ongo-web:MeasurementType",
            sessionCompleteId = sessionCompleteId
        )
        // The id comes from the uuidv5Key of the fully built record, so the record is first built
        // with an empty objectId and then copied with the derived id.
        healthData = healthData.copy(objectId = UuidUtil.uuidForKey(healthData.uuidv5Key).toString())
        return try {
            healthDataService.post(
                healthData
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Only the value changes. The updated copy is sent under the existing objectId, and the
     * passed-in instance is left as it was.
     */
    suspend fun updateMeasurementData(healthData: OGHealthData, value: Double): OGHealthData? {
        return try {
            healthDataService.put(
                healthData.objectId,
                healthData.copy(value = value)
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * A null note is still wrapped in OGHealthDataContent and posted.
     */
    suspend fun createNote(note: String?, sessionCompleteId: String?): OGHealthData? {
        val userObjectId = OGUser.currentUserId ?: return null
        var healthData = OGHealthData(
            objectId = "",
            communityId = OGCommunityManager.communityObjectId,
            userId = userObjectId,
            type = "journal.note",
            name = "Note",
            content = OGHealthDataContent(note),
            sessionCompleteId = sessionCompleteId
        )
        healthData = healthData.copy(objectId = UuidUtil.uuidForKey(healthData.uuidv5Key).toString())
        return try {
            healthDataService.post(
                healthData
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    /**
     * Replaces the whole content object rather than merging it, so any other content fields on the
     * record are not carried over.
     */
    suspend fun updateNote(healthData: OGHealthData, note: String?): OGHealthData? {
        return try {
            healthDataService.put(healthData.objectId, healthData.copy(content = OGHealthDataContent(note)))
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun createProgressResourceData(resourceUri: Uri, fileType: String, sessionCompleteId: String? = null): OGHealthData? {
        val userObjectId = OGUser.currentUserId ?: return null
        val contentProvider = OGApplication.appContext.contentResolver

        // The size falls back to -1 when the provider returns no cursor, no rows or no size column.
        val fileSize = contentProvider.query(resourceUri, null, null, null, null)?.use { cursor ->
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // getColumnIndex gives -1 for a missing column, so a provider without a SIZE column
            // gives a size of -1 instead of throwing.
            if (sizeIndex >= 0 && cursor.moveToFirst()) cursor.getLong(sizeIndex) else -1L
        } ?: -1L

        // A failed upload returns null here, before any health record is built or posted.
        val resourceFile =
                resourceFileRepository.uploadResourceFile(fileType, resourceUri.toString(),
                    fileSize
                ) ?: return null

        var healthData = OGHealthData(
            objectId = "",
            communityId = OGCommunityManager.communityObjectId,
            userId = userObjectId,
            type = "journal.media.progress",
            name = "Photo/Video",
            refType = "ongo-web:ResourceFile",
            refId = resourceFile.objectId,
            sessionCompleteId = sessionCompleteId
        )
        healthData = healthData.copy(objectId = UuidUtil.uuidForKey(healthData.uuidv5Key).toString())

        return try {
            // The post asks for the referenced object through enrichRef, and the response's refObj
            // is changed just below.
            val measurement = healthDataService.post(
                healthData, enrichRef = true
            )

            // Point the returned resource at the local file
            measurement.refObj?.imageLocal = resourceUri.toString()

            measurement
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }

    suspend fun removeProgressResourceData(objectId: String?): Boolean {
        return try {
            // Returns true only if the delete did not throw. A null id returns false without
            // sending a request.
            healthDataService.delete(objectId ?: return false)
            true
        } catch (e: Exception) {
            Timber.e(e)
            false
        }
    }

    suspend fun seriesFromSessionComplete(session: String?): List<OGHealthData>? {
        return try {
            // The session id is passed as is, even when null, and only the results list of the
            // response is returned.
            healthDataService.series(
                sessionCompleteId = session,
                enrichData = true
            ).results
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
