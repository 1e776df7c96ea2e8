package app.action;

import app.settings.SettingsAction;

/**
 * Groups seven SettingsAction values by position, primary through septenary; all are final, set
 * only by the constructor, and none is checked for null.
 */
public final class SettingsActions {
    public final SettingsAction primary;
    public final SettingsAction secondary;
    public final SettingsAction tertiary;
    public final SettingsAction quaternary;
    public final SettingsAction quinary;
    public final SettingsAction senary;
    public final SettingsAction septenary;

    public SettingsActions(SettingsAction primary, SettingsAction secondary, SettingsAction tertiary, SettingsAction quaternary, SettingsAction quinary, SettingsAction senary, SettingsAction septenary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
    }
}
