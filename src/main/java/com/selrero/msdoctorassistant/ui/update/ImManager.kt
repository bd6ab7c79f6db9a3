package com.selrero.msdoctorassistant.ui.update

/**
 * Whether the signed-in user counts as kicked out of the message service: the update screen sets
 * it when a forced update is left without updating, and clears it when the update goes ahead.
 */
object ImManager {

    @Volatile
    private var kickedOut = false

    fun setKickedOut(kickedOut: Boolean) {
        this.kickedOut = kickedOut
    }

    fun isKickedOut(): Boolean = kickedOut
}
