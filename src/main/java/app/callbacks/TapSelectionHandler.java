/*
 * Handles a tap given as an o3.b_2 on the M0_2 state. It first calls n3.r_2.b when the state's b()
 * is false, or, unless readOnly, calls b on the handle in c. Then, if b() holds and enabled is
 * set, it either places a collapsed position at the tap or passes the tap to the selection
 * manager.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

public final class TapSelectionHandler implements Function1 {
    public final M0_2 state;
    public final n3.r_2 focusRequester;
    public final boolean readOnly;
    public final boolean enabled;
    public final P2.I0_2 selectionManager;
    public final X3.r_2 offsetMapping;

    public TapSelectionHandler(M0_2 state, n3.r_2 focusRequester, boolean readOnly, boolean enabled, P2.I0_2 selectionManager, X3.r_2 offsetMapping) {
        this.state = state;
        this.focusRequester = focusRequester;
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.selectionManager = selectionManager;
        this.offsetMapping = offsetMapping;
    }

    @Override
    public final Object invoke(Object obj) {
        o3.b_2 actionResult = (o3.b_2) obj;
        M0_2 modelHolder = this.state;
        if (!modelHolder.b()) {
            n3.r_2.b(this.focusRequester);
        } else if (!this.readOnly) {
            I3.f1_2 handle = modelHolder.c;
            if (handle != null) {
                ((I3.D0_2) handle).b();
            }
        }
        // b() is read again here instead of reusing the earlier result, and nothing below runs
        // when enabled is false.
        if (modelHolder.b() && this.enabled) {
            if (modelHolder.a() != x0_2.Selection) {
                z1_2 layout = modelHolder.d();
                if (layout != null) {
                    // The tap point actionResult.a becomes a layout offset, and offsetMapping.c
                    // converts that offset. The new value then uses the same number at both ends,
                    // so an offset mapped to 4 gives the pair 4 and 4.
                    int offset = layout.b(actionResult.a, true);
                    int mapped = this.offsetMapping.c(offset);
                    X3.x_2 value = X3.x_2.a((X3.x_2) modelHolder.d.Y, null, De.I_2.g(mapped, mapped), 5);
                    modelHolder.v.invoke(value);
                    // The mode changes to Cursor only for non-empty text. With empty text, v still
                    // receives the new value, but k keeps its mode.
                    if (modelHolder.a.a.Y.length() > 0) {
                        x0_2 mode = x0_2.Cursor;
                        modelHolder.k.setValue(mode);
                    }
                }
            } else {
                this.selectionManager.g(actionResult);
            }
        }
        return Ce.E_2.a;
    }
}
