/*
 * The project's own string-building helpers that the sources call through this merged name: each
 * joins its parts in the order the callers' messages read.
 */
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Map;

public final class B2_2 {
    private B2_2() {
    }

    /** prefix followed by the number. */
    public static String i(int n, String prefix) {
        return prefix + n;
    }

    /** prefix, the number, then suffix. */
    public static String j(int n, String prefix, String suffix) {
        return prefix + n + suffix;
    }

    public static String k(String prefix, Object value) {
        return prefix + value;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    public static String n(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** The builder's text, the flag, then suffix. */
    public static String q(StringBuilder sb, boolean value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /** A one-entry map: the properties of an analytics event. */
    public static <V> Map<String, V> v(String key, V value) {
        return Collections.singletonMap(key, value);
    }
}
