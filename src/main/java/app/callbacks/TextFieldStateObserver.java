/*
 * Reacts to an incoming n3.w_2 only when its b() differs from the state's b(), storing the new
 * value in f. It then calls s5.b_2.e0 when the field is enabled and writable, or s5.b_2.I
 * otherwise. When the new value is true it launches an l0_2 task on scope, and when it is false it
 * clears the selection manager with null.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

public final class TextFieldStateObserver implements Function1 {
    public final M0_2 state;
    public final boolean enabled;
    public final boolean readOnly;
    public final X3.y_2 inputService;
    public final X3.x_2 value;
    public final X3.l_2 imeOptions;
    public final X3.r_2 offsetMapping;
    public final P2.I0_2 selectionManager;
    public final app.context.A_2 scope;
    public final y2.a_2 viewRequester;

    public TextFieldStateObserver(M0_2 state, boolean enabled, boolean readOnly, X3.y_2 inputService, X3.x_2 value, X3.l_2 imeOptions, X3.r_2 offsetMapping, P2.I0_2 selectionManager, app.context.A_2 scope, y2.a_2 viewRequester) {
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.inputService = inputService;
        this.value = value;
        this.imeOptions = imeOptions;
        this.offsetMapping = offsetMapping;
        this.selectionManager = selectionManager;
        this.scope = scope;
        this.viewRequester = viewRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        M0_2 modelHolder = this.state;
        boolean hadFocus = modelHolder.b();
        n3.w_2 focusState = (n3.w_2) ((n3.v_2) obj);
        // Equal values skip the whole block, so a repeated notification with the same value has no
        // effect.
        if (hadFocus != focusState.b()) {
            modelHolder.f.setValue(Boolean.valueOf(focusState.b()));
            // e0 runs only when all three conditions hold: b() is true after the update, enabled
            // is set and readOnly is not. Any other combination, including a disabled field whose
            // value just became true, goes to I.
            if (modelHolder.b() && this.enabled && !this.readOnly) {
                s5.b_2.e0(this.inputService, modelHolder, this.value, this.imeOptions, this.offsetMapping);
            } else {
                s5.b_2.I(modelHolder);
            }
            if (focusState.b()) {
                z1_2 layout = modelHolder.d();
                // Without a layout from d(), no task is launched. The task receives viewRequester,
                // value, the state, the layout and offsetMapping, and D_2.B is called with scope,
                // two nulls and 3.
                if (layout != null) {
                    l0_2 task = new l0_2(this.viewRequester, this.value, modelHolder, layout, this.offsetMapping, null);
                    app.context.D_2.B(this.scope, null, null, task, 3);
                }
            }
            if (!focusState.b()) {
                this.selectionManager.g(null);
            }
        }
        return Ce.E_2.a;
    }
}
