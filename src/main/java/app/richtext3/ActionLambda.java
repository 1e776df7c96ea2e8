/*
 * Click callback that reports the captured message together with a content tab to a two-argument
 * handler. The visibility value fixed at construction chooses the tab.
 */
package app.richtext3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat2.AgentMessage;
import app.ui.ContentTab;

public final class ActionLambda implements Function0 {
    public final Function2 button;
    public final AgentMessage message;
    public final int visibility;

    public ActionLambda(Function2 padding, AgentMessage button2, int m3) {
        this.visibility = m3;
        this.button = padding;
        this.message = button2;
    }

    @Override
    public final Object invoke() {
        // 0 selects ContentTab.Pages; every other value, such as 1 or -1, selects
        // ContentTab.Posts. The result is always Unit.
        switch (this.visibility) {
            case 0:
                ContentTab text = ContentTab.Pages;
                this.button.invoke(this.message, text);
                return Unit.INSTANCE;
            default:
                ContentTab tab = ContentTab.Posts;
                this.button.invoke(this.message, tab);
                return Unit.INSTANCE;
        }
    }
}
