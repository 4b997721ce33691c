package unnamed

/** A bet-one amount as shown: the amount keyed in, or 0 when none is. */
fun amountText(value: Any): String = (value as String).ifEmpty { "0" }
