package unnamed

import com.evneren.star4d.module.authenticate.model.SocialRegisterModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Waits for the push token. Kind 1 (the only one): a social registration that had no stored
 * token; the token is stored, then the registration goes on, with or without a token.
 */
class CompletionListener(val kind: Int, val target: Any, val extra: Any?) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        val viewModel = target as PasswordViewModel
        if (task.isSuccessful) {
            task.result?.let { viewModel.tokenStore.setFcmToken(it) }
        }
        viewModel.socialRegister(extra as SocialRegisterModel)
    }
}
