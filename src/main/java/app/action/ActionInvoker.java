package app.action;

import Ce.E_2;

import app.backstack.BackStackController;

import navigation.deeplink.EmptyLayout;
import navigation.deeplink.Route;
import navigation.deeplink.SettingsPage;
import navigation.deeplink.SettingsRoute;

public final class ActionInvoker implements Se.a_2 {
    public final int index;
    public final BackStackController client;

    public ActionInvoker(BackStackController client, int index) {
        this.index = index;
        this.client = client;
    }

    @Override
    public final Object invoke() {
        E_2 unit = E_2.a;
        // index 0 sends a LogoutRequest aimed at the Logout settings page, and 1 sends one aimed
        // at AnonSettings. Any other index navigates to an empty layout. Each branch uses a
        // different ResultCallback and returns the same unit value.
        switch (index) {
            case 0: {
                Route[] actions = new Route[]{new SettingsRoute(SettingsPage.Logout, null, null, null, null, 30)};
                client.navigate(new LogoutRequest(0, actions), new ResultCallback(3));
                return unit;
            }
            case 1: {
                Route[] actions = new Route[]{new SettingsRoute(SettingsPage.AnonSettings, null, null, null, null, 30)};
                client.navigate(new LogoutRequest(1, actions), new ResultCallback(4));
                return unit;
            }
            default: {
                EmptyLayout emptyLayout = new EmptyLayout();
                client.navigate(new ActionRequest(emptyLayout, 0), new ResultCallback(6));
                return unit;
            }
        }
    }
}
