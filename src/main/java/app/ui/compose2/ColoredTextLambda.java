/*
 * Captures the arguments of one DatePickerSection.coloredContent call and replays them as a
 * function of a Composer and an int. Each invoke passes the stored content, colors, elevation and
 * overlay together with the given composer.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ColoredTextLambda implements Function2 {
    public final Function2 content;
    public final long color;
    public final long background;
    public final float elevation;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl overlay;
    public final int changedFlags;

    public ColoredTextLambda(Function2 content, long color, long background, float elevation, androidx.compose.runtime.internal.ComposableLambdaImpl overlay, int changedFlags) {
        this.content = content;
        this.color = color;
        this.background = background;
        this.elevation = elevation;
        this.overlay = overlay;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        int changedFlags = this.changedFlags;
        // Bit 0 is set before the update, so stored flags of 4 reach
        // ComposerUtils.updateChangedFlags as 5.
        int updatedFlags = runtime.ComposerUtils.updateChangedFlags(changedFlags | 1);
        DatePickerSection.coloredContent(this.content, this.color, this.background, this.elevation, this.overlay, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
