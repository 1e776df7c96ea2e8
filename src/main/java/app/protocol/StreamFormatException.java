/*
 * An IOException subtype that carries only a message and adds no state.
 */
package app.protocol;

import java.io.IOException;

public final class StreamFormatException extends IOException {
    public StreamFormatException(String str) {
        super(str);
    }
}
