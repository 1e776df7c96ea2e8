package color

/**
 * An RGB colour space with transfer functions: [encodeTransfer] takes linear values to encoded
 * ones, [decodeTransfer] back, and components range over [min]..[max].
 */
class TransferColorSpace(
    @JvmField val encodeTransfer: TransferFunction,
    @JvmField val decodeTransfer: TransferFunction,
    @JvmField val min: Float,
    @JvmField val max: Float,
)

/** One transfer function of a colour space. */
fun interface TransferFunction {
    fun transform(value: Double): Double
}
