package app.richtext3;

import graphics.ColorUtils;
import graphics.PaywallBadge;
import runtime.ComposerUtils;
import runtime.ConversationUiState;
import runtime.StateRef;
import sizes.SizeToken;
import styles.StyleToken;

/**
 * colors, shapes and typography are held in mutableStateOf holders. spacing and duration are plain
 * ConversationUiState objects built with 3 and 500.
 */
public final class ThemeTokens {
    public final ConversationUiState spacing = new ConversationUiState(3);
    public final StateRef shapes = ComposerUtils.mutableStateOf(new SizeToken(15));
    public final StateRef colors;
    public final ConversationUiState duration;
    public final StateRef typography;

    public ThemeTokens() {
        // The long is converted by PaywallBadge.color before being wrapped in ColorUtils.
        long argb = PaywallBadge.color(4293651182L);
        ColorUtils color = new ColorUtils(argb);
        this.colors = ComposerUtils.mutableStateOf(color);
        this.duration = new ConversationUiState(500);
        StyleToken value = StyleToken.DEFAULT;
        this.typography = ComposerUtils.mutableStateOf(value);
    }
}
