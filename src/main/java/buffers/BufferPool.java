/*
 * Holds one static CompositionLocal, built once at class load around a ConfigGroup constructed
 * with 16.
 */
package buffers;

import navigation.deeplink.ConfigGroup;

import app.runtime.CompositionLocal;

public final class BufferPool {

    public static final CompositionLocal local;

    static {
        ConfigGroup configGroup = new ConfigGroup(16);
        local = new CompositionLocal(configGroup);
    }
}
