/*
 * Exposes WindowInfoRepository's companion functions at top level, so callers reach them without
 * naming Companion.
 */
package app.window

import android.app.Activity
import androidx.annotation.RestrictTo
import androidx.window.layout.WindowInfoRepository
import androidx.window.layout.WindowInfoRepositoryDecorator

fun getOrCreate(activity: Activity): WindowInfoRepository = WindowInfoRepository.Companion.getOrCreate(activity)

/**
 * RestrictTo limits callers to the library group; lint flags use elsewhere.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun overrideDecorator(decorator: WindowInfoRepositoryDecorator) =
    WindowInfoRepository.Companion.overrideDecorator(decorator)

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun reset() = WindowInfoRepository.Companion.reset()
