/*
 * Captures the arguments of one renderShimmerOverlay call and replays them when invoked with a
 * Composer. Every stored field is passed through unchanged except flags, which is adjusted first.
 */
package app.ui.components;

import kotlin.Unit;

import app.compose.ComposeUtilsKt;
import app.grok.voice.ActiveSpeaker;
import app.grok.voice.ConnectionState;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposableCallAdapter implements Function2
{
    public final Modifier modifier;
    public final float alpha;
    public final ActiveSpeaker colorScheme;
    public final ConnectionState textStyle;
    public final long contentColor;
    public final float elevation;
    public final int flags;

    public ComposableCallAdapter(Modifier modifier, float value, ActiveSpeaker colorScheme, ConnectionState textStyle, long contentColor, float elevation, int flags)
    {
        this.modifier = modifier;
        this.alpha = value;
        this.colorScheme = colorScheme;
        this.textStyle = textStyle;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2)
    {
        Composer composer = (Composer)arg1;
        int h = ((Integer)arg2).intValue();
        // Sets bit 0 of the stored flags and normalizes the result through updateChangedFlags. For
        // example, flags 6 becomes 7 before normalization, and that value is the callee's changed
        // mask.
        int v2 = ComposerUtils.updateChangedFlags(this.flags | 1);
        float elevation = this.elevation;
        ComposeUtilsKt.renderShimmerOverlay(this.modifier, this.alpha, this.colorScheme, this.textStyle, this.contentColor, elevation, composer, v2);
        return Unit.INSTANCE;
    }
}
