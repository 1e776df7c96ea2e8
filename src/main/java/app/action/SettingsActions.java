/*
 * Bundles seven raw javax.inject Providers, stored in constructor order under the names primary
 * through septenary. Because the Providers are raw-typed, callers must cast whatever get()
 * returns. The constructor only stores the Providers and never calls get(), so values are produced
 * only when a user of these fields asks for them.
 */
package app.action;

import javax.inject.Provider;

public final class SettingsActions {
    public final Provider primary;
    public final Provider secondary;
    public final Provider tertiary;
    public final Provider quaternary;
    public final Provider quinary;
    public final Provider senary;
    public final Provider septenary;

    public SettingsActions(Provider primary, Provider secondary, Provider tertiary, Provider quaternary, Provider quinary, Provider senary, Provider septenary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
    }
}
