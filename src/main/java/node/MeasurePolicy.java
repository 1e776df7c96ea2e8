/*
 * A measure policy that cannot answer intrinsic measurements: message says why, for the error an
 * intrinsic query would raise.
 */
package node;

import java.util.List;

import app.layout.Density;
import app.layout.MeasureResult;

public abstract class MeasurePolicy {
    public final String message;

    protected MeasurePolicy(String message) {
        this.message = message;
    }

    public abstract MeasureResult measure(Density scope, List measurables, long constraints);
}
