/*
 * The project's own string-building helpers that the sources call through this merged name: each
 * joins its parts in the order the callers' messages read.
 */
package com.google.android.gms.internal.measurement;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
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

    /** A one-entry map: the properties of an analytics event. */
    public static <V> Map<String, V> v(String key, V value) {
        return Collections.singletonMap(key, value);
    }
    /** The builder's text followed by the flag and the suffix: the tail of a data class's toString. */
    public static String q(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The builder's text followed by the number and the closing character. */
    public static String p(StringBuilder sb, int value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** A builder started with the text. */
    public static StringBuilder r(String start) {
        return new StringBuilder(start);
    }

    /** A builder holding the three parts, to be continued by the caller. */
    public static StringBuilder u(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }

    /** The five parts of a message with two numbers between them. */
    public static String s(String a, int n1, String b, int n2, String c) {
        return a + n1 + b + n2 + c;
    }

    /** The error for a value that no branch of the caller handles. */
    public static IllegalStateException g(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }

    /**
     * Whether the system is in a dark theme, read in a replace group of its own under key, the way
     * the callers' theme choice expects it (true picks the lights-out theme).
     */
    public static boolean B(Composer composer, int key, Composer current, boolean unused) {
        composer.startReplaceGroup(key);
        boolean dark = DarkThemeKt.isSystemInDarkTheme(current, 0);
        composer.endReplaceGroup();
        return dark;
    }
}
