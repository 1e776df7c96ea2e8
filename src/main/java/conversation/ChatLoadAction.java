package conversation;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that opens a chat once started. create copies the captured prompt, view model and
 * flag, so each start runs on its own instance. The body never suspends.
 */
public final class ChatLoadAction extends Je.j_2 implements Function2 {
    public final String prompt;
    public final ChatViewModel viewModel;
    public final boolean startNewChat;

    public ChatLoadAction(String prompt, ChatViewModel viewModel, boolean startNewChat, He.c_2 continuation) {
        super(2, continuation);
        this.prompt = prompt;
        this.viewModel = viewModel;
        this.startNewChat = startNewChat;
    }

    @Override
    public final He.c_2 create(Object value, He.c_2 continuation) {
        return new ChatLoadAction(this.prompt, this.viewModel, this.startNewChat, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChatLoadAction) create((app.context.A_2) scope, (He.c_2) continuation)).invokeSuspend(Ce.E_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ie.a_2 coroutineSingletons = Ie.a_2.COROUTINE_SUSPENDED;
        q5.a_2.H(result);
        boolean z = this.startNewChat;
        ChatViewModel chatViewModel = this.viewModel;
        String str = this.prompt;
        // A null prompt opens an empty new chat; any other prompt starts a chat with it.
        // startNewChat reaches both paths unchanged.
        if (str != null) {
            ChatViewModel.startChat(chatViewModel, str, z, 4);
        } else {
            Ze.i_2[] kPropertyArr = ChatViewModel.$$delegatedProperties;
            chatViewModel.createNewChat(z);
        }
        return Ce.E_2.a;
    }
}
