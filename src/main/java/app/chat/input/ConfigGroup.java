package app.chat.input;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtilsKt;
import app.dialogs.CommonUtils;

import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that renders one of five composables with the same action, picked by kind; any
 * kind above 3 shows the delete-all-conversations dialog.
 */
public final class ConfigGroup implements Function2 {
    public final int kind;
    public final Se.a_2 action;
    public final int changed;

    public ConfigGroup(int changed, int kind, Se.a_2 action) {
        this.kind = kind;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // OR-ing 1 forces recomposition on restart.
                int updateChangedFlags = W2.z_2.E(this.changed | 1);
                ComposeUtilsKt.secondaryActionButton(this.action, composer, updateChangedFlags);
                return Ce.E_2.a;
            case 1:
                int updateChangedFlags2 = W2.z_2.E(this.changed | 1);
                ComposeUtilsKt.primaryActionButton(this.action, composer, updateChangedFlags2);
                return Ce.E_2.a;
            case 2:
                int updateChangedFlags3 = W2.z_2.E(this.changed | 1);
                ComposeUtilsKt.tertiaryActionButton(this.action, composer, updateChangedFlags3);
                return Ce.E_2.a;
            case 3:
                int updateChangedFlags4 = W2.z_2.E(this.changed | 1);
                CommonUtils.DeleteAccountCompleteDialog(this.action, composer, updateChangedFlags4);
                return Ce.E_2.a;
            default:
                int updateChangedFlags5 = W2.z_2.E(this.changed | 1);
                CommonUtils.DeleteAllConversationsCompleteDialog(this.action, composer, updateChangedFlags5);
                return Ce.E_2.a;
        }
    }
}
