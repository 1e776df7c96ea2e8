/*
 * Supplier that acts on one captured MutableState, with kind picking the action. Most kinds write
 * a fixed Boolean, and kind 11 flips the current Boolean. Kinds 3 to 6 hand the state to question
 * helpers and return their result. Kind 10 and the default wrap the state's current value, which
 * must be a Function1, in a callback object.
 */
package app.composables;

import lang.VoidResult;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;

import functions.Supplier;

import events.EventCallback;

import changes.ChangeCallback;

import kotlin.jvm.functions.Function1;

public final class StateActionLambda implements Supplier {
    public final int kind;
    public final MutableState state;

    public StateActionLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // callbacks.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 7, 8, 12 and 13 all store false; kinds 1 and 9 store true.
                this.state.setValue(Boolean.FALSE);
                return VoidResult.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                return VoidResult.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return VoidResult.INSTANCE;
            case 3:
                return DatePickerQuestionKt.a(this.state);
            case 4:
                return DatePickerQuestionKt.b(this.state);
            case 5:
                return DropDownQuestionKt.f(this.state);
            case 6:
                return DropDownQuestionKt.a(this.state);
            case 7:
                this.state.setValue(Boolean.FALSE);
                return VoidResult.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return VoidResult.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return VoidResult.INSTANCE;
            case 10:
                // The value is read when invoke runs, not at construction, so later writes to the
                // state change which function gets wrapped.
                return new EventCallback((Function1) this.state.getValue());
            case 11:
                MutableState valueState = this.state;
                // Example: true becomes false and false becomes true; a null or non-Boolean value
                // throws here.
                valueState.setValue(Boolean.valueOf(!((Boolean) valueState.getValue()).booleanValue()));
                return VoidResult.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return VoidResult.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return VoidResult.INSTANCE;
            default:
                // Reached for every kind outside 0 to 13, negatives included.
                return new ChangeCallback((Function1) this.state.getValue());
        }
    }
}
