// Stand-in for the app's UMeng analytics hooks (page tracking and event registration), part of
// the analytics SDK that no registry here serves: it records that they were set up and sends
// nothing anywhere.
package stats

object UmengStats {
    var pageTracking = false
        private set
    var eventsRegistered = false
        private set

    fun initPageTracking() {
        pageTracking = true
    }

    fun registerEvents() {
        eventsRegistered = true
    }
}
