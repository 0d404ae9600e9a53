/*
 * Holds one metric setting (an enabled flag, a type string and an optional default) that can be
 * passed as a Parcelable and encoded by both kotlinx.serialization and a Moshi adapter.
 * writeToParcel and the CREATOR must keep the same field order: enabled as an int, then type, then
 * a presence flag followed by the default only when it is non-null.
 */
package life.ongo.android.app.models.api.session

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)

class OGActivityMetric (
        val enabled: Boolean,
        val type: String,
        val defaultValue: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(type)
        // The presence flag lets createFromParcel skip the extra readInt for a null default; a
        // null default writes just 0.
        parcel.writeInt(if (defaultValue == null) 0 else 1)
        if (defaultValue != null) {
            parcel.writeInt(defaultValue)
        }
    }

    companion object {
        private class ParcelCreator : Parcelable.Creator<OGActivityMetric> {
            override fun createFromParcel(parcel: Parcel): OGActivityMetric {
                return OGActivityMetric(parcel.readInt() != 0, parcel.readString()!!, if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<OGActivityMetric?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<OGActivityMetric> = ParcelCreator()

        const val REPETITIONS_METRIC_TYPE = "repetitions"
        const val WEIGHT_METRIC_TYPE = "weight"
        const val RPE_METRIC_TYPE = "rpe"
    }

}
