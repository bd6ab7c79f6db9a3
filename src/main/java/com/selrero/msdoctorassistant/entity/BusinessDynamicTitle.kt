/*
 * Carries a data type, a start and end time and an order type, and can travel in an Android
 * Parcel. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them, so CREATOR can rebuild an instance.
 */
package com.selrero.msdoctorassistant.entity

import android.os.Parcel
import android.os.Parcelable
import app.util.DateRangeUtils

data class BusinessDynamicTitle(
    var dataType: Int = 3,
    var startTime: String = DateRangeUtils.defaultStartTime(),
    var endTime: String = DateRangeUtils.defaultEndTime(),
    var orderType: Int = 0
) : Parcelable {
    /**
     * Null strings read back as empty, so a round trip never yields null times; changing this
     * order without matching writeToParcel would misassign the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dataType)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(orderType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BusinessDynamicTitle> {
        override fun createFromParcel(parcel: Parcel): BusinessDynamicTitle {
            return BusinessDynamicTitle(parcel)
        }

        override fun newArray(size: Int): Array<BusinessDynamicTitle?> {
            return arrayOfNulls(size)
        }
    }

}
