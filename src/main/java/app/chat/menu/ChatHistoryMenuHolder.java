package app.chat.menu;

import e3.d_2;

public abstract class ChatHistoryMenuHolder {
    public static final d_2 chatHistoryMenuLambda;

    static {
        ChatHistoryMenuComposable chatHistoryMenuComposable = ChatHistoryMenuComposable.INSTANCE;
        // Built once at class load; every use shares the single INSTANCE.
        chatHistoryMenuLambda = new d_2(522377357, chatHistoryMenuComposable, false);
    }
}
