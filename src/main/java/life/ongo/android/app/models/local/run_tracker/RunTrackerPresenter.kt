/*
 * Holds one run tracker snapshot (state, run type, recorded location segments, the open segment,
 * elapsed seconds and distance, session and goal fields, optional metadata) and carries it across
 * Android Parcels by hand. writeToParcel writes each field in a fixed order, with a count before
 * each list and a 0/1 flag before the metadata. CREATOR.createFromParcel reads them back in
 * exactly that order. Any field added, removed or reordered must change in both methods together,
 * or later reads are misaligned.
 */
package life.ongo.android.app.models.local.run_tracker

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.managers.RunTrackerState
import life.ongo.android.app.models.api.session.OGLocationDataPoint

@Serializable
data class RunTrackerPresenter(val runTrackerState: RunTrackerState, val runType: RunTrackerRunType,
                               val locationSegments: List<List<OGLocationDataPoint>>,
                               val currentSegmentLocations: List<OGLocationDataPoint>,
                               var secondsElapsed: Double, var distanceTraveled: Double,
                               val sessionId: String, val elementId: String, val goalDescription: String,
                               val goalPercentage: Int, val metaData: RunTrackerTrackSessionMetaData? = null) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Enums travel by name, and the reader uses valueOf, which throws if the name is not a
        // constant of the enum.
        out.writeString(this.runTrackerState.name)

        out.writeString(this.runType.name)

        // The nested list is flattened as the segment count, then for each segment its point count
        // followed by its points. For example, [[a,b],[c]] writes 2, 2, a, b, 1, c.
        out.writeInt(this.locationSegments.size)
        this.locationSegments.forEach { points ->

            out.writeInt(points.size)
            points.forEach { point ->
                point.writeToParcel(out, flags)
            }
        }

        // The open segment gets its own count prefix, read right after the last closed segment.
        out.writeInt(this.currentSegmentLocations.size)
        this.currentSegmentLocations.forEach { point ->
            point.writeToParcel(out, flags)
        }

        out.writeDouble(this.secondsElapsed)
        out.writeDouble(this.distanceTraveled)

        out.writeString(this.sessionId)
        out.writeString(this.elementId)
        out.writeString(this.goalDescription)
        out.writeInt(this.goalPercentage)
        // A presence flag comes before the optional metadata so the reader knows whether to read
        // it. metaData is a val, so it is smart-cast to non-null in the else branch.
        if (this.metaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.metaData.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RunTrackerPresenter> {
            override fun createFromParcel(parcel: Parcel): RunTrackerPresenter {

                // The !! turns a null string from the parcel into a NullPointerException instead
                // of a null field.
                val runTrackerState = RunTrackerState.valueOf(parcel.readString()!!)
                val runTrackerType = RunTrackerRunType.valueOf(parcel.readString()!!)

                val numberOfLocationSegments = parcel.readInt()
                // Capacity is presized from the count that was just read.
                val locationSegments =
                    ArrayList<List<OGLocationDataPoint>>(numberOfLocationSegments)
                repeat(numberOfLocationSegments) {
                    val numberOfLocationPoints = parcel.readInt()
                    val points = ArrayList<OGLocationDataPoint>(numberOfLocationPoints)
                    repeat(numberOfLocationPoints) {
                        val locationPoint = OGLocationDataPoint.CREATOR.createFromParcel(parcel)
                        points.add(locationPoint)
                    }
                    locationSegments.add(points)
                }

                val numberOfCurrentSegmentLocations = parcel.readInt()
                val currentSegmentPoints = ArrayList<OGLocationDataPoint>(numberOfCurrentSegmentLocations)
                repeat(numberOfCurrentSegmentLocations) {
                    val locationPoint = OGLocationDataPoint.CREATOR.createFromParcel(parcel)
                    currentSegmentPoints.add(locationPoint)
                }

                val secondsElapsed = parcel.readDouble()
                val distanceTraveled = parcel.readDouble()
                val sessionId = parcel.readString()!!
                val elementId = parcel.readString()!!
                val goalDescription = parcel.readString()!!
                val goalPercentage = parcel.readInt()

                // Any nonzero flag counts as present, while the writer only ever writes 0 or 1.
                val shouldContainTrackSessionMetaData = parcel.readInt()
                val metaData = if (shouldContainTrackSessionMetaData != 0) {
                    // The Creator comes from kotlinx.parcelize rather than from a CREATOR field
                    // referenced in this file.
                    parcelableCreator<RunTrackerTrackSessionMetaData>().createFromParcel(parcel)
                } else {
                    null
                }

                return RunTrackerPresenter(runTrackerState, runTrackerType, locationSegments,
                    currentSegmentPoints, secondsElapsed, distanceTraveled, sessionId, elementId,
                    goalDescription, goalPercentage, metaData)
            }

            // This satisfies Parcelable.Creator for arrays, and its slots start as null.
            override fun newArray(size: Int): Array<RunTrackerPresenter?> {
                return arrayOfNulls(size)
            }
        }
    }

}
