package app.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * This class represents the arguments of the destination
 * `webFragment`. You would use this class to access the arguments in your destination.
 */
data class WebFragmentArgs(
        val url: String
) : NavArgs {
    /**
     * Copy the arguments to a new Bundle instance.
     */
    fun toBundle(): Bundle {
        // A new Bundle on every call, so later changes to it do not reach this object.
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    /**
     * Copy the arguments to a new SavedStateHandle instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        return result
    }

    companion object {
        /**
         * Create a WebFragmentArgs from a Bundle. This method will throw an IllegalArgumentException
         * if any of the required arguments are missing.
         */
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // Sets the class loader before reading so values are unpacked with this app's classes.
            bundle.classLoader = WebFragmentArgs::class.java.classLoader
            // A missing key and a present but null value are separate failures, and both throw
            // IllegalArgumentException.
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                // The key may exist with a null value; url is non-null, so this is rejected too.
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__url)
        }

        /**
         * Create a WebFragmentArgs from a SavedStateHandle. This method will throw an IllegalArgumentException
         * if any of the required arguments are missing.
         */
        @kotlin.jvm.JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebFragmentArgs {
            // Same checks as fromBundle: the key must exist and its value must be non-null.
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle.get("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__url)
        }
    }
}
