/*
 * Wraps an e3.d_2 content lambda and a ChatMessage so they can be invoked as a composable
 * Function2. When the changed bits allow skipping and z() returns true, Q() runs. Otherwise the
 * content is called with the state and the composer.
 */
package app.richtext;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int classId;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;
    public final ChatMessage state;

    public ComposableInvoker(androidx.compose.runtime.internal.ComposableLambdaImpl content, ChatMessage state, int classId) {
        this.classId = classId;
        this.content = content;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches run identical steps, so classId has no effect on the outcome.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes 0 as the changed value, so none of the caller's changed bits reach
                    // content.
                    this.content.invoke(this.state, composer, 0);
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    this.content.invoke(this.state, composer2, 0);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
