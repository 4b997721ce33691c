package unnamed

import java.text.DecimalFormat

/**
 * Number formats of the app's amounts.
 */
object AmountFormatter {

    /** An amount with thousands separators and two decimals, e.g. 1234.5 gives "1,234.50". */
    @JvmStatic
    fun format(value: Double): String = DecimalFormat("#,##0.00").format(value)
}

/** The text as an amount when it is a number ("1234.5" gives "1,234.50"), else the text itself. */
fun String.toAmountFormat(): String = toDoubleOrNull()?.let { AmountFormatter.format(it) } ?: this
