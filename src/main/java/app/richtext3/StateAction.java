/*
 * Click handler that wraps the captured chat item in an event and hands it to a one-argument
 * callback. The int fixed at construction picks the event type.
 */
package app.richtext3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.chat2.ChatUiItem;
import app.chat2.TaskClicked;
import app.chat2.UpgradeClicked;

public final class StateAction implements Function0 {
    public final Function1 action;
    public final ChatUiItem button;
    public final int visibility;

    public StateAction(Function1 function, ChatUiItem padding, int kind) {
        this.visibility = kind;
        this.action = function;
        this.button = padding;
    }

    @Override
    public final Object invoke() {
        // 0 sends a TaskClicked built from the item's task, so the item must not be null in that
        // case. Any other value sends an UpgradeClicked carrying the whole item.
        switch (this.visibility) {
            case 0:
                TaskClicked action = new TaskClicked(this.button.getTask());
                this.action.invoke(action);
                return Unit.INSTANCE;
            default:
                UpgradeClicked action2 = new UpgradeClicked(this.button);
                this.action.invoke(action2);
                return Unit.INSTANCE;
        }
    }
}
