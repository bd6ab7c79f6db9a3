/*
 * Holds one inquiry service setting (open flag, icon resource, text fields, price) and passes it
 * between Android components as a Parcelable. writeToParcel and createFromParcel must handle the
 * fields in the same order, because a Parcel is read back positionally.
 */
package com.selrero.msdoctorassistant.entity

import android.os.Parcel
import android.os.Parcelable

data class InquirySettingsItem(
    var isOpen: Boolean = false,                // 是否开通
    var image: Int = 0,                         // 服务图标
    var type: String = "",
    var title: String = "",                     // 服务标题
    var serviceDuration: String = "",           // 服务时长
    var serviceTime: String = "",
    var serviceStart: String = "患者只能等待医生发起",    // 服务发起体
    var serviceEarnings: String = "实付金额*80%",    // 服务收入
    var price: String = "",                      // 服务费用
    var applyRecipeMsgNum: String = "5",         // 申请处方单回复次数
) : Parcelable {

    /**
     * Zero: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // isOpen is written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (this.isOpen) 1 else 0)
        dest.writeInt(this.image)
        // A new property needs a write here and a read at the same position in createFromParcel.
        dest.writeString(this.type)
        dest.writeString(this.title)
        dest.writeString(this.serviceDuration)
        dest.writeString(this.serviceTime)
        dest.writeString(this.serviceStart)
        dest.writeString(this.serviceEarnings)
        dest.writeString(this.price)
        dest.writeString(this.applyRecipeMsgNum)
    }

    companion object CREATOR : Parcelable.Creator<InquirySettingsItem> {
        override fun createFromParcel(parcel: Parcel): InquirySettingsItem {
            // Each string read is non-null-asserted, so a null in the parcel throws.
            return InquirySettingsItem(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InquirySettingsItem?> {
            return arrayOfNulls(size)
        }
    }
}
