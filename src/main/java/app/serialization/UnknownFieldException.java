/*
 * SchemaException for an unknown field. The int form passes the index and a fixed message prefix
 * to B2_2.i to build its text.
 */
package app.serialization;

import com.google.android.gms.internal.measurement.B2_2;

public class UnknownFieldException extends SchemaException {
    public UnknownFieldException(int i) {
        this(B2_2.i(i, "An unknown field for index "));
    }

    public UnknownFieldException(String str) {
        super(str, 0);
    }
}
