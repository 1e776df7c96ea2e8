/*
 * Wraps a float array in a FloatArrayHolder and keeps it as a StateRef from ComposerUtils.stateOf.
 */
package ui2;

import app.runtime.StateRef;
import runtime.ComposerUtils;

import app.graphics.FloatArrayHolder;

public final class FloatArrayFlow {

    public final StateRef state;

    public FloatArrayFlow(float[] fArr) {
        this.state = ComposerUtils.stateOf(new FloatArrayHolder(fArr));
    }
}
