package com.selrero.msdoctorassistant.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The signed-in user as the server describes them: role (0 broker, 1 development manager), name,
 * avatar, phone, and the broker and manager ids. LoginBean parcels it into storage, and the
 * screens write the fields back after a role switch or a profile refresh.
 */
data class UserInfo(
    var current_role: Int = 0,
    var name: String? = null,
    var avatar: String? = null,
    var mobile: String? = null,
    var broker_id: String? = null,
    var bdm_id: String? = null,
    var bdm_name: String? = null,
    var type_tag: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(current_role)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(mobile)
        parcel.writeString(broker_id)
        parcel.writeString(bdm_id)
        parcel.writeString(bdm_name)
        parcel.writeString(type_tag)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(parcel)

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }
}
