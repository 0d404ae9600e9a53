/*
 * Holds one recorded location fix as a mutable point that Moshi and kotlinx serialization map to
 * JSON, with Moshi using the key long for longitude. It converts itself to a map LatLng or an
 * Android Location, and passes through a Parcel in a fixed field order that writeToParcel and
 * LocationDataPointCreator must both follow.
 */
package life.ongo.android.app.models.api.session

import android.location.Location
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.serialization.ZonedDateTimeStringSerializer as ZonedDateTimeSerializer
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
@Serializable
class OGLocationDataPoint(
        var seg: Int = 0,
        var lat: Double = 0.0,
        @Json(name="long") var lng: Double = 0.0,
        var altitude: Double = 0.0,
        @Serializable(with = ZonedDateTimeSerializer::class) var timestamp: ZonedDateTime = ZonedDateTime.now(),
        var ha: Double = 0.0,
        var va: Double = 0.0): OGObject(), Parcelable
{
    override fun describeContents(): Int = 0

    fun toLatLng(): LatLng {
        return LatLng(this.lat, this.lng)
    }

    fun toLocation(): Location {
        // The provider string only labels where the Location came from.
        val retVal = Location("ongo")
        retVal.latitude = this.lat
        retVal.longitude = this.lng
        retVal.altitude = this.altitude
        // ha is used as horizontal accuracy in meters, narrowed from Double to Float.
        retVal.accuracy = this.ha.toFloat()
        // The vertical accuracy setter exists only from API 26, so va is dropped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            retVal.verticalAccuracyMeters = this.va.toFloat()
        }
        // Location time is epoch milliseconds, so the zone and any sub-millisecond part are lost.
        retVal.time = this.timestamp.toInstant().toEpochMilli()

        return retVal

    }

    // Each field is written in exactly the order createFromParcel reads it back; the timestamp
    // goes through Java serialization.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.seg)
        out.writeDouble(this.lat)
        out.writeDouble(this.lng)
        out.writeDouble(this.altitude)
        out.writeSerializable(this.timestamp)
        out.writeDouble(this.ha)
        out.writeDouble(this.va)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OGLocationDataPoint> = LocationDataPointCreator()
    }

    private class LocationDataPointCreator: Parcelable.Creator<OGLocationDataPoint> {
        /**
         * The reads mirror writeToParcel's order; the cast throws if the serialized value is not a
         * ZonedDateTime.
         */
        override fun createFromParcel(parcel: Parcel): OGLocationDataPoint {
            return OGLocationDataPoint(
                    seg = parcel.readInt(),
                    lat = parcel.readDouble(),
                    lng = parcel.readDouble(),
                    altitude = parcel.readDouble(),
                    timestamp = parcel.readSerializable() as ZonedDateTime,
                    ha = parcel.readDouble(),
                    va = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<OGLocationDataPoint?> {
            return arrayOfNulls(size)
        }
    }
}
