/*
 * Turns a transfer color space into a one-argument function: type 0 clamps the input to min..max
 * and then applies encodeTransfer, while any other type applies decodeTransfer and clamps the
 * result.
 */
package color

import mathutil.Ranges

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ConversionFunction(
    val colorSpace: TransferColorSpace,
    val type: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val result = when (type) {
            0 -> {
                val doubleValue = (p as Number).toDouble()
                val space = colorSpace
                // Example: with range 0..1, input 1.5 is clamped to 1.0 and then encoded.
                space.encodeTransfer.transform(Ranges.clamp(doubleValue, space.min, space.max))
            }
            else -> {
                val doubleValue = (p as Number).toDouble()
                val space = colorSpace
                Ranges.clamp(space.decodeTransfer.transform(doubleValue), space.min, space.max)
            }
        }

        return result
    }
}
