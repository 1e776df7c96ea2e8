/*
 * CancellationException subtype that carries only a message and no cause.
 */
package ui2;

import java.util.concurrent.CancellationException;

public final class ChannelCancelledException extends CancellationException {
    public ChannelCancelledException(String message) {
        super(message);
    }
}
