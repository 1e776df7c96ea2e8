package app.ui.support

/**
 * A length that is either fixed ([b] set: [a] as is) or relative ([a] is a fraction of the
 * dimension it is resolved against): what AbstractDecoder.scaleByFactor resolves and toScaleFactor
 * makes from a Dp. With nothing given it is a relative zero, which resolves to 0.
 */
class ScaleFactor @JvmOverloads constructor(
    @JvmField val b: Boolean = false,
    @JvmField val a: Float = 0f
)
