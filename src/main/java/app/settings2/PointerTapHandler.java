/*
 * Installs tap detection on a pointer input area, passing detectTapGestures a MultiActionLambda
 * built with kind 12 from the captured coroutine scope, clipboard and text content.
 */
package app.settings2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.ui.MultiActionLambda;

import kotlin.Unit;

import gestures.PointerInputHelper;

import androidx.compose.ui.platform.Clipboard;

import text.TextContent;

public final class PointerTapHandler implements PointerInputEventHandler {
    /**
     * handler holds a CoroutineScope, state a Clipboard and callback a TextContent; they reach
     * MultiActionLambda in that order.
     */
    public final CoroutineScope handler;
    public final Clipboard state;
    public final TextContent callback;

    public PointerTapHandler(CoroutineScope coroutineScope, Clipboard clipboardHolder, TextContent textContent) {
        this.handler = coroutineScope;
        this.state = clipboardHolder;
        this.callback = textContent;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object objDetectTapGestures = PointerInputHelper.detectTapGestures(pointerInputScope, null, new MultiActionLambda(this.handler, this.state, this.callback, 12), null, null, continuation, 13);
        // When the helper suspends it returns COROUTINE_SUSPENDED, which must be returned as is so
        // the coroutine machinery resumes this call later; any other result means it finished, and
        // Unit is returned.
        if (objDetectTapGestures == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objDetectTapGestures;
        }
        return Unit.INSTANCE;
    }
}
