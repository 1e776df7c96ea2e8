package app.settings;

import app.session.SessionStore;

public final class SaveContinuation extends Je.c_2 {
    public SessionStore savedSession;
    public SessionStore savedFlow;
    public Object result;
    public int label;
    public final DataControlsComponent owner;

    public SaveContinuation(DataControlsComponent dataControlsComponent, He.c_2 continuation) {
        super(continuation);
        this.owner = dataControlsComponent;
    }

    /**
     * On resumption, updateUserSettings is re-entered with null for both values and this
     * continuation; the sign bit of label marks the resumption.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DataControlsComponent.updateUserSettings(this.owner, null, null, this);
    }
}
