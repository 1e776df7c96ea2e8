package app.ui.profile;

import W2.e0_2;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;

/**
 * kind 0 sets value to true and then calls n3.i_2.a on state. kind 1 and every other kind delegate
 * to DatePickerQuestionKt.
 */
public final class DatePickerAction implements Se.a_2 {
    public final int kind;
    public final n3.i_2 state;
    public final e0_2 value;

    public DatePickerAction(n3.i_2 state, e0_2 mutableState, int i) {
        this.kind = i;
        this.state = state;
        this.value = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.value.setValue(Boolean.TRUE);
                n3.i_2.a(this.state);
                return Ce.E_2.a;
            case 1:
                return DatePickerQuestionKt.j(this.state, this.value);
            default:
                return DatePickerQuestionKt.c(this.state, this.value);
        }
    }
}
