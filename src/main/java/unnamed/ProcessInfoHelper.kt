/*
 * Describes the app's processes as ProcessInfo records built from ActivityManager's running
 * processes that share this app's uid. getProcessList builds one record per matching process and
 * marks a record as default when its name equals the app's process name. getCurrentProcess picks
 * the record whose pid matches this process, and otherwise builds one from the platform's own
 * process name.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import unnamed.CrashReport.Session.Event.App.ProcessInfo

object ProcessInfoHelper {

    /**
     * A running process with no name makes the non-local return inside the inline map end the
     * whole call with null. A missing ActivityManager yields an empty list.
     */
    fun getProcessList(context: Context): List<ProcessInfo>? {
        val uid = context.applicationInfo.uid
        val packageProcessName = context.applicationInfo.processName
        @Suppress("DEPRECATION")
        val androidProcesses =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.runningAppProcesses.orEmpty().filterNotNull()

        return androidProcesses.filter {
            it.uid == uid
        }.map { processInfo ->
            ProcessInfoData.Builder().apply {
                val processName = processInfo.processName
                    ?: run {
                        Logger.error("Null processName")
                        return null
                    }
                name = processName
                pid = processInfo.pid
                // Bits of setBits mark the fields already set: 1 pid, 2 importance, 4 isDefault.
                setBits = (setBits.toInt() or 1).toByte()
                importance = processInfo.importance
                setBits = (setBits.toInt() or 2).toByte()
                isDefault = processName == packageProcessName
                setBits = (setBits.toInt() or 4).toByte()
            }.build()
        }
    }

    fun getCurrentProcess(context: Context): ProcessInfo {
        val pid = Process.myPid()

        val process = getProcessList(context)!!.find {
            it.pid == pid
        }
        if (process != null) {
            return process
        }

        // Versions newer than TIRAMISU use Process.myProcessName, P and later use
        // Application.getProcessName, and older versions get an empty name.
        val processName = when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> {
                Process.myProcessName()
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Application.getProcessName().orEmpty()
            }
            else -> {
                ""
            }
        }

        return ProcessInfoData.Builder().apply {
            name = processName
            this.pid = pid
            setBits = (setBits.toInt() or 1).toByte()
            // The fallback record is never marked default and reports importance 0.
            importance = 0
            isDefault = false
            setBits = (setBits.toInt() or 2 or 4).toByte()
        }.build()
    }
}
