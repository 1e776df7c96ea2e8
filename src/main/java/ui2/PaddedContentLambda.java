/*
 * Placement callback that SizedLayoutLambda.invoke creates once it has measured the child. Given a
 * DrawScope, it places the measured layer at the precomputed offsets and passes a new
 * ContentDrawer onward. That drawer carries the incoming constraints, the fixed size, the content
 * state, flags, handler, float-array state and mutable state.
 */
package ui2;

import kotlin.Unit;

import app.layout.ComposeFlagHolder;
import app.layout.DrawLayer;
import app.layout.DrawScope;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.Constraints;

import app.panes.ContentState;

import app.content.ContentHandler;

import kotlin.jvm.functions.Function1;

public final class PaddedContentLambda implements Function1 {

    public final DrawLayer placeable;

    /**
     * Half of how far the placeable's width exceeds the constraint width, never negative. A width
     * of 300 against 200 gives 50.
     */
    public final int offsetX;

    public final int offsetY;

    /**
     * These are the constraints the layout received, not the fixed-size ones used for measuring.
     */
    public final Constraints constraints;

    public final int width;

    public final int height;

    public final ContentState contentState;

    public final int flags;

    public final ComposeFlagHolder flagHolder;

    public final ContentHandler contentHandler;

    public final FloatArrayFlow floatArrayFlow;

    public final MutableState state;

    public PaddedContentLambda(DrawLayer drawLayer, int i, int i2, Constraints constraints, int i3, int i4, ContentState contentState, int i5, ComposeFlagHolder composeFlagHolder, ContentHandler contentHandler, FloatArrayFlow floatArrayFlow, MutableState mutableState) {
        this.placeable = drawLayer;
        this.offsetX = i;
        this.offsetY = i2;
        this.constraints = constraints;
        this.width = i3;
        this.height = i4;
        this.contentState = contentState;
        this.flags = i5;
        this.flagHolder = composeFlagHolder;
        this.contentHandler = contentHandler;
        this.floatArrayFlow = floatArrayFlow;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope layout = (DrawScope) obj;
        // A fresh ContentDrawer is built on every invocation, each with the same captured values.
        DrawScope.place(layout, this.placeable, this.offsetX, this.offsetY, new ContentDrawer(this.constraints, this.width, this.height, this.contentState, this.flags, this.flagHolder, this.contentHandler, this.floatArrayFlow, this.state), 4);
        return Unit.INSTANCE;
    }
}
