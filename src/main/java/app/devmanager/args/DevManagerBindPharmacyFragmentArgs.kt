package app.devmanager.args

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Carries a broker id and a broker name as required strings for a destination, and converts them
 * to and from a Bundle or a SavedStateHandle using the keys "broker_id" and "broker_name". The to
 * methods write both values, and the companion's from methods read them back. The readers reject a
 * missing key or a null value with IllegalArgumentException, checking broker_id first.
 */
data class DevManagerBindPharmacyFragmentArgs(
    val brokerId: String,
    val brokerName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("broker_id", this.brokerId)
        result.putString("broker_name", this.brokerName)
        return result
    }

    /**
     * Builds a new SavedStateHandle with both keys set, which fromSavedStateHandle can read back
     * without throwing.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("broker_id", this.brokerId)
        result.set("broker_name", this.brokerName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevManagerBindPharmacyFragmentArgs {
            // Changes the class loader of the Bundle that was passed in, as a side effect, before
            // it is read.
            bundle.classLoader = DevManagerBindPharmacyFragmentArgs::class.java.classLoader
            val __brokerId : String?
            if (bundle.containsKey("broker_id")) {
                __brokerId = bundle.getString("broker_id")
                // A null result covers an explicit null mapping and also a value of another type,
                // because getString returns null for both.
                if (__brokerId == null) {
                    throw IllegalArgumentException("Argument \"broker_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"broker_id\" is missing and does not have an android:defaultValue")
            }
            // This is reached only if broker_id has already passed its check, so an error here
            // always refers to broker_name.
            val __brokerName : String?
            if (bundle.containsKey("broker_name")) {
                __brokerName = bundle.getString("broker_name")
                if (__brokerName == null) {
                    throw IllegalArgumentException("Argument \"broker_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"broker_name\" is missing and does not have an android:defaultValue")
            }
            return DevManagerBindPharmacyFragmentArgs(
                __brokerId,
                __brokerName
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DevManagerBindPharmacyFragmentArgs {
            // Same checks as fromBundle: a key must be present and its value non-null, otherwise
            // the method throws.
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
            return DevManagerBindPharmacyFragmentArgs(
                __brokerId,
                __brokerName
            )
        }
    }
}
