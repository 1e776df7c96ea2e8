/*
 * Stores the arguments of one of two composable calls and replays them when invoked as a Function2
 * with a composer. classId 0 goes to ChatViewModel.ChatList and classId 1 to
 * TraceComposables.ThoughtItem. Each constructor fixes the id, so the stored types always match
 * the branch that reads them.
 */
package app.richtext;

import app.chat2.AgentMessage;
import app.theme2.TraceComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class DeferredCompose implements Function2 {
    public final int classId;
    public final Object arg;
    public final Object callback;
    public final int changed;
    /**
     * Holds the Function1 for branch 0 and the Se.a_2 click handler for branch 1.
     */
    public final Function factory;
    public final boolean flag;
    /**
     * A float despite its name. It is forwarded as the float argument of both targets.
     */
    public final float flags;
    public final Modifier modifier;
    public final int param;

    public DeferredCompose(int param, List list, boolean flag, Function1 function1, float flags, TableMeasurer measurer, Modifier modifier, int changed) {
        this.classId = 0;
        this.param = param;
        this.arg = list;
        this.flag = flag;
        this.factory = function1;
        this.flags = flags;
        this.callback = measurer;
        this.modifier = modifier;
        this.changed = changed;
    }

    public DeferredCompose(AgentMessage agentMessage, boolean flag, Modifier modifier, float flags, Function0 onClick, Function2 function2, int param, int changed) {
        this.classId = 1;
        this.arg = agentMessage;
        this.flag = flag;
        this.modifier = modifier;
        this.flags = flags;
        this.factory = onClick;
        this.callback = function2;
        this.param = param;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        switch (id) {
            case 0:
                // In branch 0, changed is the source of the changed value: for example, 2 becomes
                // 3 before W2.z_2.E.
                int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                ChatViewModel.ChatList(this.param, (List) this.arg, this.flag, (Function1) this.factory, this.flags, (TableMeasurer) this.callback, this.modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                // The roles swap in this branch: param supplies the changed value and changed is
                // passed last, matching the seventh and eighth constructor arguments.
                int updatedFlags2 = ComposerUtils.updateChangedFlags(this.param | 1);
                Function0 onClick = (Function0) this.factory;
                Function2 function2 = (Function2) this.callback;
                TraceComposables.ThoughtItem((AgentMessage) this.arg, this.flag, this.modifier, this.flags, onClick, function2, composer, updatedFlags2, this.changed);
                return Unit.INSTANCE;
        }
    }
}
