/*
 * Stands in for the measurement SDK's script command type (play-services-measurement, served on
 * Google's Maven only) under its shortened name: D1 holds each command by its numeric id, and a
 * command joins it when it is made.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    public static final Map<Integer, w_2> D1 = new HashMap<>();

    public final int id;

    public w_2(int id) {
        this.id = id;
        D1.put(id, this);
    }
}
