package unnamed

import com.evneren.star4d.module.wallet.ui.activity.OrderDetailActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The order's bet text is shown on the order screen.
 */
fun OrderDetailActivity.BetScriptHandler() = Consumer<String> { binding.betScriptTextView.text = it }
