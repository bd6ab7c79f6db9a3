package com.selrero.msdoctorassistant.entity

import android.os.Parcel
import android.os.Parcelable
import app.util.DateRangeUtils

/**
 * The service-data report's date filter. dateType: 1 today, 2 this week, 3 this month, 5 this
 * year, 6 a custom range from startTime to endTime (yyyy-MM-dd). The default is today.
 */
data class ServiceDataReportTitle(
    var dateType: Int = 1,
    var startTime: String = DateRangeUtils.today(),
    var endTime: String = DateRangeUtils.today()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dateType)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceDataReportTitle> {
        override fun createFromParcel(parcel: Parcel): ServiceDataReportTitle {
            return ServiceDataReportTitle(parcel)
        }

        override fun newArray(size: Int): Array<ServiceDataReportTitle?> {
            return arrayOfNulls(size)
        }
    }
}
