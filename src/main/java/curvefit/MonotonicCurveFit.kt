/*
 * Computes a tangent for every sample and dimension once, in the constructor, and evaluates a
 * cubic Hermite spline with them. Each tangent starts as the mean of the two neighbouring secant
 * slopes, or the one secant slope at either end. A flat segment then zeroes both of its tangents,
 * and tangents that are large next to the segment's slope are scaled down. getPos and
 * getSlopeValues find the segment by a linear scan, and getValue and getPosFloat go through
 * getPos.
 */
package curvefit

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.MetadataInputBuffer
import common.GrokHelpers
import java.nio.ByteBuffer

/**
 * A cubic Hermite spline through [values] at [time] whose tangents are limited so that it never
 * overshoots between two points (monotonic where the data is). Outside the range it extends linearly.
 */
class MonotonicCurveFit(private val time: DoubleArray, private val values: Array<DoubleArray>) : GrokHelpers() {
    private val tangents: Array<DoubleArray>

    init {
        val n = time.size
        val dim = values[0].size
        // Needs at least two samples with distinct times. For times 0, 1, 2 and values 0, 1, 3,
        // the slopes are 1 and 2.
        val slopes = Array(n - 1) { i -> DoubleArray(dim) { j -> (values[i + 1][j] - values[i][j]) / (time[i + 1] - time[i]) } }
        tangents = Array(n) { DoubleArray(dim) }
        for (j in 0 until dim) {
            for (i in 0 until n) {
                // In that example the starting tangents are 1, 1.5 and 2.
                tangents[i][j] = when (i) {
                    0 -> slopes[0][j]
                    n - 1 -> slopes[n - 2][j]
                    else -> (slopes[i - 1][j] + slopes[i][j]) * 0.5
                }
            }
            for (i in 0 until n - 1) {
                val slope = slopes[i][j]
                if (slope == 0.0) {
                    tangents[i][j] = 0.0
                    tangents[i + 1][j] = 0.0
                } else {
                    // a and b are the two tangents measured against the secant. If their length is
                    // over 3, both are scaled onto radius 3. For the first segment above, a = 1
                    // and b = 1.5 give a length of about 1.8, so nothing changes.
                    val a = tangents[i][j] / slope
                    val b = tangents[i + 1][j] / slope
                    val h = Math.hypot(a, b)
                    if (h > 3.0) {
                        val t = 3.0 / h
                        tangents[i][j] = t * a * slope
                        tangents[i + 1][j] = t * b * slope
                    }
                }
            }
        }
    }

    override fun getValue(x: Double): Double {
        val p = DoubleArray(values[0].size)
        getPos(x, p)
        return p[0]
    }

    override fun getPos(x: Double, y: DoubleArray) {
        val n = time.size
        if (x <= time[0]) {
            for (j in y.indices) y[j] = values[0][j] + (x - time[0]) * tangents[0][j]
            return
        }
        if (x >= time[n - 1]) {
            for (j in y.indices) y[j] = values[n - 1][j] + (x - time[n - 1]) * tangents[n - 1][j]
            return
        }
        var i = 0
        // The scan stops at n - 2, so i + 1 stays in bounds. Here x lies strictly inside the
        // range.
        while (i < n - 2 && x > time[i + 1]) i++
        val h = time[i + 1] - time[i]
        val t = (x - time[i]) / h
        val t2 = t * t
        val t3 = t2 * t
        for (j in y.indices) {
            // The tangents are per unit of time, so each is multiplied by the segment width h to
            // fit the basis on t in [0, 1].
            y[j] = (2 * t3 - 3 * t2 + 1) * values[i][j] + (t3 - 2 * t2 + t) * h * tangents[i][j] +
                (-2 * t3 + 3 * t2) * values[i + 1][j] + (t3 - t2) * h * tangents[i + 1][j]
        }
    }

    override fun getPosFloat(x: Double, y: FloatArray) {
        val p = DoubleArray(y.size)
        getPos(x, p)
        for (j in y.indices) y[j] = p[j].toFloat()
    }

    override fun getSlopeValues(x: Double, y: DoubleArray) {
        val n = time.size
        // Clamping makes any x outside the range return the end derivative, which matches getPos's
        // linear extension there.
        val clamped = x.coerceIn(time[0], time[n - 1])
        var i = 0
        while (i < n - 2 && clamped > time[i + 1]) i++
        val h = time[i + 1] - time[i]
        val t = (clamped - time[i]) / h
        val t2 = t * t
        for (j in y.indices) {
            // This is the derivative of getPos's polynomial with respect to x. The value terms are
            // divided by h, and the h on the tangent terms cancels.
            y[j] = ((6 * t2 - 6 * t) * values[i][j] + (6 * t - 6 * t2) * values[i + 1][j]) / h +
                (3 * t2 - 4 * t + 1) * tangents[i][j] + (3 * t2 - 2 * t) * tangents[i + 1][j]
        }
    }

    override fun getTimePoints(): DoubleArray = time

    override fun decode(buffer: MetadataInputBuffer, data: ByteBuffer): Metadata? = null
}
