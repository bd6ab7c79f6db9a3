package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import java.util.Locale

/**
 * The device's current city. It reads the last position the device's location providers know
 * (the caller must hold the location permission), then asks the platform's Geocoder for the city
 * at that position, and answers the callback on the main thread: the city's name and its code
 * (the address's postal code), or a failure where there is no position, no geocoder or no city.
 */
class LocationHelper private constructor(context: Context) {

    /** A located city: code identifies it where no city of that name is known. */
    data class LocationData(val code: String, val cityName: String)

    interface LocationCallback {
        fun onLocationSuccess(locationBean: LocationData)
        fun onLocationFailed()
    }

    private val appContext = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: LocationCallback? = null
    @Volatile
    private var running = false

    fun setCallback(callback: LocationCallback) {
        this.callback = callback
    }

    /** Looks the city up once; the answer goes to the callback unless stopped first. */
    fun startLocation() {
        running = true
        val location = lastKnownLocation()
        if (location == null || !Geocoder.isPresent()) {
            deliver(null)
            return
        }
        Thread {
            val data = try {
                @Suppress("DEPRECATION")
                Geocoder(appContext, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()
                    ?.let { address ->
                        val city = address.locality ?: address.subAdminArea ?: address.adminArea
                        city?.let { LocationData(address.postalCode ?: "", it) }
                    }
            } catch (e: Exception) {
                null
            }
            deliver(data)
        }.start()
    }

    fun stopLocation() {
        running = false
    }

    /** Stops and forgets the callback; the next getInstance starts afresh. */
    fun destroyClient() {
        stopLocation()
        callback = null
        synchronized(LocationHelper::class.java) {
            if (instance === this) instance = null
        }
    }

    private fun deliver(data: LocationData?) {
        mainHandler.post {
            if (!running) return@post
            val target = callback ?: return@post
            if (data != null) target.onLocationSuccess(data) else target.onLocationFailed()
        }
    }

    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        val manager = appContext.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            manager.getProviders(true)
                .mapNotNull { manager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        private var instance: LocationHelper? = null

        @JvmStatic
        fun getInstance(context: Context?): LocationHelper = synchronized(LocationHelper::class.java) {
            instance ?: LocationHelper(requireNotNull(context) { "LocationHelper needs a context" }).also { instance = it }
        }
    }
}
