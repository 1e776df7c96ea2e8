/*
 * Calls the stored callback when invoked with a throwable argument, but only while the paragraph
 * holder is not ready. Both switch branches do the same thing, so every kind value gives this
 * result.
 */
package app.ui.compose2;

import kotlin.Unit;
import functions.Supplier;

import kotlin.jvm.functions.Function1;

public final class DismissCallbackLambda implements Function1 {
    public final Supplier callback;
    public final ParagraphHolder paragraph;
    public final int kind;

    public DismissCallbackLambda(ParagraphHolder paragraph, Supplier callback, int i) {
        this.kind = i;
        this.paragraph = paragraph;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is cast to Throwable: null passes the cast, and any other type throws
        // ClassCastException.
        Throwable cause = (Throwable) obj;
        switch (kind) {
            case 0:
                if (!this.paragraph.isReady()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.paragraph.isReady()) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
