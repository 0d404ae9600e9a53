/*
 * Wraps a navigation action id and its argument Bundle as NavDirections that can also be written
 * to a Parcel and restored from one.
 */
package life.ongo.android.app.models.local

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavDirections

class OGNavDirection(val args: Bundle, val id: Int) : NavDirections, Parcelable {
    override fun getActionId() = id

    override fun getArguments() = args

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(arguments)
        parcel.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<OGNavDirection> {
        /**
         * Reads the Bundle and then the Int, matching the order used by writeToParcel; a null
         * Bundle makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): OGNavDirection {
            return OGNavDirection(parcel.readBundle()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<OGNavDirection?> {
            return arrayOfNulls(size)
        }
    }
}
