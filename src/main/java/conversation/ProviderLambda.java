/*
 * Supplier that fetches a dependency from the view model on each call: kind 0 returns its chat
 * controller, and any other kind returns its voice input state.
 */
package conversation;

import app.chat2.ChatController;
import functions.Supplier;
import voice.VoiceComponent;

public final class ProviderLambda implements Supplier {
    public final int kind;
    public final ConversationComponent viewModel;

    public ProviderLambda(ConversationComponent viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Nothing is cached here; each invoke calls get again.
                return (ChatController) viewModel.chatController.get();
            default:
                return (VoiceComponent) viewModel.grokVoiceController.get();
        }
    }
}
