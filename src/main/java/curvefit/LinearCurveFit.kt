/*
 * Interpolates a vector linearly between the samples in times and values. segment picks the
 * interval that holds a time. getPos blends that interval's two end values by the fraction along
 * it, and getSlopeValues divides their difference by its width. getValue and getPosFloat both go
 * through getPos.
 */
package curvefit

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.MetadataInputBuffer
import common.GrokHelpers
import java.nio.ByteBuffer

/** Piecewise linear interpolation through [values] at [times]; outside the range the end segments extend. */
class LinearCurveFit : GrokHelpers() {
    var times: DoubleArray = DoubleArray(0)
    var values: Array<DoubleArray> = emptyArray()
    var slopeTemp: DoubleArray = DoubleArray(0)

    /**
     * Returns 0 at or before times[0] and n - 2 past the last time, so callers extend the end
     * segments. With times 0, 1, 3 and t = 2, the result is 1.
     */
    private fun segment(t: Double): Int {
        val n = times.size
        if (n < 2 || t <= times[0]) return 0
        for (i in 0 until n - 1) {
            if (t <= times[i + 1]) return i
        }
        return n - 2
    }

    override fun getValue(x: Double): Double {
        val p = DoubleArray(values[0].size)
        getPos(x, p)
        return p[0]
    }

    override fun getPos(x: Double, y: DoubleArray) {
        if (times.size == 1) {
            values[0].copyInto(y)
            return
        }
        val i = segment(x)
        val h = times[i + 1] - times[i]
        // A zero-width segment gives fraction 0, which is its left value. For times 0, 2, values
        // 10, 20 and x = 0.5: f = 0.25 and y = 12.5.
        val f = if (h == 0.0) 0.0 else (x - times[i]) / h
        for (j in y.indices) {
            y[j] = values[i][j] + (values[i + 1][j] - values[i][j]) * f
        }
    }

    override fun getPosFloat(x: Double, y: FloatArray) {
        val p = DoubleArray(y.size)
        getPos(x, p)
        for (j in y.indices) y[j] = p[j].toFloat()
    }

    override fun getSlopeValues(x: Double, y: DoubleArray) {
        if (times.size == 1) {
            y.fill(0.0)
            return
        }
        val i = segment(x)
        val h = times[i + 1] - times[i]
        for (j in y.indices) {
            y[j] = if (h == 0.0) 0.0 else (values[i + 1][j] - values[i][j]) / h
        }
    }

    override fun getTimePoints(): DoubleArray = times

    override fun decode(buffer: MetadataInputBuffer, data: ByteBuffer): Metadata? = null
}
