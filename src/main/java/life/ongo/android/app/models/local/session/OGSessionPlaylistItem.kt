/*
 * Holds one session playlist entry: an element id, type and description, plus an optional media
 * uri, download state, speech text, thumbnail url and countdown length, all read through getters.
 * It can travel in a Parcel. writeToParcel writes the fields in a fixed order, and the CREATOR
 * companion rebuilds an item through the Parcel constructor, which must read them back in that
 * same order.
 */
package life.ongo.android.app.models.local.session

import android.os.Parcel
import android.os.Parcelable

class OGSessionPlaylistItem(
    private val elementId: String,
    private val type: String,
    private val description: String,
    private val uri: String? = null,
    private val isDownloaded: Boolean? = null,
    private val speech: String? = null,
    private val thumbnailUrl: String? = null,
    private val countdownSeconds: Long? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
    )

    fun getCountdownSeconds(): Long? {
        return countdownSeconds
    }

    fun getDescription(): String {
        return description
    }

    fun getElementId(): String {
        return elementId
    }

    fun getSpeech(): String? {
        return speech
    }

    fun getThumbnailUrl(): String? {
        return thumbnailUrl
    }

    fun getType(): String {
        return type
    }

    fun getUri(): String? {
        return uri
    }

    fun isDownloaded(): Boolean? {
        return isDownloaded
    }

    override fun toString(): String {
        return "OGSessionPlaylistItem(elementId='$elementId', type='$type', description='$description', uri=$uri, isDownloaded=$isDownloaded, speech=$speech, thumbnailUrl=$thumbnailUrl, countdownSeconds=$countdownSeconds)"
    }

    /**
     * Field order here must match the reads in the Parcel constructor; swapping two writes would
     * shift every later read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(elementId)
        parcel.writeString(type)
        parcel.writeString(description)
        parcel.writeString(uri)
        val isDownloaded = this.isDownloaded
        if (isDownloaded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is sent as an int: true becomes 1 and false becomes 0, and the constructor
            // treats any nonzero int as true.
            parcel.writeInt(if (isDownloaded) 1 else 0)
        }
        parcel.writeString(speech)
        parcel.writeString(thumbnailUrl)
        val countdownSeconds = this.countdownSeconds
        if (countdownSeconds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(countdownSeconds)
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild items when a Parcel is read back.
     */
    companion object CREATOR : Parcelable.Creator<OGSessionPlaylistItem> {
        override fun createFromParcel(parcel: Parcel): OGSessionPlaylistItem {
            return OGSessionPlaylistItem(parcel)
        }

        override fun newArray(size: Int): Array<OGSessionPlaylistItem?> {
            return arrayOfNulls(size)
        }
    }
}
