package unnamed

import com.evneren.star4d.server.response.UserBank
import io.reactivex.rxjava3.functions.Consumer

/**
 * Profile screen outputs shown on its binding; kind picks the step.
 */
class BindingValueObserver(private val kind: Int, private val binding: Any?, private val activity: Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            // The user's banks in the list (read only here; they are managed elsewhere).
            1 -> {
                val profileBinding = binding as ActivityProfileBinding
                val adapter = profileBinding.bankRecyclerView.adapter as? ScreenEvent
                    ?: ScreenEvent(ScreenType.WITHDRAW) { }.also { profileBinding.bankRecyclerView.adapter = it }
                @Suppress("UNCHECKED_CAST")
                adapter.setBanks(value as ArrayList<UserBank>)
            }
        }
    }
}
