package geometry

/** Arithmetic on points packed as x and y Float bits (x high, y low), as [Position] holds them. */
object Points {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    @JvmStatic
    fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun minus(a: Long, b: Long): Long = of(x(a) - x(b), y(a) - y(b))

    /** The distance of the point from the origin. */
    @JvmStatic
    fun distance(packed: Long): Float {
        val x = x(packed)
        val y = y(packed)
        return kotlin.math.sqrt(x * x + y * y)
    }
}
