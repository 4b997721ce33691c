package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * The answer of a play-services task. Kind 1: the push token asked for before registering; it is
 * stored (when the task succeeded) and the registration is sent either way.
 */
class TaskResultListener(private val kind: Int, private val target: Any, private val extra: Any?) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        when (kind) {
            1 -> {
                val viewModel = target as PasswordViewModel
                if (task.isSuccessful) {
                    task.result?.let { viewModel.currencyManager.setFcmToken(it) }
                }
                viewModel.register()
            }
        }
    }
}
