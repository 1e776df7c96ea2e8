/*
 * Replays one of two composables, renderAttachmentBar or ImageFeedUtils.FeedUploadTooltip, with
 * the same captured callback, three actions, modifier and enabled flag. The constructor used
 * decides which one runs. Both take seven arguments and differ only in where the Modifier sits, so
 * overload resolution on the argument types sets kind.
 */
package app.chat.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.compose.ComposeUtilsKt;
import app.feed.ImageFeedUtils;
import app.text.TextFieldCallback;

import kotlin.jvm.functions.Function2;

public final class ComposeActionArgs implements Function2 {
    public final int kind;
    public final TextFieldCallback callback;
    public final Function0 onPrimary;
    public final boolean enabled;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final Modifier modifier;
    public final int changed;

    /**
     * With Modifier in sixth place this sets kind 1, the tooltip. Moving the Modifier to second
     * place calls the other constructor, which draws the attachment bar instead.
     */
    public ComposeActionArgs(TextFieldCallback callback, Function0 onPrimary, boolean enabled, Function0 onSecondary, Function0 onTertiary, Modifier modifier, int changed) {
        this.kind = 1;
        this.callback = callback;
        this.onPrimary = onPrimary;
        this.enabled = enabled;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches rebuild the flags from changed with bit 0 set. They pass the
                // actions in primary, secondary, tertiary order, then composer, modifier and
                // enabled.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                Function0 onSecondary = this.onSecondary;
                Function0 onTertiary = this.onTertiary;
                TextFieldCallback callback = this.callback;
                Modifier modifier = this.modifier;
                boolean enabled = this.enabled;
                ComposeUtilsKt.renderAttachmentBar(updateChangedFlags, callback, this.onPrimary, onSecondary, onTertiary, composer, modifier, enabled);
                return Unit.INSTANCE;
            // Reached only with kind 1. The two constructors assign only 0 or 1, and kind is
            // final.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                TextFieldCallback callback2 = this.callback;
                Function0 onTertiary2 = this.onTertiary;
                Modifier modifier2 = this.modifier;
                Function0 onPrimary2 = this.onPrimary;
                boolean enabled2 = this.enabled;
                ImageFeedUtils.FeedUploadTooltip(updateChangedFlags2, callback2, onPrimary2, this.onSecondary, onTertiary2, composer2, modifier2, enabled2);
                return Unit.INSTANCE;
        }
    }

    /**
     * With Modifier second this sets kind 0, the attachment bar. It fills the same fields as the
     * other constructor, so only kind differs between the two forms.
     */
    public ComposeActionArgs(TextFieldCallback callback, Modifier modifier, boolean enabled, Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, int changed) {
        this.kind = 0;
        this.callback = callback;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.changed = changed;
    }
}
