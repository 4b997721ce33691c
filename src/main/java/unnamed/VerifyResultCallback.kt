/*
 * Success handler of PasswordViewModel's verification request. It ends loading, then either closes
 * the flow or runs a countdown on pendingMessage, keeping the timer in countDownTimer.
 */
package unnamed

import android.app.Application
import android.os.CountDownTimer
import com.evneren.star4d.R
import com.evneren.star4d.base.BaseWebViewModel
import com.evneren.star4d.server.response.JsonRegisterSendOtp

/**
 * The answer to the verification request: a verified registration goes home to sign in;
 * otherwise the code to send is shown with the time left, and the messaging page that takes the
 * code opens.
 */
class VerifyResultCallback(@JvmField val target: Any, @JvmField val kind: Int) : (JsonRegisterSendOtp) -> Unit {
    override fun invoke(result: JsonRegisterSendOtp) {
        val viewModel = target as PasswordViewModel
        viewModel.loadState.emit(LoadingState.SUCCESS)
        val cover = result.data
        // A missing data block is treated as verified, so it too shows the message and dismisses.
        if (cover == null || cover.status == "verified") {
            viewModel.messageEvent.emit(result.message ?: viewModel.getApplication<Application>().getString(R.string.registration_verified))
            viewModel.dismissEvent.emit(Unit)
            return
        }
        viewModel.pendingMessage.emit(cover.verifyPrefix ?: "")
        // Cancels any timer from an earlier answer, so two timers never write pendingMessage at
        // once.
        viewModel.countDownTimer.current()?.cancel()
        val seconds = cover.countdown?.toLong() ?: 0L
        // A null or zero countdown starts no timer and leaves the bare prefix. A countdown of 30
        // runs 30 000 ms in 1 000 ms ticks; with 29 500 ms left it shows the prefix followed by
        // (29).
        if (seconds > 0) {
            val timer = object : CountDownTimer(seconds * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    viewModel.pendingMessage.emit("${cover.verifyPrefix ?: ""} (${millisUntilFinished / 1000L})")
                }

                override fun onFinish() {
                    viewModel.pendingMessage.emit(cover.verifyPrefix ?: "")
                }
            }
            viewModel.countDownTimer.emit(timer)
            timer.start()
        }
        // The page opens for any non-empty URL, whether or not a timer started.
        cover.telegramUrl?.takeIf { it.isNotEmpty() }?.let {
            viewModel.webViewEvent.emit(BaseWebViewModel(url = it, titleRes = R.string.verify_account))
        }
    }
}
