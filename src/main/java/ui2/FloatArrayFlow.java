/*
 * Wraps a float array in a FloatArrayHolder and keeps it as a StateRef from ComposerUtils.stateOf.
 */
package ui2;

import androidx.compose.runtime.MutableState;
import runtime.ComposerUtils;

import app.graphics.FloatArrayHolder;

public final class FloatArrayFlow {

    public final MutableState state;

    public FloatArrayFlow(float[] fArr) {
        this.state = ComposerUtils.stateOf(new FloatArrayHolder(fArr));
    }
}
