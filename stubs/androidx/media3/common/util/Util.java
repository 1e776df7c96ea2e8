// Stands in for media3-common's Util (Google's Maven only): inflate only.
package androidx.media3.common.util;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates into output, growing it by doubling, and answers false on empty input, a needed
 * dictionary, truncated input or bad data; once inflation starts, the inflater is reset on every
 * exit.
 */
public final class Util {
    private Util() {}

    /** Inflates the bytes left in input into output (its limit set to the inflated size). */
    public static boolean inflate(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        if (output.capacity() < input.bytesLeft()) {
            output.ensureCapacity(2 * input.bytesLeft());
        }
        if (inflater == null) {
            inflater = new Inflater();
        }
        inflater.setInput(input.getData(), input.getPosition(), input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(output.getData(), outputSize, output.capacity() - outputSize);
                if (inflater.finished()) {
                    output.setLimit(outputSize);
                    output.setPosition(0);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == output.capacity()) {
                    output.ensureCapacity(output.capacity() * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
