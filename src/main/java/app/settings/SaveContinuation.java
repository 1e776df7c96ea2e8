/*
 * Resume frame for DataControlsComponent.updateUserSettings.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import usersettings.UserSettings;

public final class SaveContinuation extends ContinuationImpl {
    /**
     * Two UserSettings slots stay on this frame across a suspension, next to label and result.
     */
    public UserSettings savedSession;
    public UserSettings savedFlow;
    public Object result;
    public int label;
    public final DataControlsComponent owner;

    public SaveContinuation(DataControlsComponent dataControlsComponent, Continuation continuation) {
        super(continuation);
        this.owner = dataControlsComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateUserSettings with null for both middle arguments on every resume. Only
        // owner and this frame carry state back in.
        return DataControlsComponent.updateUserSettings(this.owner, null, null, this);
    }
}
