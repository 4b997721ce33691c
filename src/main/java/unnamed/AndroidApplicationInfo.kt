/*
 * Holds a package's name, version strings and process details, and gives value equality over them
 * together with the device manufacturer read from Build at call time, so two instances with equal
 * fields match and hash alike on one device.
 */
package unnamed

import android.os.Build

class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<*>
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidApplicationInfo) return false

        return packageName == other.packageName &&
                versionName == other.versionName &&
                appBuildVersion == other.appBuildVersion &&
                Build.MANUFACTURER == Build.MANUFACTURER &&
                currentProcessDetails == other.currentProcessDetails &&
                appProcessDetails == other.appProcessDetails
    }

    override fun hashCode(): Int {
        // Uses a 31-multiplier fold over each field, in the order equals checks them; the
        // manufacturer term is the same for every instance on a device, and the list hash depends
        // on element order.
        var result = packageName.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + appBuildVersion.hashCode()
        result = 31 * result + Build.MANUFACTURER.hashCode()
        result = 31 * result + currentProcessDetails.hashCode()
        result = 31 * result + appProcessDetails.hashCode()
        return result
    }

    override fun toString(): String =
        "AndroidApplicationInfo(packageName=$packageName, versionName=$versionName, appBuildVersion=$appBuildVersion, " +
                "deviceManufacturer=${Build.MANUFACTURER}, currentProcessDetails=$currentProcessDetails, " +
                "appProcessDetails=$appProcessDetails)"
}
