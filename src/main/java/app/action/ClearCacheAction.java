package app.action;

import Ce.E_2;

import app.backstack.BackStackController;

import navigation.deeplink.EmptyLayout;
import navigation.deeplink.SettingsRoute;

public final class ClearCacheAction implements Se.a_2 {
    public final int index;
    public final BackStackController client;

    public ClearCacheAction(BackStackController client, int index) {
        this.index = index;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        // index 0 navigates with an ActionRequest over an empty layout. Every other index sends a
        // DismissAction wrapping a SettingsRoute whose first five arguments are null. Both return
        // the same unit value.
        switch (index) {
            case 0: {
                EmptyLayout emptyLayout = new EmptyLayout();
                ActionRequest request = new ActionRequest(emptyLayout, 1);
                ResultCallback callback = new ResultCallback(9);
                client.navigate(request, callback);
                return E_2.a;
            }
            default: {
                SettingsRoute action = new SettingsRoute(null, null, null, null, null, 31);
                DismissAction dismiss = new DismissAction(action, 1);
                ResultCallback callback = new ResultCallback(16);
                client.navigate(dismiss, callback);
                return E_2.a;
            }
        }
    }
}
