/*
 * Base for API models: identity rests on objectId, which defaults to a random UUID, and the
 * timestamps start at creation time.
 */
package life.ongo.android.app.models.api.common

import androidx.recyclerview.widget.DiffUtil
import com.squareup.moshi.Json
import java.util.UUID
import org.threeten.bp.ZonedDateTime

abstract class OGObject {

    companion object {
        /**
         * Both checks compare objectId alone, so a list item with the same id counts as unchanged
         * even if its other fields differ.
         */
        val diff_callback: DiffUtil.ItemCallback<OGObject> = object : DiffUtil.ItemCallback<OGObject>() {
            override fun areItemsTheSame(oldItem: OGObject, newItem: OGObject): Boolean {
                return oldItem.objectId == newItem.objectId
            }

            override fun areContentsTheSame(oldItem: OGObject, newItem: OGObject): Boolean {
                return oldItem.objectId == newItem.objectId
            }
        }
    }

    @Json(name = "_id")
    var objectId: String = UUID.randomUUID().toString()
    var createdAt: ZonedDateTime = ZonedDateTime.now()
    /**
     * Starts equal to createdAt, so wasEdited is false until updatedAt is set to a later time.
     */
    var updatedAt: ZonedDateTime = createdAt
    var syncTime: ZonedDateTime? = null

    var deleted: Boolean? = false
    var hidden: Boolean? = false

    var synchronized: Boolean? = false

    /**
     * equals and hashCode both use only objectId, which keeps them consistent for sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return if(other is OGObject) {
            objectId == other.objectId
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return objectId.hashCode()
    }

    fun wasEdited(): Boolean {
        return updatedAt > createdAt
    }


}
