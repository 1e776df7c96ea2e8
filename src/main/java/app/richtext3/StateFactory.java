/*
 * Click handler that fetches the current chat item from a supplier at click time, wraps it in an
 * event chosen by the kind given at construction, and passes it to a callback. Because the
 * supplier is called inside invoke and not in the constructor, the event carries whatever item the
 * supplier returns at the moment of the click.
 */
package app.richtext3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.chat2.ChatItemEvent;
import app.chat2.ChatUiItem;
import app.chat2.CopyMessage;
import app.chat2.DeepSearchHeaderClickedAction;
import app.chat2.EditMessage;
import app.chat2.ReasoningHeaderClickedAction;

public final class StateFactory implements Function0 {
    public final Function0 factory;
    public final Function1 function;
    public final int visibility;

    public StateFactory(Function1 function, Function0 factory, int kind) {
        this.visibility = kind;
        this.function = function;
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        // 0 and 2 both send CopyMessage, 1 sends EditMessage, 3 sends
        // DeepSearchHeaderClickedAction and 4 sends ReasoningHeaderClickedAction. Any other value
        // sends ChatItemEvent. The supplier's result is cast to ChatUiItem, so a value of another
        // type throws ClassCastException, while null passes the cast.
        switch (this.visibility) {
            case 0:
                CopyMessage action = new CopyMessage((ChatUiItem) this.factory.invoke());
                this.function.invoke(action);
                return Unit.INSTANCE;
            case 1:
                EditMessage action2 = new EditMessage((ChatUiItem) this.factory.invoke());
                this.function.invoke(action2);
                return Unit.INSTANCE;
            case 2:
                CopyMessage action3 = new CopyMessage((ChatUiItem) this.factory.invoke());
                this.function.invoke(action3);
                return Unit.INSTANCE;
            case 3:
                DeepSearchHeaderClickedAction action4 = new DeepSearchHeaderClickedAction((ChatUiItem) this.factory.invoke());
                this.function.invoke(action4);
                return Unit.INSTANCE;
            case 4:
                ReasoningHeaderClickedAction action5 = new ReasoningHeaderClickedAction((ChatUiItem) this.factory.invoke());
                this.function.invoke(action5);
                return Unit.INSTANCE;
            default:
                ChatItemEvent action6 = new ChatItemEvent((ChatUiItem) this.factory.invoke());
                this.function.invoke(action6);
                return Unit.INSTANCE;
        }
    }
}
