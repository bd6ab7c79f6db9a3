/*
 * Holds two required string arguments, a broker id and a broker name, for a navigation
 * destination, and moves them to and from a Bundle or a SavedStateHandle under the keys
 * "broker_id" and "broker_name". The sender writes them with toBundle or toSavedStateHandle, and
 * the receiver reads them back with the companion's fromBundle or fromSavedStateHandle. Both
 * readers use the same keys as the writers and throw IllegalArgumentException if either key is
 * absent or holds null, so any instance that is built always has two non-null strings.
 */
package app.devmanager.args

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DevManagerBindDoctorFragmentArgs(
    val brokerId: String,
    val brokerName: String
) : NavArgs {
    /**
     * Returns a new Bundle on each call, with both keys always set to non-null values, so
     * fromBundle accepts it and rebuilds an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("broker_id", this.brokerId)
        result.putString("broker_name", this.brokerName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("broker_id", this.brokerId)
        result.set("broker_name", this.brokerName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevManagerBindDoctorFragmentArgs {
            // Assigns this class's class loader to the caller's Bundle, which changes that Bundle
            // before any key is read.
            bundle.classLoader = DevManagerBindDoctorFragmentArgs::class.java.classLoader
            // Declared nullable because getString can return null, which happens for a key mapped
            // to null and also for a value that is not a String.
            val __brokerId : String?
            if (bundle.containsKey("broker_id")) {
                __brokerId = bundle.getString("broker_id")
                // A key that is present but maps to null fails here with its own message, separate
                // from the missing-key error in the else branch.
                if (__brokerId == null) {
                    throw IllegalArgumentException("Argument \"broker_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"broker_id\" is missing and does not have an android:defaultValue")
            }
            // broker_id is checked before this, so a Bundle missing both keys reports only
            // broker_id.
            val __brokerName : String?
            if (bundle.containsKey("broker_name")) {
                __brokerName = bundle.getString("broker_name")
                if (__brokerName == null) {
                    throw IllegalArgumentException("Argument \"broker_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"broker_name\" is missing and does not have an android:defaultValue")
            }
            return DevManagerBindDoctorFragmentArgs(
                __brokerId,
                __brokerName
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevManagerBindDoctorFragmentArgs {
            val __brokerId : String?
            if (savedStateHandle.contains("broker_id")) {
                __brokerId = savedStateHandle["broker_id"]
                if (__brokerId == null) {
                    throw IllegalArgumentException("Argument \"broker_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"broker_id\" is missing and does not have an android:defaultValue")
            }
            val __brokerName : String?
            if (savedStateHandle.contains("broker_name")) {
                __brokerName = savedStateHandle["broker_name"]
                if (__brokerName == null) {
                    throw IllegalArgumentException("Argument \"broker_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"broker_name\" is missing and does not have an android:defaultValue")
            }
            return DevManagerBindDoctorFragmentArgs(
                __brokerId,
                __brokerName
            )
        }
    }
}
