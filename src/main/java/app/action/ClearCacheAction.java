/*
 * Implements a no-argument function that sends one navigation request through the StackNavigator
 * it holds, then returns Unit. Index 0 navigates with an ActionRequest around a new EmptyLayout.
 * Any other index wraps a SettingsRoute that has every nullable argument null in a DismissAction
 * and navigates with that. Each branch passes its own ResultCallback.
 */
package app.action;

import kotlin.Unit;

import com.arkivanov.decompose.router.stack.StackNavigator;

import navigation.deeplink.EmptyLayout;
import navigation.deeplink.SettingsRoute;

public final class ClearCacheAction implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final StackNavigator client;

    public ClearCacheAction(StackNavigator client, int index) {
        this.index = index;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                EmptyLayout emptyLayout = new EmptyLayout();
                ActionRequest request = new ActionRequest(emptyLayout, 1);
                ResultCallback callback = new ResultCallback(9);
                client.navigate(request, callback);
                return Unit.INSTANCE;
            }
            // Every index except 0 takes this branch, including negative values.
            default: {
                SettingsRoute action = new SettingsRoute(null, null, null, null, null, 31);
                DismissAction dismiss = new DismissAction(action, 1);
                ResultCallback callback = new ResultCallback(16);
                client.navigate(dismiss, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
