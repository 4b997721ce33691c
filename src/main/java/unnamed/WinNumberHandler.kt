package unnamed

import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The order's winning number is shown on the order screen.
 */
fun OrderDetailActivity.WinNumberHandler() = Consumer<String> { binding.winNumberTextView.text = it }
