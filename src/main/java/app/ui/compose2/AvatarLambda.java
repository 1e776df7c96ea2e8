/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * Composer and an int. The kind field picks the target: 0 calls ButtonRow.Render, 1 calls
 * TraceComposables.AnimatedProgressBar, and any other value hands the stored value to
 * CircularAvatarComponentKt.d as an Avatar. Only the second constructor can set a kind other than
 * 0. For kinds 0 and 1, value must be a Modifier.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import runtime.ComposerUtils;
import buttons.ButtonRow;
import app.theme2.TraceComposables;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;

import kotlin.jvm.functions.Function2;

public final class AvatarLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final float size;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Always yields kind 0, so value becomes the Modifier given to ButtonRow.Render.
     */
    public AvatarLambda(Modifier modifier, float size, long color, int changedFlags, int defaultFlags) {
        this.kind = 0;

        this.value = modifier;
        this.size = size;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public AvatarLambda(Object value, long color, float size, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.color = color;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored flags are ORed with 1 before ComposerUtils.updateChangedFlags, so bit
                // 0 is set on the value it receives whatever flags were captured.
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                ButtonRow.Render(this.size, updateChangedFlags, this.defaultFlags, this.color, composer, (Modifier) this.value);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                TraceComposables.AnimatedProgressBar(this.size, updateChangedFlags, this.defaultFlags, this.color, composer, (Modifier) this.value);
                return Unit.INSTANCE;
            }
            default: {
                // Unlike kinds 0 and 1, this path passes changedFlags through unaltered and
                // forwards the invocation's int as the last argument.
                return CircularAvatarComponentKt.d((Avatar) this.value, this.color, this.size, this.changedFlags, this.defaultFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            }

        }
    }
}
