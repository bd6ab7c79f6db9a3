package base

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the destination `brokerDoctorHomepageFragment2`: the doctor whose homepage is
 * shown.
 */
data class DoctorNavArgs(
    val doctorId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("doctorId", this.doctorId)
        return result
    }

    companion object {
        /**
         * Throws IllegalArgumentException when "doctorId" is missing or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoctorNavArgs {
            bundle.classLoader = DoctorNavArgs::class.java.classLoader
            if (!bundle.containsKey("doctorId")) {
                throw IllegalArgumentException("Required argument \"doctorId\" is missing and does not have an android:defaultValue")
            }
            val doctorId = bundle.getString("doctorId")
                ?: throw IllegalArgumentException("Argument \"doctorId\" is marked as non-null but was passed a null value.")
            return DoctorNavArgs(doctorId)
        }
    }
}
