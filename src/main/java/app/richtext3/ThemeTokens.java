/*
 * Holds theme values for the rich text UI. Three are wrapped in MutableState through
 * ComposerUtils.mutableStateOf: a SizeToken, a colour and the default StyleToken. Two are
 * ConversationUiState objects built from fixed ints.
 */
package app.richtext3;

import graphics.ColorUtils;
import androidx.compose.ui.graphics.ColorKt;
import runtime.ComposerUtils;
import runtime.ConversationUiState;
import androidx.compose.runtime.MutableState;
import sizes.SizeToken;
import styles.StyleToken;

public final class ThemeTokens {
    public final ConversationUiState spacing = new ConversationUiState(3);
    public final MutableState shapes = ComposerUtils.mutableStateOf(new SizeToken(15));
    public final MutableState colors;
    public final ConversationUiState duration;
    public final MutableState typography;

    public ThemeTokens() {
        // The colour is built from a packed ARGB long through ColorKt.Color and then wrapped in
        // ColorUtils.
        long argb = ColorKt.Color(4293651182L);
        ColorUtils color = new ColorUtils(argb);
        this.colors = ComposerUtils.mutableStateOf(color);
        this.duration = new ConversationUiState(500);
        StyleToken value = StyleToken.DEFAULT;
        this.typography = ComposerUtils.mutableStateOf(value);
    }
}
