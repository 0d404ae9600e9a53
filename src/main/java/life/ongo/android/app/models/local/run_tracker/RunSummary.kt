/*
 * Carries a finished run's map markers, route line, elevation figures and camera update between
 * Android components as a Parcelable. The parcel constructor reads values in exactly the order
 * writeToParcel writes them, and CREATOR hands each parcel to that constructor. The camera update
 * is always written as null, so a copy rebuilt from a parcel has a null cameraUpdate whatever the
 * sender held.
 */
package life.ongo.android.app.models.local.run_tracker

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

data class RunSummary(
    val startLocation: MarkerOptions?,
    val finishLocation: MarkerOptions?,
    val route: PolylineOptions?,
    val maxElevation: Double,
    val elevationGain: Double,
    val elevationPoints: List<Double>,
    val cameraUpdate: CameraUpdate?
) : Parcelable {

    /**
     * Reads must stay in the same order as the writes in writeToParcel; reordering either side
     * shifts every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(RunSummary::class.java.classLoader),
        parcel.readParcelable(RunSummary::class.java.classLoader),
        parcel.readParcelable(RunSummary::class.java.classLoader),
        parcel.readDouble(),
        parcel.readDouble(),
        ArrayList<Double>().also { arrayList ->
            val size = parcel.readInt()

            // The list is read as a count and then that many doubles: a parcel holding 3, 120.0,
            // 125.5, 130.0 becomes a three-item list, and a count of 0 gives an empty list.
            repeat(size) {
                arrayList.add(parcel.readDouble())
            }
        },
        parcel.readValue(RunSummary::class.java.classLoader) as CameraUpdate?
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeParcelable(startLocation, flags)
        parcel.writeParcelable(finishLocation, flags)
        parcel.writeParcelable(route, flags)
        parcel.writeDouble(maxElevation)
        parcel.writeDouble(elevationGain)
        // This count prefix is what the constructor reads first to know how many doubles follow.
        parcel.writeInt(elevationPoints.count())

        elevationPoints.forEach { parcel.writeDouble(it) }

        // CameraUpdate is not parcelable, so a null value is written in its place; writeValue tags
        // the type and handles null, matching readValue in the constructor.
        parcel.writeValue(null)
    }

    override fun describeContents() = 0

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<RunSummary> {
            // Delegates to the parcel constructor, so this and writeToParcel must stay in step.
            override fun createFromParcel(parcel: Parcel) = RunSummary(parcel)

            override fun newArray(size: Int) = arrayOfNulls<RunSummary>(size)
        }
    }
}
