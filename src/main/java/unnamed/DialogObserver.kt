/*
 * Turns an AData value into a prompt on the bet-one screen: each non-empty A field becomes a
 * "label: amount" line formatted by toAmountFormat, shown in a common dialog titled with
 * R.string.a and given an OK button.
 */
package unnamed

import com.evneren.star4d.module.bet.ui.activity.BetOneActivity
import com.evneren.star4d.R
import com.evneren.star4d.common.model.CommonDialogModel
import com.evneren.star4d.server.response.AData
import io.reactivex.rxjava3.functions.Consumer

/**
 * A round's A amounts on the bet-one screen (5), shown in a prompt.
 */
class DialogObserver(private val activity: BetOneActivity, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        val a = value as AData
        // Null or empty fields are dropped and the list fixes the order; for example, with only a1
        // and abc set, the text is an A1 line then an ABC line.
        val text = listOf("A1" to a.a1, "A2" to a.a2, "A3" to a.a3, "A4" to a.a4, "A5" to a.a5, "A6" to a.a6, "ABC" to a.abc)
            .filter { !it.second.isNullOrEmpty() }
            .joinToString("\n") { "${it.first}: ${it.second!!.toAmountFormat()}" }
        ViewUtils2.showCommonDialog(
            activity.supportFragmentManager,
            CommonDialogModel(activity.getString(R.string.a), text, activity.getString(R.string.ok), null, null, true),
            null
        )
    }
}
