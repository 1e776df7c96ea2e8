/*
 * Click callback that reports a state value to a consumer, with kind choosing the shape. Kinds 0,
 * 4 and any unlisted value send the state's String as is, 3 wraps it in TextFeedback, 1 clears a
 * Boolean state and sends CancelledState, and 2 returns the result of SingleChoiceQuestionKt.a
 * with the state and consumer.
 */
package app.settings2;

import app.image.feed.CancelledState;
import app.image.feed.TextFeedback;

import kotlin.Unit;

import functions.Supplier;

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class StateCallback implements Supplier {
    public final int kind;

    public StateCallback(Function1 function1, MutableState mutableState, int i) {
        this.kind = i;
        this.onChange = function1;
        this.state = mutableState;
    }
    public final Function1 onChange;
    public final MutableState state;

    @Override // functions.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onChange.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            case 1:
                // The flag is set to false before the consumer runs, so the consumer already sees
                // the cleared state.
                this.state.setValue(Boolean.FALSE);
                this.onChange.invoke(CancelledState.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return SingleChoiceQuestionKt.a(this.state, this.onChange);
            case 3:
                this.onChange.invoke(new TextFeedback((String) this.state.getValue()));
                return Unit.INSTANCE;
            case 4:
                this.onChange.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
            default:
                this.onChange.invoke((String) this.state.getValue());
                return Unit.INSTANCE;
        }
    }
}
