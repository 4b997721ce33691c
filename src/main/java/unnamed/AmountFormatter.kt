/*
 * Gathers text helpers. Amounts use one DecimalFormat pattern, dates use SimpleDateFormat in the
 * default locale, and HTML uses HtmlCompat legacy mode; there are also two separate password
 * checks. Every amount overload ends in format(Double), and every time overload ends in
 * format(Long, pattern), which takes milliseconds; the seconds-based variants multiply by 1000
 * first. The extension functions after the object only forward to these members. A new formatter
 * is built on every call, so no formatter instance is shared between callers.
 */
package unnamed

import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.evneren.star4d.common.model.Num
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Text formats of the app's amounts, dates and server HTML.
 */
object AmountFormatter {

    /** An amount with thousands separators and two decimals, e.g. 1234.5 gives "1,234.50". */
    @JvmStatic
    fun format(value: Double): String = DecimalFormat("#,##0.00").format(value)

    /**
     * Num is widened to Double first, so it goes through the same pattern and rounding as a plain
     * double; DecimalFormat rounds to the two decimals with its default half-even mode.
     */
    fun format(value: Num): String = format(value.toDouble())

    /**
     * The amount after its currency code, e.g. "MYR 1,234.50"; without a currency only the amount.
     * mask is the call sites' default-argument mask and changes nothing here.
     */
    @JvmStatic
    fun format(currency: String?, mask: Int, amount: Double): String =
        listOfNotNull(currency, format(amount)).joinToString(" ")

    /**
     * Num overload of the currency format. A null currency leaves just the amount, so null with 5
     * gives "5.00", and the mask is passed along unused.
     */
    fun format(currency: String?, mask: Int, amount: Num): String = format(currency, mask, amount.toDouble())

    /** The moment (milliseconds since 1970) in the pattern, e.g. "yyyy-MM-dd". */
    @JvmStatic
    fun format(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /**
     * Formats a Date as it stands, with no seconds-to-milliseconds conversion, using the device's
     * default locale and SimpleDateFormat pattern letters.
     */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** A server timestamp (seconds since 1970) in the pattern. */
    fun formatDate(timestamp: Num, pattern: String): String = format(timestamp.toLong() * 1000, pattern)

    /** Server text with HTML markup, as styled text. */
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** A password of 6 to 20 characters that holds at least one letter and one digit. */
    fun isPasswordValid(password: String): Boolean =
        password.length in 6..20 && password.any { it.isLetter() } && password.any { it.isDigit() }

    /** A password the forms accept: at least 6 characters (R.string.password_invalid_error_message). */
    @JvmStatic
    fun isValidPassword(password: CharSequence): Boolean = password.length >= 6

    /** The moment, in seconds since 1970, in the pattern. */
    fun formatDate(seconds: Long, pattern: String): String = format(seconds * 1000L, pattern)

    /** The text as an amount when it is a number, else the text itself (see toAmountFormat). */
    fun format(text: String): String = text.toAmountFormat()
}

/** The text as an amount when it is a number ("1234.5" gives "1,234.50"), else the text itself. */
fun String.toAmountFormat(): String = toDoubleOrNull()?.let { AmountFormatter.format(it) } ?: this

/** The amount with two decimals and thousands separators (1234.5 gives "1,234.50"). */
fun Num.formatAmount(): String = AmountFormatter.format(this)

/** The moment, in seconds since 1970, in the pattern (1700000000 with "yyyy-MM-dd" gives "2023-11-14"). */
fun Long.formatTo(pattern: String): String = AmountFormatter.format(this * 1000L, pattern)

/** The amount after this currency code (mask is the call sites' default-argument mask), e.g. "MYR 1,234.50". */
fun String?.formatAmount(mask: Int, amount: Num): String = AmountFormatter.format(this, mask, amount)

/** A password the forms accept (see AmountFormatter.isValidPassword). */
fun String.isValidPassword(): Boolean = AmountFormatter.isValidPassword(this)
