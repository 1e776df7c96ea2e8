/*
 * Re-invokes one of four settings screen composables with the captured theme config and state
 * object, chosen by kind: 0 the screen, 1 the header, 2 a row, and 3 or any other value the
 * footer. Every branch passes the captured changed flags with the lowest bit set, so a stored 0
 * becomes 1 before it goes through ComposerUtils.updateChangedFlags.
 */
package app.settings2;

import androidx.compose.runtime.Composer;

import app.ui.compose.ThemeConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

import v4.SettingsScreens;

public final class ThemedComposable implements Function2 {
    public final int kind;

    public ThemedComposable(ThemeConfig themeConfig, GrokComponent grokComponent, int i, int i2) {
        this.kind = i2;
        this.config = themeConfig;
        this.state = grokComponent;
        this.changed = i;
    }
    public final ThemeConfig config;
    public final GrokComponent state;
    /**
     * Flags captured at construction; they are the only flags forwarded by invoke.
     */
    public final int changed;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                SettingsScreens.SettingsScreen(this.config, this.state, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                SettingsScreens.SettingsHeader(this.config, this.state, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                SettingsScreens.SettingsRow(this.config, this.state, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SettingsScreens.SettingsFooter(this.config, this.state, composer, ComposerUtils.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
