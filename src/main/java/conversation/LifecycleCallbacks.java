/*
 * Reacts to lifecycle events for a ChatViewModel, with kind selecting which set of reactions
 * applies. Kind 1 does the work of becoming active: model access is observed, the refresh and
 * activation jobs are handed off, the voice controller starts, the session is restored and a
 * screen view is tracked. Kind 0 only tracks the screen exit when inactive. Kinds other than 0 and
 * 1 only stop the voice controller on start. onCreate, onDestroy and onResume do nothing for any
 * kind.
 */
package conversation;

import android.content.Context;
import app.chat2.ChatController;
import app.chat2.ChatRefreshContinuation;
import app.grok.voice.VoiceController;
import app.imagefeed.GrokModelSelectorViewModel;
import lifecycle.LifecycleHost;
import lifecycle.LifecycleListener;
import session.ActionBinding;

public final class LifecycleCallbacks implements LifecycleListener {
    public final int kind;
    public final ChatViewModel viewModel;

    public LifecycleCallbacks(LifecycleHost lifecycleHost, ChatViewModel chatViewModel, int kind) {
        this.kind = kind;
        this.viewModel = chatViewModel;
    }

    @Override
    public final void onActive() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                // Steps run in this order: model-selector access; a ChatRefreshContinuation handed
                // to app.context.D_2.B with the conversation controller's scope; voice start; a
                // ChatActivationJob handed to the same call with componentScope; session restore
                // from the view model's context; and finally the "main_chat" screen view.
                ChatViewModel chatViewModel = this.viewModel;
                ((GrokModelSelectorViewModel) chatViewModel.modelSelectorController.get()).observeAccess();
                ChatController chatController = chatViewModel.getConversationState();
                app.context.D_2.B(chatController.scope, null, null, new ChatRefreshContinuation(chatController, null), 3);
                ((VoiceController) chatViewModel.grokVoiceController.get()).start();
                ChatActivationJob activationJob = new ChatActivationJob(chatViewModel, null);
                app.context.D_2.B(chatViewModel.componentScope, null, null, activationJob, 3);
                ActionBinding actionBinding = chatViewModel.sessionStore;
                Context context = chatViewModel.context;
                actionBinding.restore(context);
                chatViewModel.analyticsTracker.trackScreenView("main_chat");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onInactive() {
        switch (this.kind) {
            case 0:
                // The matching screen view comes from kind 1 in onActive, so both "main_chat"
                // events are tracked only when listeners of both kinds are registered.
                this.viewModel.analyticsTracker.trackScreenExit("main_chat");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            // Only kinds 2 and above, or negative kinds, reach this stop call.
            default:
                ((VoiceController) this.viewModel.grokVoiceController.get()).stop();
                return;
        }
    }

    private final void unusedHookOne() {
    }

    private final void unusedHookTwo() {
    }

    private final void unusedHookThree() {
    }

    private final void unusedHookFour() {
    }

    private final void unusedHookFive() {
    }

    private final void unusedHookSix() {
    }

    private final void unusedHookSeven() {
    }

    private final void unusedHookEight() {
    }

    private final void unusedHookNine() {
    }

    private final void unusedHookTen() {
    }

    private final void unusedHookEleven() {
    }

    private final void unusedHookTwelve() {
    }

    private final void unusedHookThirteen() {
    }

    private final void unusedHookFourteen() {
    }

    private final void unusedHookFifteen() {
    }
}
