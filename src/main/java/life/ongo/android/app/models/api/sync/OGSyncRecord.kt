/*
 * Records one local change to sync with the server, built from the changed object and the current
 * user. Its owner and object fields are serialised under the JSON names owner and object.
 */
package life.ongo.android.app.models.api.sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.models.sync.SyncTypeLookup
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import org.threeten.bp.ZonedDateTime

/**
 * A sync event.
 * Used to store all changes that should be synced with the server.
 */
@JsonClass(generateAdapter = true)
class OGSyncRecord : OGObject() {

    companion object {
        const val CHANGE_TYPE_CREATE = "create"
        const val CHANGE_TYPE_MODIFY = "modify"
        const val CHANGE_TYPE_DELETE = "delete"

        /**
         * objType comes from SyncTypeLookup on the object's runtime class and is the string
         * deleteSyncRecordObject matches against OGSyncType values. localObj keeps the whole
         * object, while objRef keeps only its id.
         */
        fun generateSyncRecord(ogObject: OGObject, changeType: String = CHANGE_TYPE_CREATE) : OGSyncRecord {
            val syncRecord = OGSyncRecord()
            syncRecord.apply {
                ownerId = OGUser.currentUserId
                change = changeType
                objType = SyncTypeLookup.from(ogObject::class).value
                recordDate = ZonedDateTime.now()
                objRef = ogObject.objectId
                localObj = ogObject
            }
            return syncRecord
        }
    }

    @Json(name = "owner")
    var ownerId : String? = null
    var change : String? = null
    var objType : String? = null
    var recordDate : ZonedDateTime? = null
    /**
     * generateSyncRecord does not set source or localObjRef, so they stay null until assigned.
     */
    var source : String? = null
    var objRef : String? = null
    var localObjRef : String? = null

    @Json(name = "object")
    var localObj : OGObject? = null

    override fun toString() : String {
        // A record with neither field set prints as "null: null".
        return "$objType: $objRef"
    }
}
