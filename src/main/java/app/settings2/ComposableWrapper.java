/*
 * Replays the SettingsSection composable with the theme config, item and click callback it
 * captured, so the composer can call it again later as a two-argument function of a composer and a
 * flags integer.
 */
package app.settings2;

import androidx.compose.runtime.Composer;

import app.ui.compose.ThemeConfig;

import kotlin.Unit;

import functions.Supplier;

import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import v4.SettingsScreens;

public final class ComposableWrapper implements Function2 {
    public final int kind;

    public ComposableWrapper(ThemeConfig themeConfig, SettingsItem settingsItem, Supplier supplier, int i, int i2) {
        this.kind = i2;
        this.config = themeConfig;
        this.item = settingsItem;
        this.onClick = supplier;
        this.changed = i;
    }
    public final ThemeConfig config;
    public final SettingsItem item;
    public final Supplier onClick;
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags sent on come from the captured changed value with bit 1 OR-ed in, so a stored
        // 6 becomes 7 before it passes through ComposerUtils.updateChangedFlags.
        switch (i) {
            case 0:
                SettingsScreens.SettingsSection(this.config, this.item, this.onClick, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SettingsScreens.SettingsSection(this.config, this.item, this.onClick, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
