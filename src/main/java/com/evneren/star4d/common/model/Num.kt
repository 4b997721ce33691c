/*
 * Wraps a Double so Int, Long, Float and Double inputs share one arithmetic, comparison and
 * display path and cross a Parcel as one double. Each operator works on the raw doubles and wraps
 * the result again.
 */
package com.evneren.star4d.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.ranges.IntRange
import unnamed.ErrorReporter

/**
 * A value class that wraps a Double to handle numeric operations
 */
@JvmInline
value class Num(val value: Double) : Parcelable {
    // Constructors that accept other number types
    constructor(value: Int) : this(value.toDouble())
    constructor(value: Long) : this(value.toDouble())
    constructor(value: Float) : this(value.toDouble())

    // Convert to other number types
    fun toInt(): Int = value.toInt()
    fun toLong(): Long = value.toLong()
    fun toDouble(): Double = value

    // Check if number is integer
    val isInt: Boolean get() {
        // 3.0 gives true and 2.5 gives false; NaN and infinities leave a NaN remainder, so they
        // count as non-integer.
        return value % 1 == 0.0
    }

    // Operator overloads for Num to Num
    operator fun plus(other: Num): Num = Num(value + other.value)
    operator fun minus(other: Num): Num = Num(value - other.value)
    operator fun times(other: Num): Num = Num(value * other.value)
    /**
     * Division by zero yields an infinity or NaN, as for Double, rather than throwing.
     */
    operator fun div(other: Num): Num = Num(value / other.value)
    operator fun rem(other: Num): Num = Num(value % other.value)
    operator fun unaryMinus(): Num = Num(-value)
    operator fun compareTo(other: Num): Int = value.compareTo(other.value)

    /**
     * Num(1)..Num(3) gives 1..3; a fractional endpoint is reported and gives null, so callers must
     * handle null.
     */
    operator fun rangeTo(other: Num): IntRange? {
        return if (isInt && other.isInt) {
            this.toInt()..other.toInt()
        } else {
            ErrorReporter.report("Cannot create range with non-integer Num values")
            null
        }
    }

    // Operator overloads for Num to Int
    operator fun times(other: Int): Num = Num(value * other.toDouble())

    override fun toString(): String {
        // 5.0 prints as 5, while 2.5 keeps its fraction.
        return if (isInt) {
            value.toInt().toString()
        } else {
            value.toString()
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads back exactly this one double.
        dest.writeDouble(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Num> {
            override fun createFromParcel(parcel: Parcel): Num = Num(parcel.readDouble())
            override fun newArray(size: Int): Array<Num?> = arrayOfNulls(size)
        }
    }
}
