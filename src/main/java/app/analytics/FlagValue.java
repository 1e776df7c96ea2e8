/*
 * Gives typed access to measurement configuration flags through one Supplier class whose behavior
 * is chosen by an integer index. Thirty shared instances, with indexes 0 to 29, are created once
 * as static constants. compute switches on the index and touches MeasurementFlags.allFlags. It
 * usually also touches a companion holder object, then reads one flag holder's b() value and
 * converts it to a long, int, boolean, double or String. The result comes back boxed as an Object,
 * so callers must cast it to the type that the constant's name prefix states.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.U3_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p3_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q3_2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v3_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y3_2;
import com.google.android.gms.internal.measurement.z3_2;

import java.util.List;

public final class FlagValue implements Supplier {

    /**
     * Each constant's index selects its switch case in compute, and the name prefix matches the
     * boxed type compute returns: for example, intFlag1 yields an Integer and doubleFlag6 a
     * Double.
     */
    public static final FlagValue longFlag0 = new FlagValue(0);
    public static final FlagValue intFlag1 = new FlagValue(1);
    public static final FlagValue longFlag2 = new FlagValue(2);
    public static final FlagValue booleanFlag3 = new FlagValue(3);
    public static final FlagValue stringFlag4 = new FlagValue(4);
    public static final FlagValue longFlag5 = new FlagValue(5);
    /**
     * Index 6 is the only case that returns a double; it is unboxed from a Double and boxed again
     * on return.
     */
    public static final FlagValue doubleFlag6 = new FlagValue(6);
    public static final FlagValue intFlag7 = new FlagValue(7);
    public static final FlagValue intFlag8 = new FlagValue(8);
    public static final FlagValue longFlag9 = new FlagValue(9);
    public static final FlagValue intFlag10 = new FlagValue(10);
    public static final FlagValue stringFlag11 = new FlagValue(11);
    public static final FlagValue stringFlag12 = new FlagValue(12);
    public static final FlagValue stringFlag13 = new FlagValue(13);
    public static final FlagValue stringFlag14 = new FlagValue(14);
    public static final FlagValue intFlag15 = new FlagValue(15);
    public static final FlagValue intFlag16 = new FlagValue(16);
    public static final FlagValue intFlag17 = new FlagValue(17);
    public static final FlagValue booleanFlag18 = new FlagValue(18);
    public static final FlagValue intFlag19 = new FlagValue(19);
    public static final FlagValue booleanFlag20 = new FlagValue(20);
    public static final FlagValue booleanFlag21 = new FlagValue(21);
    public static final FlagValue booleanFlag22 = new FlagValue(22);
    /**
     * Index 23 is the only case that reads no b() holder; it casts the result of i3_2.a() straight
     * to int.
     */
    public static final FlagValue intFlag23 = new FlagValue(23);
    public static final FlagValue booleanFlag24 = new FlagValue(24);
    public static final FlagValue booleanFlag25 = new FlagValue(25);
    public static final FlagValue intFlag26 = new FlagValue(26);
    public static final FlagValue booleanFlag27 = new FlagValue(27);
    public static final FlagValue booleanFlag28 = new FlagValue(28);
    public static final FlagValue booleanFlag29 = new FlagValue(29);

    /**
     * Fixed at construction; compute reads it on every call, and the instance holds no other
     * state.
     */
    public final int index;

    /**
     * No range check is made on the index; see the default branch in compute.
     */
    public FlagValue(int index) {
        this.index = index;
    }

    // Each case first reads MeasurementFlags.allFlags so that the flag class is initialized.
    @Override
    public final Object compute() {
        // Nothing is cached here, so each call invokes b() again. Each cast assumes the stored
        // value's type, and a mismatch throws ClassCastException.
        switch (this.index) {
            case 0: {
                List allFlags = MeasurementFlags.allFlags;
                // f3_2.Y.get() is called, and its result discarded, before each h3_2 read; keep
                // that order when adding a case that reads h3_2.
                f3_2.Y.get();
                return ((Long) h3_2.p0.b()).longValue();
            }
            case 1: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                // Narrowing a long to int keeps only the low 32 bits: a stored 4294967297 (2^32 +
                // 1) comes back as 1, and 2147483648 comes back as -2147483648.
                return (int) ((Long) h3_2.o.b()).longValue();
            }
            case 2: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return ((Long) h3_2.G.b()).longValue();
            }
            case 3: {
                List allFlags = MeasurementFlags.allFlags;
                // Cases that read R3_2 are preceded by P3_2.Y.get() in the same way.
                P3_2.Y.get();
                return ((Boolean) R3_2.a.b()).booleanValue();
            }
            case 4: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                // String cases cast without any conversion, so a null stored value is returned as
                // null.
                return (String) h3_2.g.b();
            }
            case 5: {
                List allFlags = MeasurementFlags.allFlags;
                P3_2.Y.get();
                return ((Long) R3_2.b.b()).longValue();
            }
            case 6: {
                List allFlags = MeasurementFlags.allFlags;
                P3_2.Y.get();
                return ((Double) R3_2.c.b()).doubleValue();
            }
            case 7: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (int) ((Long) h3_2.u.b()).longValue();
            }
            case 8: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (int) ((Long) h3_2.d.b()).longValue();
            }
            case 9: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return ((Long) h3_2.e0.b()).longValue();
            }
            case 10: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (int) ((Long) h3_2.x.b()).longValue();
            }
            case 11: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (String) h3_2.c0.b();
            }
            case 12: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (String) h3_2.a0.b();
            }
            case 13: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (String) h3_2.D.b();
            }
            case 14: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (String) h3_2.k.b();
            }
            case 15: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (int) ((Long) h3_2.r0.b()).longValue();
            }
            case 16: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (int) ((Long) h3_2.W.b()).longValue();
            }
            case 17: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (int) ((Long) h3_2.w.b()).longValue();
            }
            case 18: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                // Boolean, Long and Double results are unboxed with booleanValue, longValue or
                // doubleValue, so a null from b() throws NullPointerException at that point.
                return ((Boolean) h3_2.c.b()).booleanValue();
            }
            case 19: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (int) ((Long) h3_2.B.b()).longValue();
            }
            case 20: {
                List allFlags = MeasurementFlags.allFlags;
                // Cases 20, 21, 22, 24, 25 and the default cast a nested field x.x to a type
                // instead of calling get(). The cast runs first and throws ClassCastException if
                // that object has another type, before any flag is read.
                y3_2 instance = (y3_2) x3_2.Y.x.x;
                return ((Boolean) z3_2.a.b()).booleanValue();
            }
            case 21: {
                List allFlags = MeasurementFlags.allFlags;
                y3_2 instance = (y3_2) x3_2.Y.x.x;
                return ((Boolean) z3_2.c.b()).booleanValue();
            }
            case 22: {
                List allFlags = MeasurementFlags.allFlags;
                o4_2 instance = (o4_2) n4_2.Y.x.x;
                return ((Boolean) p4_2.a.b()).booleanValue();
            }
            case 23: {
                List allFlags = MeasurementFlags.allFlags;
                // The (int) cast narrows whatever numeric type a() returns.
                return (int) i3_2.a();
            }
            case 24: {
                List allFlags = MeasurementFlags.allFlags;
                v3_2 instance = (v3_2) u3_2.Y.x.x;
                return ((Boolean) w3_2.b.b()).booleanValue();
            }
            case 25: {
                List allFlags = MeasurementFlags.allFlags;
                i4_2 instance = (i4_2) h4_2.Y.x.x;
                return ((Boolean) j4_2.a.b()).booleanValue();
            }
            case 26: {
                List allFlags = MeasurementFlags.allFlags;
                f3_2.Y.get();
                return (int) ((Long) h3_2.m0.b()).longValue();
            }
            case 27: {
                List allFlags = MeasurementFlags.allFlags;
                // Cases 27 and 28 call S3_2.Y.get() before reading U3_2.
                S3_2.Y.get();
                return ((Boolean) U3_2.h.b()).booleanValue();
            }
            case 28: {
                List allFlags = MeasurementFlags.allFlags;
                S3_2.Y.get();
                return ((Boolean) U3_2.b.b()).booleanValue();
            }
            default: {
                List allFlags = MeasurementFlags.allFlags;
                p3_2 instance = (p3_2) o3_2.Y.x.x;
                // Reached for index 29 and for every index with no matching case, including
                // negative ones, so all of them return this same boolean flag.
                return ((Boolean) q3_2.b.b()).booleanValue();
            }
        }
    }
}
