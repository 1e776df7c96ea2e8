/*
 * A curve fit that holds one constant vector: positions copy value, every slope is zero, and time
 * is the only time point.
 */
package curvefit

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.MetadataInputBuffer
import common.GrokHelpers
import java.nio.ByteBuffer

/** The same [value] at every time; its slope is zero. */
class ConstantCurveFit : GrokHelpers() {
    var time: Double = 0.0
    var value: DoubleArray = DoubleArray(0)

    /**
     * value starts empty, so it has to be set to a non-empty array before this is read.
     */
    override fun getValue(x: Double): Double = value[0]

    override fun getPos(x: Double, y: DoubleArray) {
        // Copies only the shorter length. A shorter y gets a prefix of value, and a longer y keeps
        // its own tail.
        value.copyInto(y, endIndex = minOf(value.size, y.size))
    }

    override fun getPosFloat(x: Double, y: FloatArray) {
        for (j in 0 until minOf(value.size, y.size)) y[j] = value[j].toFloat()
    }

    override fun getSlopeValues(x: Double, y: DoubleArray) {
        y.fill(0.0)
    }

    override fun getTimePoints(): DoubleArray = doubleArrayOf(time)

    override fun decode(buffer: MetadataInputBuffer, data: ByteBuffer): Metadata? = null
}
