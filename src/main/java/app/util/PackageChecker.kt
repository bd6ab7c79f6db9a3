/*
 * Returns whether packageName is in PackageManager's installed-package list, scanned one entry at
 * a time; from Android 11 that list holds only packages visible to this app.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context

object PackageChecker {


    @SuppressLint("QueryPermissionsNeeded")
    fun  isPackageInstalled(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        val installedPackages = packageManager.getInstalledPackages(0)

        for (packageInfo in installedPackages) {
            if (packageInfo.packageName == packageName) {
                return true
            }
        }
        return false
    }
}
