/*
 * Turns an optional tag and message into one log string, and holds a static registry map for the
 * package.
 */
package logging;

import kotlin.text.StringsKt;

import com.google.android.gms.internal.measurement.B2_2;

import java.util.LinkedHashMap;

public abstract class LogRegistry {

    public static final LinkedHashMap<String, Logger2> registry = new LinkedHashMap<>();

    /** The registry, typed: the writers by name, under the names callers use. */
    @SuppressWarnings("unchecked")
    public static final LinkedHashMap<String, Logger2> loggers = registry;
    public static final LinkedHashMap<String, Logger2> writers = loggers;
    public static final LinkedHashMap<String, Logger2> sinks = loggers;
    public static final LinkedHashMap<String, Logger2> registered = loggers;
    public static final LinkedHashMap<String, Logger2> INSTANCE = loggers;

    public static String buildMessage(String tag, String msg) {
        return format(tag, msg);
    }

    public static String formatMessage(String tag, String msg) {
        return format(tag, msg);
    }

    public static String message(String tag, String msg) {
        return format(tag, msg);
    }

    /** Prefixes the message with the bracketed tag; blank parts are treated as absent. */
    public static String format(String tag, String msg) {
        Object obj;
        Object obj2 = null;
        if (tag == null || StringsKt.isBlank(tag)) {
            obj = null;
        } else {
            obj = tag;
        }
        if (msg != null && !StringsKt.isBlank(msg)) {
            obj2 = msg;
        }
        if (obj != null && obj2 != null) {
            return B2_2.n("[", tag, "] ", msg);
        }
        // Only non-blank parts count, and they are returned as given. A tag alone is passed with
        // bracket strings to B2_2.m, and a message alone comes back as is: tag "  " with message
        // "hi" gives "hi". With both parts absent the result is null.
        return obj != null ? B2_2.m("[", tag, "]") : (String) obj2;
    }
}
