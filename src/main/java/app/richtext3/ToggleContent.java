/*
 * Deferred call to ComposeUtils.renderResponseContent with a chat item, four booleans, a callback
 * and stored changed flags. Both values of kind make the identical call, so kind chooses between
 * two branches that have the same effect.
 */
package app.richtext3;

import app.ui.util.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.ChatUiItem;
import runtime.ComposerUtils;

public final class ToggleContent implements Function2 {
    public final ChatUiItem color;
    public final boolean fullUri;
    public final Function1 limit;
    public final boolean positiveConfig;
    public final boolean mode;
    public final int changedFlags;
    // Selects which branch invoke() takes.
    public final int kind;
    public final boolean visibility;

    /**
     * Parameter names do not match the fields. limit is the chat item stored in color, padding is
     * the callback stored in limit, and the last parameter, defaultColor, becomes kind.
     */
    public ToggleContent(ChatUiItem limit, boolean visibility, boolean pageCount, boolean arguments, boolean mode, Function1 padding, int actionState, int defaultColor) {
        this.kind = defaultColor;
        this.color = limit;
        this.visibility = visibility;
        this.fullUri = pageCount;
        this.positiveConfig = arguments;
        this.mode = mode;
        this.limit = padding;
        this.changedFlags = actionState;
    }

    @Override
    public final Object invoke(Object obj, Object arguments1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                // The lowest bit is forced on before updateChangedFlags, so 0 becomes 1.
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                boolean width = this.mode;
                ComposeUtils.renderResponseContent(this.color, this.visibility, this.fullUri, this.positiveConfig,
                        width, this.limit, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                // This local hides the field of the same name and holds mode. The call below still
                // reads this.fullUri for its third argument, so the two are different values.
                boolean fullUri = this.mode;
                ComposeUtils.renderResponseContent(this.color, this.visibility, this.fullUri, this.positiveConfig,
                        fullUri, this.limit, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
