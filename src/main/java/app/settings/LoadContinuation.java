/*
 * Resume frame for DataControlsComponent.refreshSettings.
 */
package app.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadContinuation extends ContinuationImpl {
    /**
     * Three slots of object, SettingsState and MutableStateFlow type stay on this frame across a
     * suspension, together with label and result.
     */
    public Object savedValue;
    public SettingsState savedSession;
    public MutableStateFlow savedFlow;
    public int label;
    public Object result;
    public final DataControlsComponent owner;

    public LoadContinuation(DataControlsComponent dataControlsComponent, ContinuationImpl continuation) {
        super(continuation);
        this.owner = dataControlsComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshSettings with owner and this frame, so the method continues from the
        // step recorded in label.
        return DataControlsComponent.refreshSettings(this.owner, this);
    }
}
