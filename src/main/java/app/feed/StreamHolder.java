/*
 * Wraps one ActionHandler, fixed at construction, in a public final field.
 */
package app.feed;

import app.util2.ActionHandler;

public final class StreamHolder {
    public final ActionHandler stream;

    public StreamHolder(ActionHandler actionHandler) {
        this.stream = actionHandler;
    }
}
