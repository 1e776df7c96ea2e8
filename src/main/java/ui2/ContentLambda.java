/*
 * Composable callback that, when given a Composer, calls AbstractDecoder.ViewfinderSurface with the
 * kind, extra value, content state, holder, modifier and callback captured at construction. Every
 * field is final, so repeated invocations render with the same inputs.
 */
package ui2;

import kotlin.Unit;

import app.ui.support.AbstractDecoder;

import runtime.ComposerUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.camera.viewfinder.core.TransformationInfo;
import androidx.camera.viewfinder.core.ImplementationMode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    public final int kind;

    public final int extra;

    public final TransformationInfo contentState;

    public final ImplementationMode contentHolder;

    public final Modifier modifier;

    public final Function1 callback;

    public final int changed;

    public ContentLambda(int kind, int extra, TransformationInfo contentState, ImplementationMode contentHolder, Modifier modifier, Function1 function1, int i) {
        this.kind = kind;
        this.extra = extra;
        this.contentState = contentState;
        this.contentHolder = contentHolder;
        this.modifier = modifier;
        this.callback = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed with its lowest bit forced on (4 becomes 5, 5 stays 5) goes through
        // ComposerUtils.updateChangedFlags and is passed as ViewfinderSurface's last argument. The
        // Integer argument is only null-checked.
        int E = ComposerUtils.updateChangedFlags(this.changed | 1);
        AbstractDecoder.ViewfinderSurface(this.kind, this.extra, this.contentState, this.contentHolder, this.modifier, this.callback, composer, E);
        return Unit.INSTANCE;
    }
}
