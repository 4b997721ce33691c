/*
 * Wraps any value, or a Failed or Closed marker, and defines equality, hashing and text by that
 * wrapped value. Closed is a Failed that carries an optional exception, and FAILED is one shared
 * plain marker.
 */
package unnamed

public class ChannelResult<out T>(
  @JvmField
  public val value: Any?
) {

  public override fun equals(other: Any?): Boolean = other is ChannelResult<*> && value == other.value

  /**
   * A null value hashes to 0 through Kotlin's nullable hashCode.
   */
  public override fun hashCode(): Int = value.hashCode()

  /**
   * A plain Failed prints as Value(Failed); only Closed gets its own form.
   */
  public override fun toString(): String = when (value) {
    is Closed -> value.toString()
    else -> "Value($value)"
  }

  public class Closed(@JvmField public val exception: Throwable?) : Failed() {
    public override fun equals(other: Any?): Boolean = other is Closed && exception == other.exception

    public override fun hashCode(): Int = exception.hashCode()

    public override fun toString(): String = "Closed($exception)"
  }

  public open class Failed {
    public override fun toString(): String = "Failed"
  }

  public companion object {
    @JvmField
    public val FAILED: Failed = Failed()
  }
}
