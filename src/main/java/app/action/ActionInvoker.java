/*
 * Implements a no-argument function that, when invoked, sends one navigation request through the
 * StackNavigator it was given. The index fixed at construction picks the request: 0 builds a
 * SettingsRoute with Mode.Logout, 1 a SettingsRoute with Mode.AnonSettings, and any other value an
 * EmptyLayout wrapped in an ActionRequest. Each branch pairs its request with its own
 * ResultCallback and returns Unit.
 */
package app.action;

import kotlin.Unit;

import com.arkivanov.decompose.router.stack.StackNavigator;

import navigation.deeplink.EmptyLayout;
import routes.Route;
import modes.Mode;
import navigation.deeplink.SettingsRoute;

public final class ActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final StackNavigator client;

    public ActionInvoker(StackNavigator client, int index) {
        this.index = index;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Only 0 and 1 have dedicated branches, so every other index takes the EmptyLayout path.
        switch (index) {
            case 0: {
                Route[] actions = new Route[]{new SettingsRoute(Mode.Logout, null, null, null, null, 30)};
                client.navigate(new ArrayToListMapper(0, actions), new ResultCallback(3));
                return unit;
            }
            case 1: {
                Route[] actions = new Route[]{new SettingsRoute(Mode.AnonSettings, null, null, null, null, 30)};
                client.navigate(new ArrayToListMapper(1, actions), new ResultCallback(4));
                return unit;
            }
            // Reached by any index other than 0 or 1, including negative values.
            default: {
                EmptyLayout emptyLayout = new EmptyLayout();
                client.navigate(new ActionRequest(emptyLayout, 0), new ResultCallback(6));
                return unit;
            }
        }
    }
}
