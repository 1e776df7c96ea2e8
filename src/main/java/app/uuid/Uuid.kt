/*
 * Holds a 128-bit identifier as two Longs, ordered by unsigned comparison of the high half and
 * then the low half, with equality on both halves and a 36-character dashed string form.
 */
package app.uuid

import charsets.TextCodecs
import encoding.ComposeUtils
import java.io.Serializable

class Uuid(val mostSignificantBits: Long, val leastSignificantBits: Long) : Comparable<Uuid>, Serializable {

    override fun compareTo(other: Uuid): Int {
        val comparing: Int
        if (mostSignificantBits != other.mostSignificantBits) {
            // Unsigned comparison puts a high half of -1 after 1, where signed order would put it
            // before.
            comparing = java.lang.Long.compareUnsigned(mostSignificantBits, other.mostSignificantBits)
        } else {
            comparing = java.lang.Long.compareUnsigned(leastSignificantBits, other.leastSignificantBits)
        }
        return comparing
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Uuid) {
            return false
        }
        return !(this.mostSignificantBits != other.mostSignificantBits || leastSignificantBits != other.leastSignificantBits)
    }

    override fun hashCode(): Int {
        // Equal halves xor to 0, so NIL and every value with equal halves hash to 0.
        return java.lang.Long.hashCode(mostSignificantBits xor leastSignificantBits)
    }

    override fun toString(): String {
        // Dashes sit at 8, 13, 18 and 23; argument ranges 0 to 4, 4 to 6 and 6 to 8 of the high
        // half and 0 to 2 and 2 to 8 of the low half fill the 8, 4, 4, 4 and 12 characters between
        // them.
        val bs = ByteArray(36)
        val most = this.mostSignificantBits
        ComposeUtils.writeLongAsPairs(most, bs, 0, 0, 4)
        bs[8] = '-'.code.toByte()
        ComposeUtils.writeLongAsPairs(most, bs, 9, 4, 6)
        bs[13] = '-'.code.toByte()
        ComposeUtils.writeLongAsPairs(most, bs, 14, 6, 8)
        bs[18] = '-'.code.toByte()
        val least = leastSignificantBits
        ComposeUtils.writeLongAsPairs(least, bs, 19, 0, 2)
        bs[23] = '-'.code.toByte()
        ComposeUtils.writeLongAsPairs(least, bs, 24, 2, 8)
        return String(bs, TextCodecs.charset)
    }

    companion object {
        val NIL = Uuid(0L, 0L)
    }
}
