/*
 * Holds a string code with an optional label. Equality and hashing use both fields, but toString
 * returns only the code, so two values that print alike may still be unequal.
 */
package unnamed

class StatusCode(val code: String, val label: String?) {
	companion object {
		val UNKNOWN = StatusCode("UNKNOWN", null)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StatusCode) return false

		if (code != other.code) return false
		if (label != other.label) return false

		return true
	}

	override fun hashCode(): Int {
		var result = code.hashCode()
		result = 31 * result + (label?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String = code
}
