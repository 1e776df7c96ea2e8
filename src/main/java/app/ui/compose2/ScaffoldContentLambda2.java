/*
 * Captures the eight arguments of one DatePickerSection.layout call and replays them as a function
 * of a Composer and an int. The int is only checked to be a Number. The final argument comes from
 * the stored changedFlags, with bit 0 set and run through ComposerUtils.updateChangedFlags.
 */
package app.ui.compose2;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ScaffoldContentLambda2 implements Function2 {
    public final Modifier modifier;
    public final Function2 header;
    public final Function2 body;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl footer;
    public final DatePickerColors colors;
    /**
     * slot holds the TextStyle. footer and overlay are ComposableLambdaImpl values, while header
     * and body are plain Function2. The order in the layout call fixes each one's role.
     */
    public final androidx.compose.ui.text.TextStyle slot;
    public final float elevation;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl overlay;
    public final int changedFlags;

    public ScaffoldContentLambda2(Modifier modifier, Function2 header, Function2 body, androidx.compose.runtime.internal.ComposableLambdaImpl footer, DatePickerColors colors, androidx.compose.ui.text.TextStyle slot, float elevation, androidx.compose.runtime.internal.ComposableLambdaImpl overlay, int changedFlags) {
        this.modifier = modifier;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.colors = colors;
        this.slot = slot;
        this.elevation = elevation;
        this.overlay = overlay;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        int changedFlags = this.changedFlags;
        // For example, stored flags of 6 become 7 before the update.
        int updatedFlags = runtime.ComposerUtils.updateChangedFlags(changedFlags | 1);
        DatePickerSection.layout(this.modifier, this.header, this.body, this.footer, this.colors, this.slot, this.elevation, this.overlay, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
