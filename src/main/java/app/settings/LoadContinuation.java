package app.settings;

import Je.c_2;

import app.flow2.m0;

public final class LoadContinuation extends c_2 {
    public Object savedValue;
    public SettingsState savedSession;
    public m0 savedFlow;
    public int label;
    public Object result;
    public final DataControlsComponent owner;

    public LoadContinuation(DataControlsComponent dataControlsComponent, c_2 continuation) {
        super(continuation);
        this.owner = dataControlsComponent;
    }

    /**
     * Stores the resumed value, sets the sign bit of label to mark a resumption, then re-enters
     * refreshSettings with this same object.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DataControlsComponent.refreshSettings(this.owner, this);
    }
}
