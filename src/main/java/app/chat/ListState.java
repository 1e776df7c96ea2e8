/*
 * UiState variant that keeps the given SettingsStackComponent in the final field list.
 */
package app.chat;

import settings.stack.SettingsStackComponent;

public final class ListState extends UiState {
    public final SettingsStackComponent list;

    public ListState(SettingsStackComponent settingsStackComponent) {
        this.list = settingsStackComponent;
    }
}
