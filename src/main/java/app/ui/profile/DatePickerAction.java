/*
 * No-argument callback whose action depends on kind. Kind 0 sets the state to true and then clears
 * focus, kind 1 delegates to DatePickerQuestionKt.j, and any other value delegates to
 * DatePickerQuestionKt.c with the focus manager and state.
 */
package app.ui.profile;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function0;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

public final class DatePickerAction implements Function0 {
    public final int kind;
    public final FocusManager state;
    public final MutableState value;

    public DatePickerAction(FocusManager state, MutableState mutableState, int i) {
        this.kind = i;
        this.state = state;
        this.value = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.value.setValue(Boolean.TRUE);
                // Passing false asks for focus to be cleared without forcing it.
                this.state.clearFocus(false);
                return kotlin.Unit.INSTANCE;
            case 1:
                return DatePickerQuestionKt.j(this.state, this.value);
            // Any kind other than 0 or 1 reaches c.
            default:
                return DatePickerQuestionKt.c(this.state, this.value);
        }
    }
}
