/*
 * EmptyLayout subtype that carries one ChatViewModel reference as its immutable payload.
 */
package conversation;

import app.chat2.ChatViewModel;

public final class DataEvent extends EmptyLayout {

    public final ChatViewModel payload;

    public DataEvent(ChatViewModel payload) {
        this.payload = payload;
    }
}
