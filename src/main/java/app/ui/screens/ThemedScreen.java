/*
 * Captures the arguments of one ComposeUtils.renderTooltip call so it can be replayed later as a
 * two-argument function: invoke treats its first argument as the Composer, ignores the second, and
 * forwards every stored field unchanged.
 */
package app.ui.screens;

import kotlin.Unit;

import app.ui.util.ComposeUtils;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ThemedScreen implements Function2 {
    /**
     * Flag bits passed through z_2.E on each replay.
     */
    public final int $changed;
    public final boolean $enabled;
    public final ComposableLambdaImpl $floatingActionButton;
    public final int $gravity;
    public final boolean $readOnly;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Modifier $modifier;
    public final String $text;
    public final long $color;

    public ThemedScreen(String str, boolean z, Function0 supplier, Function0 supplier2, Modifier modifier, int i, boolean z2, long j, ComposableLambdaImpl composableLambda, int i2) {
        this.$text = str;
        this.$readOnly = z;
        this.$onClick = supplier;
        this.$onLongClick = supplier2;
        this.$modifier = modifier;
        this.$gravity = i;
        this.$enabled = z2;
        this.$color = j;
        this.$floatingActionButton = composableLambda;
        this.$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // ORs in bit 0 before z_2.E, so a stored $changed of 4 is passed on as z_2.E(5), while an
        // odd value stays the same.
        ComposeUtils.renderTooltip(this.$text, this.$readOnly, this.$onClick, this.$onLongClick, this.$modifier, this.$gravity, this.$enabled, this.$color, this.$floatingActionButton, (Composer) obj, ComposerUtils.updateChangedFlags(this.$changed | 1));
        return Unit.INSTANCE;
    }
}
