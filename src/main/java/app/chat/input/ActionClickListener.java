/*
 * Debounces an event through two shared Compose states. The default-kind listener stamps the
 * current time into timeState and passes false to updateFlag for flagState. A kind-0 listener that
 * shares the same states sets flagState only when no stamp exists yet or more than 300 ms have
 * passed since the stamp.
 */
package app.chat.input;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import app.compose.ComposeUtilsKt;

public final class ActionClickListener implements Function0 {
    public final int kind;
    public final MutableState timeState;
    public final MutableState flagState;

    public ActionClickListener(MutableState timeState, MutableState flagState, int kind) {
        this.kind = kind;
        this.timeState = timeState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Long lastTime = (Long) this.timeState.getValue();
                // Only raise the flag when more than 300 ms passed since the recorded time
                if (lastTime == null) {
                    // A null time means nothing has been stamped yet, so the flag is set at once.
                    this.flagState.setValue(true);
                } else if (System.currentTimeMillis() - lastTime.longValue() > 300) {
                    // Reached only at 301 ms or more. A stamp at 1000 and a call at 1300 leave the
                    // flag as it was; a call at 1301 sets it.
                    this.flagState.setValue(true);
                }
                return Unit.INSTANCE;
            default:
                // The stamp is written before the flag update, so a later kind-0 call measures
                // from this moment.
                Long now = Long.valueOf(System.currentTimeMillis());
                this.timeState.setValue(now);
                ComposeUtilsKt.updateFlag(this.flagState, false);
                return Unit.INSTANCE;
        }
    }
}
