/*
 * Slot lambda that renders ChatViewModel.ComposableContent with the captured modifier and content,
 * or skips when the composer allows it; both kinds run the same code.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSlot implements Function2 {
    /**
     * Both branches of invoke are identical, so kind has no effect on behaviour.
     */
    public final int kind;
    public final Function3 $content;
    public final Modifier $modifier;

    public ComposableSlot(Modifier modifier, Function3 function3, int i) {
        this.kind = i;
        this.$modifier = modifier;
        this.$content = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip only when nothing changed and the composer is skipping
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Modifier modifier = this.$modifier;
                    ChatViewModel.ComposableContent(modifier, null, this.$content, composer, 0, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Modifier modifier2 = this.$modifier;
                    ChatViewModel.ComposableContent(modifier2, null, this.$content, composer2, 0, 2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
