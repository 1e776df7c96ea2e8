/*
 * Captures the arguments for ChatUiKt.ModelSelectorSheet and replays them as a two-argument
 * function of a Composer and an int. Only the Composer is used. The changed-flags value comes from
 * the stored flags with bit 0 set, run through W2.z_2.E.
 */
package conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.chat3.ChatUiKt;
import app.theme.SharedElementScope;
import input.TextFieldCallback;
import layout.ScreenTheme;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final SharedElementScope sessionState;
    /**
     * Declared as Object but filled only from the constructor's ColorReader, so the cast back in
     * invoke cannot fail.
     */
    public final Object chatData;
    public final TextFieldCallback onAction;
    public final ScreenTheme theme;
    public final boolean enabled;
    public final Modifier modifier;
    public final int flags;

    public ScreenContentLambda(SharedElementScope sharedElementScope, ColorReader colorReader, TextFieldCallback textFieldCallback, ScreenTheme screenTheme, boolean enabled, Modifier modifier, int flags) {
        this.sessionState = sharedElementScope;
        this.chatData = colorReader;
        this.onAction = textFieldCallback;
        this.theme = screenTheme;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        int m = W2.z_2.E(this.flags | 1);
        Object chatData = this.chatData;
        ChatUiKt.ModelSelectorSheet(this.sessionState, (ColorReader) chatData, this.onAction, this.theme, this.enabled, this.modifier, composer, m);
        return Ce.E_2.a;
    }
}
