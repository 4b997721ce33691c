/*
 * Lists the running processes that share this app's uid and finds the one matching the current
 * pid. When the activity manager does not report it, a fallback entry is built from platform
 * process-name APIs.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.android.gms.common.util.ProcessUtils
import java.util.Objects

object ProcessInfoUtils {
    @JvmStatic
    fun getAppProcesses(context: Context): ArrayList<ProcessDetails> {
        // The main process is the one whose name equals applicationInfo.processName.
        val uid = context.applicationInfo.uid
        val packageName = context.applicationInfo.processName
        // A missing ActivityManager or process list yields an empty result.
        return (
            (
                context.getSystemService(
                    Context.ACTIVITY_SERVICE,
                ) as? ActivityManager
                )?.runningAppProcesses ?: emptyList()
        )
            .filterNotNull()
            .filter { process -> process.uid == uid }
            .map {
                ProcessDetails(
                    name = Objects.requireNonNull(it.processName),
                    pid = it.pid,
                    importance = it.importance,
                    isMainProcess = it.processName == packageName,
                )
            }
            .let { ArrayList<ProcessDetails>(it) }
    }

    @JvmStatic
    fun getCurrentProcess(context: Context): ProcessDetails {
        val myPid = Process.myPid()
        return getAppProcesses(context)
            .firstOrNull { it.pid == myPid }
            ?: run {
                val processName =
                    when {
                        // TIRAMISU is API 33, so myProcessName applies from 34. Below 28, the Play
                        // services helper is used; in between, Application.getProcessName is tried
                        // first, with an empty name as the last resort.
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> {
                            Process.myProcessName()
                        }
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> {
                            ProcessUtils.getMyProcessName() ?: ""
                        }
                        else -> {
                            Application.getProcessName() ?: ProcessUtils.getMyProcessName() ?: ""
                        }
                    }
                // The fallback always reports importance 0 and isMainProcess false.
                ProcessDetails(
                    name = processName,
                    pid = myPid,
                    importance = 0,
                    isMainProcess = false,
                )
            }
    }
}
