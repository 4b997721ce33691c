package unnamed

import io.reactivex.rxjava3.functions.Function
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Maps the ticks of an interval timer to what is shown for them.
 */
object IntervalMappers {
    /** Each tick becomes the current date and time, as the home screen's live clock shows it. */
    @JvmField
    val TICK = Function<Long, String> { SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault()).format(Date()) }
}
