package app.chat.input;

import W2.e0_2;

import app.compose.ComposeUtilsKt;

public final class ActionClickListener implements Se.a_2 {
    public final int kind;
    public final e0_2 timeState;
    public final e0_2 flagState;

    public ActionClickListener(e0_2 timeState, e0_2 flagState, int kind) {
        this.kind = kind;
        this.timeState = timeState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 reads the time stamped by other kinds; any other kind stamps the current time and
        // clears the flag.
        switch (this.kind) {
            case 0:
                Long lastTime = (Long) this.timeState.getValue();
                // Only raise the flag when more than 300 ms passed since the recorded time
                if (lastTime == null) {
                    this.flagState.setValue(true);
                } else if (System.currentTimeMillis() - lastTime.longValue() > 300) {
                    this.flagState.setValue(true);
                }
                return Ce.E_2.a;
            default:
                Long now = Long.valueOf(System.currentTimeMillis());
                this.timeState.setValue(now);
                ComposeUtilsKt.updateFlag(this.flagState, false);
                return Ce.E_2.a;
        }
    }
}
