/*
 * Replays a VoiceInputComposables.VoiceInputButton call with every captured argument in
 * constructor order, adding only the Composer passed to invoke.
 */
package app.ui.components;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;



import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class StatefulComposableCall implements Function2
{
    public final Function0 alphaSupplier;
    public final VoiceButtonState state;
    public final IconSource colors;
    public final String label;
    public final boolean expanded;
    public final Modifier padding;
    /**
     * width and height are stored as longs and forwarded unchanged.
     */
    public final long width;
    public final long height;
    public final boolean enabledFlag;
    public final int changedFlags;
    /**
     * Second flag word for the callee, passed straight through as the last argument.
     */
    public final int defaultFlags;

    public StatefulComposableCall(Function0 alphaSupplier, VoiceButtonState state, IconSource colors, String label, boolean expanded, Modifier padding, long width, long height, boolean enabledFlag, int changedFlags, int defaultFlags)
    {
        this.alphaSupplier = alphaSupplier;
        this.state = state;
        this.colors = colors;
        this.label = label;
        this.expanded = expanded;
        this.padding = padding;
        this.width = width;
        this.height = height;
        this.enabledFlag = enabledFlag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2)
    {
        Composer composer = (Composer)arg1;
        int i = ((Integer)arg2).intValue();
        // changedFlags gets bit 0 set and is normalized by updateChangedFlags, while defaultFlags
        // is forwarded as stored; for example, changedFlags 4 becomes 5 before normalization.
        int v5 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        VoiceButtonState state = this.state;
        boolean enabledFlag = this.enabledFlag;
        int v8 = this.defaultFlags;
        VoiceInputComposables.VoiceInputButton(this.alphaSupplier, state, this.colors, this.label, this.expanded, this.padding, this.width, this.height, enabledFlag, composer, v5, v8);
        return Unit.INSTANCE;
    }
}
