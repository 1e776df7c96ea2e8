/*
 * Captures the arguments of ChatComposeHelper.SuggestionChips so the runtime can call it again
 * with a composer; invoke forwards position, style and enabled unchanged and returns Unit.
 */
package app.chat2;

import androidx.compose.runtime.Composer;

import app.common2.Unit;
import app.compose.ChatComposeHelper;
import app.runtime.ComposerUtils;
import app.style.ChipStyle;

import kotlin.jvm.functions.Function2;

public final class ChatComposableWrapper implements Function2 {
    public final int position;
    public final ChipStyle style;
    public final boolean enabled;
    public final int changed;

    public ChatComposableWrapper(int i, ChipStyle chipStyle, boolean z, int i2) {
        this.position = i;
        this.style = chipStyle;
        this.enabled = z;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the captured changed value with the lowest bit forced on, so 4
        // becomes 5; the second argument is not used for them.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        int i2 = this.position;
        ChipStyle chipStyle = this.style;
        boolean z = this.enabled;
        ChatComposeHelper.SuggestionChips(i2, chipStyle, z, composer, i);
        return Unit.INSTANCE;
    }
}
