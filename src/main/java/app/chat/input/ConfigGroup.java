/*
 * Replays one of five single-action composables chosen by kind. Kind 0 is the secondary button, 1
 * the primary button and 2 the tertiary button, all from ComposeUtilsKt. Kind 3 is the
 * delete-account-complete dialog, and any other value is the delete-all-conversations-complete
 * dialog. Each branch passes the captured action with flags rebuilt from changed with bit 0 set.
 */
package app.chat.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;

import app.compose.ComposeUtilsKt;
import app.dialogs.CommonUtils;

import kotlin.jvm.functions.Function2;

public final class ConfigGroup implements Function2 {
    public final int kind;
    public final Function0 action;
    public final int changed;

    /**
     * The argument order is changed, kind, action, so swapping the two ints silently picks a
     * different composable. For example, ConfigGroup(0, 3, a) shows the account dialog, while
     * ConfigGroup(3, 0, a) shows the secondary button.
     */
    public ConfigGroup(int changed, int kind, Function0 action) {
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
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeUtilsKt.secondaryActionButton(this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeUtilsKt.primaryActionButton(this.action, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposeUtilsKt.tertiaryActionButton(this.action, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = ComposerUtils.updateChangedFlags(this.changed | 1);
                CommonUtils.DeleteAccountCompleteDialog(this.action, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags5 = ComposerUtils.updateChangedFlags(this.changed | 1);
                CommonUtils.DeleteAllConversationsCompleteDialog(this.action, composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
