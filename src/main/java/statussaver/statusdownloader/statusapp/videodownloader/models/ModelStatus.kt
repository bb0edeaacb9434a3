/*
 * Holds one status entry (audio resource id, two path strings, a type code, a selection flag) and
 * makes it Parcelable so it can pass between Android components.
 */
package statussaver.statusdownloader.statusapp.videodownloader.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ModelStatus(
    var audioResId: Int = 0,
    var full_path: String? = null,
    var path: String? = null,
    var type: Int = 0,
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Reads must follow writeToParcel's exact order, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(audioResId)
        parcel.writeString(full_path)
        parcel.writeString(path)
        parcel.writeInt(type)
        // The Boolean is stored as a byte: true is written as 1, and any nonzero byte reads back
        // as true.
        parcel.writeByte(if (isSelected) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModelStatus> {
            override fun createFromParcel(parcel: Parcel): ModelStatus = ModelStatus(parcel)
            override fun newArray(size: Int): Array<ModelStatus?> = arrayOfNulls(size)
        }
    }
}
