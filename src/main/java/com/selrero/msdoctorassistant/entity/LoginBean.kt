/*
 * Holds a login result of two ints, two strings and a nested UserInfo, and moves it through an
 * Android Parcel. Reads in the Parcel constructor must follow the write order in writeToParcel
 * exactly, with the nested UserInfo written as a Parcelable and read back through its own class
 * loader.
 */
package com.selrero.msdoctorassistant.entity

import android.os.Parcel
import android.os.Parcelable

data class LoginBean(
    val current_role: Int,
    val hash_uid: String,
    val jjr_access_token: String,
    val jjr_expires_in: Int,
    val user_info: UserInfo
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readParcelable<UserInfo>(UserInfo::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(current_role)
        parcel.writeString(hash_uid)
        parcel.writeString(jjr_access_token)
        parcel.writeInt(jjr_expires_in)
        // The incoming flags are passed on, so UserInfo's own writeToParcel gets the same write
        // flags.
        parcel.writeParcelable(user_info, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBean> {
        override fun createFromParcel(parcel: Parcel): LoginBean {
            return LoginBean(parcel)
        }

        override fun newArray(size: Int): Array<LoginBean?> {
            return arrayOfNulls(size)
        }
    }
}
